/*
 * A screen where the user types a transfer code taken from another device. Pressing confirm passes
 * the text unchanged to sendTransferCode, which calls ApiSdk.signInByTransferKey. On success it
 * stores the returned token in the current User, loads the user data, and only then navigates
 * back. On failure it marks the code field with an error and logs the exception. The request is
 * tracked in the inherited compositeDisposable.
 */
package ru.galbevo.smart.profile.transfer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.auth.response.Token;
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.profile.BaseProfileFragment;
import ru.galbevo.smart.utils.ScreenUtils;

public class ProfileTransferEnterCodeFragment extends BaseProfileFragment {

    public static final String TAG = ProfileTransferEnterCodeFragment.class.getSimpleName();

    EditText codeView;
    Button confirmButton;

    private User user;

    public static ProfileTransferEnterCodeFragment newInstance() {
        return new ProfileTransferEnterCodeFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater); menu.clear(); }

    public ProfileTransferEnterCodeFragment() { }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_transfer_enter_code, container, false);

        confirmButton = view.findViewById(R.id.confirm_button);
        codeView = view.findViewById(R.id.code);

        confirmButton.setOnClickListener(this::onConfirmButtonClick);

        // The toolbar title is set only when ScreenUtils.isTablet() is false.
        if (!ScreenUtils.isTablet()) {
            getActivityToolbar().setTitle(R.string.title_profile_transfer);
        }

        user = User.Companion.getCurrent();

        // Focus goes to the code field so the user can start typing as soon as the screen opens.
        codeView.requestFocus();


        return view;
    }

    /**
     * Public, so it can be called with any code string. No length or format check happens here,
     * and the literal true is passed through to the SDK as given.
     */
    public void sendTransferCode(String code) {
        Disposable disposable = ApiSdk.INSTANCE.signInByTransferKey(code, true)
                .subscribe(
                        (Token token) -> {
                            hideLoading();
                            // Re-reads the current user at response time and sets the new token on
                            // it before loading that user's data.
                            User current = User.Companion.getCurrent();
                            current.setToken(token.getToken());
                            // Navigating back waits for loadUserData's callback, so the previous
                            // screen sees the updated user data.
                            current.loadUserData(() -> {
                                hideLoading();
                                getActivity().onBackPressed();
                            }, compositeDisposable);
                        },
                        (Throwable e) -> {
                            hideLoading();

                            // codeView is assigned in onCreateView; the check skips setting the
                            // error when that has not happened.
                            if (codeView != null)
                                codeView.setError(AppWrapper.INSTANCE.getContext().getString(R.string.incorrect_transfer_key));

                            Log.d(TAG, "sendTransferCode: error: " + e.toString());
                        }
                );

        compositeDisposable.add(disposable);
    }

    private void onConfirmButtonClick(View v) {
        this.sendTransferCode(this.codeView.getText().toString());
    }
}
