/*
 * Shows a screen that asks the API to send a password reset email. newInstance stores the email in
 * the arguments, and onCreateView binds the views, sets up the toolbar with an up button and
 * prefills the field. The button handler validates the field, shows loading and calls
 * resetPasswordByEmail. A true result shows a success snackbar and goes back; a false result or an
 * error sets an error on the input layout.
 */
package ru.galbevo.cinema.profile.registration;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.profile.BaseProfileFragment;

public class ResetPasswordByEmailFragment extends BaseProfileFragment {

    Button repareEmailButton;
    EditText repareEmail;
    TextInputLayout reparePasswordTextInputLayout;
    Toolbar toolbar;
    /**
     * Arguments key for the email that newInstance stores and onCreateView reads.
     */
    private static final String ARG_EMAIL = "ARG_EMAIL";
    private static String TAG = "ResetPasswordByEmailFragment";
    /**
     * Copy of the argument email, used only to prefill the field.
     */
    private String email;

    public static ResetPasswordByEmailFragment newInstance(String email) {
        ResetPasswordByEmailFragment fragment = new ResetPasswordByEmailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rejects empty text and text that isEmail refuses; both cases set the same error string on
     * the field. Only non-empty text accepted by isEmail returns true.
     */
    private boolean validateInput() {
        String email = this.repareEmail.getText().toString();
        if (email.isEmpty()) {
            repareEmail
                    .setError(getActivity().getString(R.string.email_empty_error));
            return false;
        } else if (!isEmail(email)) {
            repareEmail.setError(getActivity().getString(R.string.email_empty_error));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @SuppressWarnings("NullableProblems") MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public View onCreateView(@SuppressWarnings("NullableProblems") LayoutInflater inflater,
                             @SuppressWarnings("NullableProblems") ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_reset_password_by_email, container, false);
        ButterKnife.bind(this, view);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.title_repare_password);

        // Read in onCreateView, so each time the view is created the field is set back to the
        // argument value.
        email = getArguments().getString(ARG_EMAIL);

        repareEmail.setText(email);
        return view;
    }

    public void repareEmailButton(View view) {
        if (validateInput()) {
            showLoading();
            // The field is read again here, so an email the user edited after prefill is the one
            // sent.
            String email = this.repareEmail.getText().toString();

            Disposable subscribe = ApiSdk.INSTANCE
                    .resetPasswordByEmail(email)
                    .subscribe(response -> {
                        // Loading is hidden on both outcomes before anything else is shown.
                        hideLoading();
                        boolean result = response.getResult();
                        if (result) {
                            // The snackbar text comes from the application context, and the
                            // fragment then leaves through the activity's back handling.
                            Snackbar.make(
                                    getView(),
                                    ApplicationWrapper
                                            .getContext()
                                            .getString(R.string.email_reset_success),
                                    Snackbar.LENGTH_LONG
                            ).show();
                            getActivity().onBackPressed();
                        } else {
                            // A false result keeps the user on the screen with an error on the
                            // input layout.
                            reparePasswordTextInputLayout
                                    .setError(getString(R.string.phone_reset_error));
                        }
                    }, throwable -> {
                        // On failure loading is hidden, the error is logged and shown on the input layout.
                        hideLoading();
                        String message = throwable.getMessage();
                        Log.e(TAG, "resetPasswordByEmail failed: " + message, throwable);
                        reparePasswordTextInputLayout
                                .setError(getString(R.string.phone_reset_error));
                    });
            // The subscription joins the inherited compositeDisposable with the fragment's other
            // subscriptions.
            compositeDisposable.add(subscribe);
        }
    }
}
