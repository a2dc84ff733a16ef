/*
 * Base for profile fragments: enables the options menu on creation and turns a server validation
 * error into errors on input fields or local broadcasts. callOnResumeOverviewFragment is a hook
 * that subclasses call when returning to the overview.
 */
package ru.galbevo.cinema.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.HashMap;

import retrofit.RetrofitError;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.MainActivity;
import ru.galbevo.cinema.api.ErrorMessage;
import ru.galbevo.cinema.api.base.model.ApiError;

public abstract class BaseProfileFragment extends BaseFragment {

    protected void callOnResumeOverviewFragment() {
        if (getActivity() instanceof MainActivity) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Assumes the exception's cause is a RetrofitError whose body parses as ApiError. Each field
     * in the error gets a readable message; a field mapped to a TextView shows it with setError
     * and marks the error as shown. The joined messages are broadcast as "server_error" only if no
     * field matched a view. Example: fields {email, phone} with only email mapped shows the error
     * on email and sends no message. A non-empty general message causes a second broadcast of the
     * same intent with the exception attached, so it can carry both extras.
     */
    protected void processUnprocessableEntityError(SpiceException spiceException, HashMap<String, TextView> fieldsHash) {
        ApiError errorBody = (ApiError) ((RetrofitError) spiceException.getCause()).getBodyAs(ApiError.class);
        Intent intent = new Intent("server_error");
        Boolean error = false;
        StringBuilder errors = new StringBuilder();
        if (errorBody.error.fields != null) {
            for (String field : errorBody.error.fields.keySet()) {
                TextView editText = fieldsHash.get(field);
                String fieldError = ErrorMessage.getReadableFieldErrorMessage(field, errorBody);
                if (!fieldError.isEmpty()) {
                    errors.append(fieldError);
                    errors.append("\n");
                }
                if (editText != null) {
                    editText.setError(fieldError);
                    error = true;
                }
            }
            if (!error) {
                intent.putExtra("message", errors.toString());
                LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).sendBroadcast(intent);
            }
        }
        if (!TextUtils.isEmpty(errorBody.error.message)) {
            intent.putExtra("exception", spiceException);
            LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).sendBroadcast(intent);
        }
    }

}
