/*
 * Base for profile screens: it turns on options-menu callbacks and turns an "unprocessable entity"
 * server error into field errors or local broadcasts. processUnprocessableEntityError reads an
 * ApiError from the RetrofitError behind the SpiceException. It sets messages on matching
 * TextViews and sends "server_error" broadcasts through LocalBroadcastManager.
 */
package ru.galbevo.smart.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.HashMap;

import retrofit.RetrofitError;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.smart.api.ErrorMessage;
import ru.galbevo.smart.api.base.model.ApiError;

abstract public class BaseProfileFragment extends BaseFragment {

    public BaseProfileFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so subclasses get onCreateOptionsMenu, e.g. AuthorizedDevicesFragment clearing
        // the menu.
        setHasOptionsMenu(true);
    }

    protected void callOnResumeOverviewFragment() {
        if (getActivity() instanceof MainActivity) {
        }
    }

    protected void processUnprocessableEntityError(SpiceException spiceRequestException, HashMap<String, TextView> errorViews) {
        TextView view;

        // Requires the exception's cause to be a RetrofitError whose body parses as ApiError;
        // otherwise the casts throw.
        ApiError apiError = (ApiError) ((RetrofitError) spiceRequestException.getCause()).getBodyAs(ApiError.class);
        String message = null;

        Intent localIntent = new Intent("server_error");

        if (apiError.error.fields != null) {
            boolean hasShownErrorAsField = false;
            StringBuilder messageSB = new StringBuilder();
            // Each error field is looked up in errorViews by the same key. Its readable message is
            // collected, one per line, and set on the matching view if one exists.
            for (String field : apiError.error.fields.keySet()) {
                view = errorViews.get(field);
                message = ErrorMessage.getReadableFieldErrorMessage(field, apiError);
                if (!message.isEmpty()) {
                    messageSB.append(message).append("\n");
                }

                if (view != null)
                {
                    view.setError(message);
                    hasShownErrorAsField = true;
                }
            }

            // Broadcast only when no field had a view. For example, errors on email and password
            // with only a phone view send "msg1\nmsg2\n" under "message".
            if (!hasShownErrorAsField) {
                localIntent.putExtra("message", messageSB.toString());
                LocalBroadcastManager.getInstance(AppWrapper.INSTANCE.getContext()).sendBroadcast(localIntent);
            }
        }

        // Reuses the same Intent, so it can carry both "message" and "exception", and one error
        // can produce two broadcasts.
        if (!TextUtils.isEmpty(apiError.error.message)) {
            localIntent.putExtra("exception", spiceRequestException);
            LocalBroadcastManager.getInstance(AppWrapper.INSTANCE.getContext()).sendBroadcast(localIntent);
        }
    }
}
