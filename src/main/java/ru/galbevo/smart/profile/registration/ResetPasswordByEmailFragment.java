/*
 * Sends a password-reset email. The email passed in the arguments prefills the field, and the
 * button validates the current text before calling the reset API, with the loading indicator shown
 * for the duration. A true result shows a success snackbar and goes back; a false result or a
 * request error sets an error on the input layout.
 */
package ru.galbevo.smart.profile.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.profile.BaseProfileFragment;

public class ResetPasswordByEmailFragment extends BaseProfileFragment {

    private static String TAG = "ResetPasswordByEmailFragment";

    private static final String ARG_EMAIL = "ARG_EMAIL";
    private String email;

    Button repareEmailButton;

    EditText repareEmail;

    TextInputLayout reparePasswordTextInputLayout;

    Toolbar toolbar;

    /**
     * The email is stored in the arguments and read in onCreateView to prefill the field.
     */
    public static ResetPasswordByEmailFragment newInstance(String email) {
        ResetPasswordByEmailFragment fragment = new ResetPasswordByEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_EMAIL, email);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_reset_password_by_email, container, false);
        repareEmailButton = (Button) v.findViewById(R.id.repareEmailButton);
        repareEmail = (EditText) v.findViewById(R.id.repareEmail);
        reparePasswordTextInputLayout = (TextInputLayout) v.findViewById(R.id.reparePasswordTextInputLayout);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        repareEmailButton.setOnClickListener(this::repareEmailButton);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitle(R.string.title_repare_password);

        // The argument is read here rather than in onCreate, right before it fills the field.
        email = getArguments().getString(ARG_EMAIL);
        repareEmail.setText(email);

        return v;
    }

    /**
     * Sends the field's current text rather than the argument, so any edits by the user are what
     * reach the API. hideLoading runs on both the success and the error path.
     */
    private void repareEmailButton(View view) {
        if(validateInput()) {
            showLoading();
            String email = repareEmail.getText().toString();
            Disposable d = ApiSdk.INSTANCE.resetPasswordByEmail(email).subscribe(booleanResult -> {
                hideLoading();
                boolean result = booleanResult.getResult();
                if (result) {
                    // The snackbar is anchored to this fragment's view, and then the back press
                    // leaves the screen.
                    Snackbar.make(getView(), AppWrapper.INSTANCE.getContext().getString(R.string.email_reset_success), Snackbar.LENGTH_LONG).show();
                    getActivity().onBackPressed();
                } else {
                    // A false result uses the same error text as a failed request.
                    reparePasswordTextInputLayout.setError(getString(R.string.phone_reset_error));
                }
            }, throwable -> {
                // On failure the loading indicator is hidden and the error is shown on the input
                // layout.
                hideLoading();
                reparePasswordTextInputLayout.setError(getString(R.string.phone_reset_error));
            });
            compositeDisposable.add(d);
        }
    }

    /**
     * Empty text is rejected before isEmail is tried; either failure sets an error on the field,
     * which stops the request.
     */
    private boolean validateInput() {
        String email = this.repareEmail.getText().toString();

        if(email.isEmpty()) {
            repareEmail.setError(getActivity().getString(R.string.email_empty_error));
            return false;
        }

        if(!isEmail(email)) {
            repareEmail.setError(getActivity().getString(R.string.email_empty_error));
            return false;
        }

        return true;
    }
}
