/*
 * Shared base for profile screens: it turns on options menus, can tell the overview fragment it is
 * visible again, runs the logout-to-guest sequence and maps a server validation error onto form
 * fields. logout chains User.logout, then User.createGuestUser, then clears the back stack and
 * resumes the overview, each step running inside the previous step's callback.
 */
package ru.galbevo.cinema.profile.dongle;

import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.HashMap;

import retrofit.RetrofitError;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.cinema.api.ErrorMessage;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.model.ApiError;

public abstract class BaseProfileFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Looks up the overview by the tag ProfileOverviewFragment in the activity's support fragment
     * manager, and does nothing when no such fragment exists.
     */
    protected void callOnResumeOverviewFragment() {
        // resume overview fragment
        BaseFragment overviewFragment = (BaseFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag("ProfileOverviewFragment");
        if (overviewFragment != null) {
            overviewFragment.onFragmentShowAfterPopBackStack();
        }
    }

    protected void logout() {
        User.logout(() -> {
            hideLoading();
            // create guest user
            User.createGuestUser(user -> {
                // Skipped if the fragment was detached while the guest user was being created. The
                // host activity must be a MainActivity for the cast below.
                if (!isAdded()) return;
                // then pop all back stack and return to overview fragment
                ((MainActivity) getActivity()).clearBackStack();
                // send resume to overview fragment
                callOnResumeOverviewFragment();
            });
        });
    }

    /**
     * Requires the exception's cause to be a RetrofitError whose body parses as ApiError. Each
     * error field that has a TextView in viewHashMap gets its readable message through setError.
     * The server_error broadcast, carrying the exception, is sent once if any field lacked a view
     * or the error has a message. For example, with fields email and phone and only email mapped,
     * the email view is marked and the broadcast is still sent.
     */
    protected void processUnprocessableEntityError(SpiceException spiceException,
                                                   HashMap<String, TextView> viewHashMap) {
        @SuppressWarnings("all")
        ApiError error = (ApiError) ((RetrofitError) spiceException.getCause())
                .getBodyAs(ApiError.class);
        Intent intent = new Intent("server_error");
        intent.putExtra("exception", spiceException);
        boolean hasUnmatchedField = false;

        // iterate error fields if exist
        if (error.error.fields != null) {
            for (String fieldName : error.error.fields.keySet()) {
                // find TextView by field in model and setError
                TextView errorView = viewHashMap.get(fieldName);
                if (errorView != null) {
                    String errorMessage = ErrorMessage.getReadableFieldErrorMessage(fieldName, error);
                    errorView.setError(errorMessage);
                } else {
                    // A field without a TextView is reported through the single server_error
                    // broadcast sent below.
                    hasUnmatchedField = true;
                }
            }
        }

        // show server error
        if (hasUnmatchedField || !TextUtils.isEmpty(error.error.message)) {
            LocalBroadcastManager.getInstance(ApplicationWrapper.getContext())
                    .sendBroadcast(intent);
        }
    }

}
