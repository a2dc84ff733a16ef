/*
 * Lets the user type a code from another device and sign in with it. The custom keyboard on the
 * code field has an exit key that pops this screen and a ready key that submits. The row below
 * alternates between submitting and refocusing the field, driven by the status flag in
 * setStatusButton. sendTransferCode calls signInByTransferKey. On success it stores the token on
 * the current user, loads the profile and finishes the activity with RESULT_OK. On failure it
 * stops the loader and shows an error on the field.
 */
package ru.galbevo.cinema.profile.dongle.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.octo.android.robospice.request.SpiceRequest;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.profile.dongle.BaseProfileFragment;
import ru.galbevo.cinema.views.DongleEditText;
import ru.galbevo.cinema.views.DongleEditTextWithLoader;

/**
 * Uses compositeDisposable, hideLoading, showKeyboard, closeKeyboard and error inherited from
 * BaseProfileFragment.
 */
public class ProfileTransferEnterCodeFragment extends BaseProfileFragment {

    public static final String TAG = "ProfileTransferEnter";

    @Bind(R.id.transferCodeLinearLayout)
    LinearLayout transferCodeLinearLayout;

    @Bind(R.id.code)
    DongleEditTextWithLoader codeView;

    @Bind(R.id.transfer_code_button)
    TextView transferCodeButton;

    @Bind(R.id.progressBarFrameLayout)
    FrameLayout progressBarFrameLayout;

    SpiceRequest<Void> request;

    private User user;

    /**
     * When false, the next setStatusButton call installs the submit action. Each call flips the
     * flag, so the row alternates between submit and refocus modes.
     */
    private boolean status = false;

    public static ProfileTransferEnterCodeFragment newInstance() {
        return new ProfileTransferEnterCodeFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item added so far, so this screen shows no options menu entries.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_transfer_enter_code, container,
                false);
        ButterKnife.bind(this, view);
        user = User.getCurrent();
        settingButtons();
        codeView.getDongleEditText().setKeyLayout(5);
        // First call: status is false, so the row gets the submit action and status becomes true.
        setStatusButton();
        codeView.getDongleEditText().requestFocus();
        // Focus is set immediately, but the keyboard is shown 100 ms later through a main-thread
        // Handler.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showKeyboard(codeView.getDongleEditText());
            }
        }, 100L);

        // When the row loses focus, focus goes back to the code field after 100 ms. When the row
        // gains focus, the keyboard closes.
        transferCodeLinearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            codeView.getDongleEditText().requestFocus();
                        }
                    }, 100L);
                } else {
                    closeKeyboard();
                }
            }
        });
        return view;
    }

    // установка функция на клавоатуру
    private void settingButtons() {
        // Exit pops this screen off the back stack. Ready submits the field's text the same way
        // the row's submit action does.
        codeView.getDongleEditText().setLeftButtonText(getString(R.string.exit));
        codeView.getDongleEditText().setRightButtonText(getString(R.string.ready));
        codeView.getDongleEditText().setOnKeyboardAction(new DongleEditText
                .OnKeyboardAction() {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                getFragmentManager().popBackStack();
                closeKeyboard();
            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                // Order: start the loader, flip the row to its other mode with setStatusButton,
                // then send the code.
                codeView.setLoader(true);
                setStatusButton();
                sendTransferCode(codeView.getDongleEditText().getText().toString());
            }
        });
    }

    // статус кнопко для контроля фокуса
    private void setStatusButton() {
        // Runs on every call in both modes: the row takes focus and the keyboard closes.
        transferCodeButton.requestFocus();
        closeKeyboard();
        // Example: starting from false, the first call installs submit and sets true. A submit
        // then calls again, installs the refocus action (label "ввести другой код") and sets
        // false.
        if (!status) {
            transferCodeButton.setText("Ввести");
            transferCodeLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    codeView.setLoader(true);
                    setStatusButton();
                    sendTransferCode(codeView.getDongleEditText().getText().toString());
                }
            });
            status = true;
        } else {
            transferCodeButton.setText("ввести другой код");
            transferCodeLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    codeView.getDongleEditText().requestFocus();
                }
            });
            status = false;
        }
    }


    /**
     * The pin is sent exactly as typed. Both the progress overlay and the inherited loader are
     * hidden on either outcome.
     */
    public void sendTransferCode(String pin) {
        showProgressBar();
        Disposable disposable = ApiSdk.INSTANCE.signInByTransferKey(pin, true)
                .subscribe(
                        token -> {
                            hideLoading();
                            hideProgressBar();
                            User user = User.getCurrent();
                            // The token goes onto the shared current user before loadUserData
                            // runs. The activity is finished only in loadUserData's callback.
                            user.token = token.getToken();
                            user.loadUserData(() -> {
                                hideLoading();
                                hideProgressBar();
                                // The result intent carries no extras, only RESULT_OK.
                                Intent data = new Intent();
                                getActivity().setResult(Activity.RESULT_OK, data);
                                getActivity().finish();
                            }, compositeDisposable);
                        },
                        e -> {
                            hideLoading();
                            hideProgressBar();
                            // Stopping the loader lets the user edit and resend. The row stays in
                            // whichever mode the submit left it.
                            codeView.setLoader(false);
                            error(getString(R.string.incorrect_transfer_key), codeView
                                    .getDongleEditText());
                            // Logged at debug level only. The user sees the incorrect-key message.
                            Log.d(TAG, "sendTransferCode: error: " + e.toString());
                        }
                );
        // Tracked in compositeDisposable together with the fragment's other subscriptions.
        compositeDisposable.add(disposable);
    }

    private void hideProgressBar() {
        progressBarFrameLayout.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        progressBarFrameLayout.setVisibility(View.VISIBLE);
    }
}
