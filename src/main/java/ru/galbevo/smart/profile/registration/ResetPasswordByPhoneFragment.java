/*
 * A screen that asks the server to reset a password by phone number. newInstance stores the
 * starting value in the arguments, and onCreateView reads it back to prefill the phone field.
 * Clicking the button first runs validateInput. Only if that passes does it call
 * ApiSdk.resetPasswordByPhone, under the inherited loading indicator. On a true result it shows a
 * snackbar and navigates back. On a false result or a failed request it sets an error on the text
 * input layout.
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ResetPasswordByPhoneFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ResetPasswordByPhoneFragment extends BaseProfileFragment {

    private static String TAG = ResetPasswordByPhoneFragment.class.getSimpleName();
    private static final String ARG_PHONE = "ARG_PHONE";

    /**
     * Holds the string read from the arguments under ARG_PHONE, which is then placed in the phone
     * field.
     */
    private String email;

    Button repareButtonButton;
    EditText reparePhone;
    TextInputLayout reparePasswordTextInputLayout;
    Toolbar toolbar;

    /**
     * Stores the given string under ARG_PHONE in the arguments bundle, which the framework keeps
     * when it recreates the fragment, so onCreateView can always read it back.
     */
    public static ResetPasswordByPhoneFragment newInstance(String email) {
        ResetPasswordByPhoneFragment fragment = new ResetPasswordByPhoneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears every item so this screen shows none of the host activity's menu options.
        super.onCreateOptionsMenu(menu, inflater); menu.clear(); }

    public ResetPasswordByPhoneFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_reset_password_by_phone, container, false);

        repareButtonButton = (Button) view.findViewById(R.id.reparePhoneButton);

        reparePhone = (EditText) view.findViewById(R.id.reparePhone);
        reparePasswordTextInputLayout = (TextInputLayout) view.findViewById(R.id.reparePasswordTextInputLayout);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The method reference routes clicks to reparePhoneButton, which does the validation and
        // the request.
        repareButtonButton.setOnClickListener(this::reparePhoneButton );
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.title_repare_password);
        // Needs the arguments set by newInstance, because getArguments() returns null when the
        // fragment is built with the bare constructor.
        this.email = getArguments().getString(ARG_PHONE);
        reparePhone.setText(this.email);

        return view;
    }

    /**
     * The network call happens only after validateInput returns true, so a bad field only shows a
     * field error and sends nothing.
     */
    private void reparePhoneButton(View v) {
        if (validateInput()) {
            showLoading();

            String phone = reparePhone.getText().toString();
            Disposable disposable = ApiSdk.INSTANCE
                    .resetPasswordByPhone(phone)
                    .subscribe((r) -> {
                                hideLoading();
                                // A false result is treated the same as a failed request: both
                                // show phone_reset_error under the input.
                                if (r.getResult()) {
                                    Snackbar.make(getView(), AppWrapper.INSTANCE.getContext().getString(R.string.phone_reset_success), Snackbar.LENGTH_LONG).show();
                                    // The snackbar is attached to this fragment's view just before
                                    // going back, so the message appears as the screen closes.
                                    getActivity().onBackPressed();
                                } else {
                                    reparePasswordTextInputLayout.setError(getString(R.string.phone_reset_error));
                                }
                            }, (e) -> {
                                hideLoading();
                                reparePasswordTextInputLayout.setError(getString(R.string.phone_reset_error));
                            }
                    );
            // Adds the subscription to the inherited compositeDisposable so it can be disposed
            // together with the fragment's other requests.
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Stops at the first failing check. An empty field and a value failing the inherited isPhone
     * check both set the same phone_empty_error text on the field and return false.
     */
    private boolean validateInput() {
        String phone = reparePhone.getText().toString();

        if (phone.isEmpty()) {
            reparePhone.setError(getActivity().getString(R.string.phone_empty_error));
            return false;
        }
        if (!isPhone(phone)) {
            reparePhone.setError(getActivity().getString(R.string.phone_empty_error));
            return false;
        }

        return true;
    }
}
