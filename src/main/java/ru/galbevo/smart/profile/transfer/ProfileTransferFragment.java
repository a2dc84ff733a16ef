/*
 * A profile-transfer screen that works in two directions. For a signed-in non-guest user it
 * fetches this device's transfer PIN and shows it split into two groups. Otherwise the PIN section
 * is hidden. The user can also type a code from another device. The confirm button turns on only
 * at exactly six characters. A code equal to this device's own PIN is rejected locally. Any other
 * code goes to signInByTransferKey, and on success the token is stored, user data reloaded, and
 * the screen closed. Failures are shown in an ErrorView that is created lazily inside
 * error_container. A link opens ProfileTransferEnterCodeFragment on the back stack.
 */
package ru.galbevo.smart.profile.transfer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.auth.response.Token;
import ru.galbevo.common.exception.api.ApiException;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.profile.BaseProfileFragmentFirstLevel;
import ru.galbevo.smart.views.ErrorView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProfileTransferFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProfileTransferFragment extends BaseProfileFragmentFirstLevel {

    public static final String TAG = ProfileTransferFragment.class.getSimpleName();

    /**
     * Starts empty, so until the PIN loads, or for guests, it never equals a six-character code
     * and confirm always goes to the server.
     */
    private String pin = "";

    TextView pinView;
    TextView codeFromOtherDevice;
    Button confirmButton;
    EditText codeEditText;
    TextView pinTextView;
    TextView transferTextOr;
    Toolbar toolbar;

    public static ProfileTransferFragment newInstance() {
        return new ProfileTransferFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater); menu.clear(); }

    public ProfileTransferFragment() { }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_transfer, container, false);
        // Makes the window pan instead of resizing when the keyboard opens, so the code field
        // stays visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Reports a screen view each time the view is created, including after the user navigates
        // back here.
        FirebaseAnalyticRepository.INSTANCE.sendScreen(getString(R.string.analytics_screen_profile_transfer));
        pinView =  view.findViewById(R.id.pin);
        codeFromOtherDevice =  view.findViewById(R.id.codeFromOtherDevice);
        confirmButton = view.findViewById(R.id.confirm_button);
        codeEditText = view.findViewById(R.id.code);
        pinTextView = view.findViewById(R.id.pinTextView);
        transferTextOr = view.findViewById(R.id.transferTextOr);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        codeFromOtherDevice.setOnClickListener(this::onCodeFromOtherDeviceClick);
        confirmButton.setOnClickListener(this::confirmButton);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.title_profile_transfer);

        // Confirm starts disabled and dimmed to 0.3 alpha until the field holds six characters.
        confirmButton.setEnabled(false);
        confirmButton.setAlpha(0.3f);


        // errorViewGroup is inherited; createErrorView adds an ErrorView only when this lookup
        // found the container.
        errorViewGroup = view.findViewById(R.id.error_container);


        // Requests a PIN only when user data is loaded and isGuest is false. Null data or a guest
        // hides the PIN section instead.
        if (User.Companion.getCurrent().getData() != null && !User.Companion.getCurrent().getData().isGuest) {
            getUserPin();
        } else {
            hidePin();
        }

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters of any kind. For example, 5 or 7 characters disable the button
                // and exactly 6 enable it.
                if(s.length() == 6)
                {
                    confirmButton.setEnabled(true);
                    confirmButton.setAlpha(1f);
                }
                else {
                    confirmButton.setEnabled(false);
                    confirmButton.setAlpha(0.3f);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        });

        return view;
    }

    /**
     * Hides the PIN, its label and the "or" separator, leaving only the code-entry part visible.
     */
    private void hidePin() {
        pinView.setVisibility(View.GONE);
        pinTextView.setVisibility(View.GONE);
        transferTextOr.setVisibility(View.GONE);
    }

    public void getUserPin() {
        showLoading();
        // On failure the PIN is only logged; pin stays empty and the PIN view keeps its layout
        // text.
        Disposable disposable = ApiSdk.INSTANCE.getTransferKey().subscribe(
                (ru.galbevo.api.models.my.response.TransferKey transferKeyResponse) -> {
                    hideLoading();
                    // Converts the API response to the older TransferKey model, which
                    // showTransferPin takes.
                    showTransferPin(MapperKt.toOldTransferKey(transferKeyResponse)); },
                (e) -> {
                    hideLoading();
                    Log.d(TAG, "getUserPin: error: " + e.toString());
                }
        );

        compositeDisposable.add(disposable);
    }

    public void showTransferPin(ru.galbevo.smart.api.my.model.TransferKey response) {
        // pin is set even when the view is gone, so the self-code check in confirmButton still
        // uses the latest value.
        pin = response.transferKey.token;
        // The text is written only while the view exists. The token needs at least three
        // characters for substring(0, 3). For example, "123456" is shown as "123 456".
        if (getView() != null)
            pinView.setText(pin.substring(0, 3) + " " + pin.substring(3));
    }

    private void onCodeFromOtherDeviceClick(View v) {
        // Adds the enter-code screen with a back-stack entry, so pressing back returns here.
        addFragmentWithBackStack(
                ProfileTransferEnterCodeFragment.newInstance()
        );
    }

    private void confirmButton(View v) {
        final String code = codeEditText.getText().toString();

        // Entering this device's own PIN shows an error without contacting the server. For
        // example, if pin is "123456" and the user types "123456", no request is made.
        if (pin.equals(code)) {
            createErrorView();
            // createErrorView leaves errorView null when there is no container, so the message is
            // skipped in that case.
            if (errorView != null) {
                errorView.addError(getString(R.string.error_code_another_device_title), getString(R.string.error_code_this_device));
            }
        } else {
            sendTransferCode(code);
        }
    }

    /**
     * Unlike the enter-code screen, this shows the loading indicator first and reports failures
     * through showError.
     */
    private void sendTransferCode(String code) {
        showLoading();

        Disposable disposable = ApiSdk.INSTANCE.signInByTransferKey(code, true)
                .subscribe(
                        (Token token) -> {
                            hideLoading();
                            User current = User.Companion.getCurrent();
                            current.setToken(token.getToken());
                            // Closing the screen waits until the reloaded user data has arrived.
                            current.loadUserData(() -> {
                                hideLoading();
                                getActivity().onBackPressed();
                            }, compositeDisposable);
                        },
                        (Throwable e) -> {
                            hideLoading();

                            showError(e);

                            Log.d(TAG, "sendTransferCode: error: " + e.toString());
                        }
                );

        compositeDisposable.add(disposable);
    }

    private void showError(Throwable error) {

        // An ApiException whose message is exactly "Invalid token" gets the wrong-code message.
        // Every other failure shows its own message.
        createErrorView();
        if (errorView == null) {
            return;
        }
        if (error instanceof ApiException && "Invalid token".equals(error.getMessage())) {
            errorView.addError(getString(R.string.error_code_another_device_title), getString(R.string.error_code_another_device));
        } else {
            // Some exceptions have a null localized message; toString() then supplies the class
            // name, so the error view always gets some text.
            String message = error.getLocalizedMessage() != null ? error.getLocalizedMessage() : error.toString();
            errorView.addError(getString(R.string.error_code_another_device_title), message);
        }
    }

    /**
     * Creates at most one ErrorView. Later calls reuse it, because errorView is set the first time
     * the container exists.
     */
    private void createErrorView() {
        if (errorViewGroup != null && errorView == null) {
            errorView = new ErrorView(getContext());
            errorViewGroup.addView(errorView);
        }
    }

}
