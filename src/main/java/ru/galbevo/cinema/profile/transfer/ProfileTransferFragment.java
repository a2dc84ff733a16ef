/*
 * Shows this device's transfer code to a signed-in user and accepts a code from another device to
 * sign in. onCreateView binds the views, sets up the toolbar and disables confirm. It then either
 * fetches this account's code from the API or hides the code views when user data is missing or
 * marked guest. A text watcher enables confirm only for six-character input. confirmButton rejects
 * the device's own code and otherwise calls sendTransferCode, whose failures go to showError and
 * an error view created on demand.
 */
package ru.galbevo.cinema.profile.transfer;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.profile.BaseProfileFragmentFirstLevel;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.views.ErrorView;
import ru.galbevo.common.exception.api.ApiException;

public class ProfileTransferFragment extends BaseProfileFragmentFirstLevel {

    public final static String TAG = ProfileTransferFragment.class.getSimpleName();

    TextView pinView;

    TextView codeFromOtherDevice;

    Button confirmButton;

    EditText codeEditText;

    TextView pinTextView;

    TextView transferTextOr;

    Toolbar toolbar;

    /**
     * Starts empty and is set only when getTransferKey succeeds; while it is empty it never equals
     * the six characters needed to enable confirm.
     */
    private String pin = "";

    public static ProfileTransferFragment newInstance() {

        return new ProfileTransferFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_profile_transfer, container, false);
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_profile_transfer));
        ButterKnife.bind(this, view);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.title_profile_transfer);

        // Starts disabled and dimmed to 30% opacity because the field starts empty; the text
        // watcher below is what turns it on.
        confirmButton.setEnabled(false);
        confirmButton.setAlpha(.3f);

        // errorViewGroup is an inherited field; if the layout has no error_container it stays null
        // and createErrorView then adds nothing.
        errorViewGroup = view.findViewById(R.id.error_container);

        // Only a user whose data has loaded and whose isGuest is false gets a code from the
        // server; null data is handled the same as a guest.
        if(User.getCurrent().data != null && User.getCurrent().data.isGuest == false) {
            getUserPin();
        } else {
            hidePin();
        }

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current length is checked on every change: typing the sixth character
                // enables the button, and a seventh character or a deletion disables it again.
                if(s.length() == 6) {
                    confirmButton.setEnabled(true);
                    confirmButton.setAlpha(1F);
                } else {
                    confirmButton.setEnabled(false);
                    confirmButton.setAlpha(.3f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    private void hidePin() {
        pinView.setVisibility(View.GONE);
        pinTextView.setVisibility(View.GONE);
        transferTextOr.setVisibility(View.GONE);
    }

    /**
     * On success the new API model is mapped to the older TransferKey type for display; on failure
     * loading is only hidden and the error logged, so pin keeps its previous value.
     */
    public void getUserPin() {
        showLoading();
        Disposable getTransferKeyDisposable = ApiSdk.INSTANCE.getTransferKey()
                .subscribe(
                        transferKey -> {
                            hideLoading();
                            showTransferPin(MapperKt.toOldTransferKey(transferKey));
                        },
                        throwable -> {
                            hideLoading();
                            Log.d(TAG, "getUserPin: error: " + throwable.toString());
                        }
                );
        compositeDisposable.add(getTransferKeyDisposable);
    }

    public void showTransferPin(ru.galbevo.cinema.api.my.model.TransferKey response) {
        pin =  response.transferKey.token;
        if(getView() != null) {
            // Inserts a space after the third character, so "123456" becomes "123 456"; the token
            // needs at least three characters for substring. The view check skips this when the
            // response comes back after the view is gone.
            pinView.setText(pin.substring(0, 3) + " " + pin.substring(3));
        }
    }

    public void onCodeFromOtherDeviceClick(View v) {
        addFragmentWithBackStack(ProfileTransferEnterCodeFragment.newInstance());
    }

    void confirmButton() {
        String code = codeEditText.getText().toString();
        // Entering this device's own code is caught here and shown as an error, and no request is
        // sent.
        if (pin.equals(code)) {
            createErrorView();
            if(errorView != null) {
                errorView.addError(getString(R.string.error_code_another_device_title), getString(R.string.error_code_this_device));
            }
            return;
        }
        sendTransferCode(code);
    }

    private void createErrorView() {
        // Creates the error view at most once and only when the container exists, so later errors
        // reuse the same view.
        if (errorViewGroup != null && errorView == null) {
            errorView = new ErrorView(getContext());
            errorViewGroup.addView(errorView);
        }
    }

    private void showError(Throwable throwable) {
        // An ApiException whose message is exactly "Invalid token" gets the wrong-code message.
        // Every other failure shows its own message.
        createErrorView();
        if (errorView == null) {
            return;
        }
        if (throwable instanceof ApiException && "Invalid token".equals(throwable.getMessage())) {
            errorView.addError(getString(R.string.error_code_another_device_title), getString(R.string.error_code_another_device));
        } else {
            // getLocalizedMessage can be null; toString then still gives at least the exception
            // class name.
            String message = throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString();
            errorView.addError(getString(R.string.error_code_another_device_title), message);
        }
    }


    private void sendTransferCode(String code) {
        showLoading();
        Disposable signInDisposable = ApiSdk.INSTANCE.signInByTransferKey(code, true)
                .subscribe(
                        token -> {
                            hideLoading();
                            User user = User.getCurrent();
                            user.token = token.getToken();
                            // The screen goes back only after loadUserData calls back, so the user
                            // data for the new token is loaded first.
                            user.loadUserData(() ->
                            {
                                hideLoading();
                                getActivity().onBackPressed();
                            }, compositeDisposable);
                        },
                        throwable -> {
                            hideLoading();
                            showError(throwable);
                            Log.d(TAG, "sendTransferCode: error: " + throwable.toString());
                        }
                );
        compositeDisposable.add(signInDisposable);
    }

}
