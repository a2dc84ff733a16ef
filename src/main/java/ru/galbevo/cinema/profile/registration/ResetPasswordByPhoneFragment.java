/*
 * Lets the user request a password reset by phone number. newInstance stores the number in the
 * arguments. onCreateView inflates and binds the layout, sets up the toolbar and fills the field
 * from that argument. A tap on the reset button reaches reparePhoneButton through the view binder;
 * it checks the field, calls the API, and then either confirms with a snackbar and goes back or
 * shows an error on the input layout. The request's subscription is added to the inherited
 * compositeDisposable.
 */
package ru.galbevo.cinema.profile.registration;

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

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.profile.BaseProfileFragment;

public class ResetPasswordByPhoneFragment extends BaseProfileFragment {


    private static String TAG = ResetPasswordByPhoneFragment.class.getSimpleName();

    /**
     * Bundle key that newInstance writes and onCreateView reads back; both sides must use this
     * same key.
     */
    private static final String ARG_PHONE = "ARG_PHONE";


    Button repareButtonButton;

    EditText reparePhone;

    TextInputLayout reparePasswordTextInputLayout;

    Toolbar toolbar;

    private String email;

    public static ResetPasswordByPhoneFragment newInstance(String email) {

        ResetPasswordByPhoneFragment resetPasswordFragment = new ResetPasswordByPhoneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, email);
        resetPasswordFragment.setArguments(args);
        return resetPasswordFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after the superclass has filled the menu leaves this screen's toolbar with no
        // menu items.
        menu.clear();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_profile_reset_password_by_phone, container, false);
        // Binding must come before the toolbar and reparePhone calls below, because those fields
        // stay null until the binder fills them.
        ButterKnife.bind(this, view);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.title_repare_password);
        // getArguments is null for an instance not built through newInstance, so this screen
        // relies on that factory.
        email = getArguments().getString(ARG_PHONE);
        reparePhone.setText(email);
        return view;
    }




    /**
     * Returns false and puts an error on the phone field when the text is empty or fails isPhone;
     * the raw text is not trimmed, so " " counts as non-empty and goes to isPhone.
     */
    private boolean validateInput() {
        boolean isValid = true;

        String phoneText = reparePhone.getText().toString();

        if (phoneText.isEmpty()) {
            isValid = false;
            reparePhone.setError(getActivity().getString(R.string.phone_empty_error));
        } else {
            if (!isPhone(phoneText)) {
                isValid = false;
                reparePhone.setError(getActivity().getString(R.string.phone_empty_error));
            }
        }

        return isValid;
    }

    public void reparePhoneButton(View v) {
        boolean isFormValid = validateInput();
        if (!isFormValid) {
            return;
        }

        showLoading();
        String phone = reparePhone.getText().toString();

        // Both callbacks hide the loading indicator first, so it is cleared whether the request
        // succeeds or fails.
        Disposable reparePhoneInTask = ApiSdk.INSTANCE.resetPasswordByPhone(phone)
                .subscribe(
                        token -> {
                            hideLoading();

                            // A response whose result is false is treated like a failure and puts
                            // the same reset error on the input layout.
                            if (token.getResult()) {
                                Snackbar.make(getView(), ApplicationWrapper.getContext().getString(R.string.phone_reset_success), Snackbar.LENGTH_LONG)
                                        .show();
                                getActivity().onBackPressed();
                            } else {
                                reparePasswordTextInputLayout.setError(getString(R.string.phone_reset_error));
                            }
                        },
                        throwable -> {
                            // A failed request hides the loading indicator and shows the error on
                            // the text input layout.
                            hideLoading();
                            throwable.getMessage();
                            reparePasswordTextInputLayout.setError(getString(R.string.phone_reset_error));
                        }
                );
        compositeDisposable.add(reparePhoneInTask);
    }
}
