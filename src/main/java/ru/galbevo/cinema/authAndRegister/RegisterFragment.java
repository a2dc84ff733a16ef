/*
 * Runs one screen of sign-in or sign-up, by phone or by email. The mode comes from the
 * phoneOrEmail, isPhone, isRegister and performMerge arguments read in onCreate. prepareLayout
 * picks one of four modes and installs keyboard-button and layout-click handlers for the matching
 * flow. Email sign-in and sign-up use ApiSdk observables tracked in compositeDisposable, while PIN
 * requests and phone sign-in run through the spice manager. Every path that obtains a token ends
 * in onRegistrationCompleted, which stores the user and finishes the activity with a result. Spice
 * failures go through requestFailure.
 */
package ru.galbevo.cinema.authAndRegister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.auth.response.Token;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.AuthActivity;
import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.Auth;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.auth.model.AuthorizationToken;
import ru.galbevo.cinema.api.auth.request.NewPinCodeRequest;
import ru.galbevo.cinema.api.auth.request.SignInOverPhoneRequest;
import ru.galbevo.cinema.api.base.model.ApiError;
import ru.galbevo.cinema.api.devices.model.DeviceId;
import ru.galbevo.cinema.api.utils.Constants;
import ru.galbevo.cinema.profile.dongle.BaseProfileFragment;
import ru.galbevo.cinema.views.DongleEditText;
import ru.galbevo.cinema.views.DongleEditTextWithLoader;

public class RegisterFragment extends BaseProfileFragment {

    public static String TAG = "RegisterFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String EXTRA_IS_PHONE = "isPhone";
    public static final String EXTRA_IS_REGISTER = "isRegister";
    public static final String EXTRA_PHONE_OR_EMAIL = "phoneOrEmail";
    public static final String EXTRA_PERFORM_MERGE = "performMerge";

    @Bind(R.id.registerTitle)
    TextView registerTitle;
    @Bind(R.id.registerUnderTitle)
    TextView registerUnderTitle;
    @Bind(R.id.passwordUnderTitle)
    TextView passwordUnderTitle;
    @Bind(R.id.registerEditText)
    DongleEditTextWithLoader registerEditText;
    @Bind(R.id.enterPasswordEditText)
    DongleEditTextWithLoader enterPasswordEditText;
    @Bind(R.id.loginLinearLayout)
    LinearLayout loginLinearLayout;

    /**
     * phoneOrEmail holds the phone number in phone modes and the email address in email modes. The
     * PIN, sign-in and sign-up requests identify the account by it.
     */
    private String phoneOrEmail;
    private boolean isPhone;
    private boolean isRegister;
    /**
     * Passed unchanged to the email sign-in and sign-up calls, to the phone sign-in request and to
     * AuthPhoneNameFragment.
     */
    private boolean performMerge;

    public static RegisterFragment newInstance(String phoneOrEmail, boolean isPhone, boolean isRegister, boolean performMerge) {
        RegisterFragment fragment = new RegisterFragment();
        // The bundle is sized for exactly the four entries put below.
        Bundle args = new Bundle(4);
        args.putString(EXTRA_PHONE_OR_EMAIL, phoneOrEmail);
        args.putBoolean(EXTRA_IS_PHONE, isPhone);
        args.putBoolean(EXTRA_IS_REGISTER, isRegister);
        args.putBoolean(EXTRA_PERFORM_MERGE, performMerge);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item added before this point, including items from the superclass call, so
        // this screen shows an empty options menu.
        menu.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so the fragment has to be created
        // through newInstance or given an equivalent bundle.
        phoneOrEmail = getArguments().getString(EXTRA_PHONE_OR_EMAIL);
        isPhone = getArguments().getBoolean(EXTRA_IS_PHONE);
        isRegister = getArguments().getBoolean(EXTRA_IS_REGISTER);
        performMerge = getArguments().getBoolean(EXTRA_PERFORM_MERGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, view);
        // The inner DongleEditText carries the left and right keyboard buttons. The left one is
        // labelled as exit, and every mode's handler pops the back stack when it is pressed.
        registerEditText.getDongleEditText().requestFocus();
        registerEditText.getDongleEditText().setLeftButtonText(getString(R.string.register_button_exit));
        registerEditText.getDongleEditText().setMaxLines(1);
        registerEditText.getDongleEditText().setSingleLine(true);
        prepareLayout();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard is shown only once the view exists, after onCreateView has bound
        // registerEditText.
        showKeyboard(registerEditText.getDongleEditText());
    }

    private void setRightButtonText(String text) {
        registerEditText.getDongleEditText().setRightButtonText(text);
    }

    private void prepareLayout() {
        // When the login row loses focus, the input takes focus back after 100 ms. When the row
        // gains focus, the keyboard is closed instead.
        loginLinearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (!focused) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            registerEditText.getDongleEditText().requestFocus();
                        }
                    }, 100);
                } else {
                    closeKeyboard();
                }
            }
        });

        // Repeats the focus request 100 ms later, in addition to the immediate request made in
        // onCreateView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                registerEditText.getDongleEditText().requestFocus();
            }
        }, 100);

        // There are four modes. Phone sign-up asks for a name and then pushes
        // AuthPhoneNameFragment. Phone sign-in asks for a numeric PIN and requests one at once.
        // Email sign-up asks for a name plus a password. Email sign-in asks only for a password.
        if (isRegister && isPhone) {
            registerTitle.setText(R.string.register_title_reg);
            registerUnderTitle.setText(R.string.register_undertitle_name);
            setRightButtonText(getString(R.string.register_button_next));
            clickRegisterByPhoneDefault();
        } else if (!isRegister && isPhone) {
            registerTitle.setText(R.string.register_title_in);
            setRightButtonText(getString(R.string.register_button_resend));
            registerEditText.getDongleEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            registerEditText.getDongleEditText().setMaxLines(6);
            // clickRegisterByPhoneDefault installs both handlers, then clickValidatePin replaces
            // the layout click listener. As a result, the right keyboard button resends the PIN,
            // while tapping the login row checks the typed PIN.
            clickRegisterByPhoneDefault();
            clickValidatePin();
            requestPin();
        } else if (isRegister) {
            registerTitle.setText(R.string.register_title_reg);
            registerUnderTitle.setText(R.string.register_undertitle_name);
            setRightButtonText(ApplicationWrapper.getContext().getResources().getString(R.string.finish_registration));
            clickRegisterByMail();
        } else {
            registerTitle.setText(R.string.register_title_in);
            registerUnderTitle.setText(R.string.register_undertitle_pass);
            enterPasswordEditText.setVisibility(View.GONE);
            passwordUnderTitle.setVisibility(View.GONE);
            // In this mode the main field holds the password and the separate password field is
            // hidden, so the main input is masked.
            registerEditText.getDongleEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setRightButtonText(getString(R.string.register_button_in));
            clickLoginByMail();
        }
    }

    private void clickValidatePin() {
        loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginByPhone();
            }
        });
    }

    private void clickLoginByMail() {
        DongleEditText.OnKeyboardAction onKeyboardAction = new DongleEditText.OnKeyboardAction() {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                getFragmentManager().popBackStack();
                closeKeyboard();
            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                loginByEmail();
            }
        };
        registerEditText.getDongleEditText().setOnKeyboardAction(onKeyboardAction);
        loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginByEmail();
            }
        });
    }

    /**
     * Signs in with phoneOrEmail and the typed password. On success it stores the token and
     * completes with an empty name, so the stored name is kept. On error it shows the throwable's
     * message.
     */
    private void loginByEmail() {
        showLoading();
        String password = registerEditText.getDongleEditText().getText().toString();
        Disposable disposable = ApiSdk.INSTANCE
                .signInByEmail(phoneOrEmail, password, performMerge)
                .subscribe(
                        (Token token) -> {
                            hideLoading();
                            registerEditText.setLoader(false);
                            String tokenString = token.getToken();
                            User.getCurrent().token = tokenString;
                            Log.d(TAG, "onFinishRegister: token received");
                            onRegistrationCompleted(tokenString, "");
                        },
                        (Throwable throwable) -> {
                            hideLoading();
                            showError(throwable.getMessage());
                        }
                );
        // The subscription is kept in compositeDisposable, the container this fragment's Rx
        // subscriptions share.
        compositeDisposable.add(disposable);
    }

    private void clickRegisterByMail() {
        DongleEditText.OnKeyboardAction onKeyboardAction = new DongleEditText.OnKeyboardAction() {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                getFragmentManager().popBackStack();
                closeKeyboard();
            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                // An empty name field shows enter_name_error on the field and stops before any
                // request is sent.
                if (!checkFieldFilled(R.string.enter_name_error)) {
                    return;
                }
                registerByEmail();
            }
        };
        registerEditText.getDongleEditText().setOnKeyboardAction(onKeyboardAction);
        loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkFieldFilled(R.string.enter_name_error)) {
                    return;
                }
                registerByEmail();
            }
        });
    }

    /**
     * Takes the name from the main field and the password from enterPasswordEditText. The name is
     * passed to onRegistrationCompleted, so it replaces the stored user name.
     */
    private void registerByEmail() {
        showLoading();
        String name = registerEditText.getDongleEditText().getText().toString();
        String password = enterPasswordEditText.getDongleEditText().getText().toString();
        final Disposable disposable = ApiSdk.INSTANCE
                .signUpByEmail(phoneOrEmail, name, password, performMerge)
                .subscribe(
                        (Token token) -> {
                            RegisterFragment.this.hideLoading();
                            RegisterFragment.this.registerEditText.setLoader(false);
                            onRegistrationCompleted(token.getToken(), name);
                        },
                        (Throwable throwable) -> {
                            RegisterFragment.this.hideLoading();
                            RegisterFragment.this.showError(throwable.getMessage());
                        }
                );
        compositeDisposable.add(disposable);
    }

    private void clickRegisterByPhoneDefault() {
        DongleEditText.OnKeyboardAction onKeyboardAction = new DongleEditText.OnKeyboardAction() {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                getFragmentManager().popBackStack();
                closeKeyboard();
            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                registerByPhone();
            }
        };
        registerEditText.getDongleEditText().setOnKeyboardAction(onKeyboardAction);
        loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerByPhone();
            }
        });
    }

    private void registerByPhone() {
        // The loader starts before the empty-name check, and checkFieldFilled turns it off again
        // when it fails. An early return also skips closeKeyboard.
        registerEditText.setLoader(true);
        // In sign-in mode this only asks for a new PIN. In sign-up mode it needs a non-empty name,
        // then requests the PIN and pushes AuthPhoneNameFragment with the typed name, the phone
        // and performMerge.
        if (!isRegister) {
            requestPin();
        } else {
            if (!checkFieldFilled(R.string.register_undertitle_name)) {
                return;
            }
            requestPin();
            addFragmentWithBackStack(AuthPhoneNameFragment.newInstance(registerEditText.getDongleEditText().getText().toString(), phoneOrEmail, performMerge));
        }
        closeKeyboard();
    }

    /**
     * Rebinds both the right keyboard button and the login row to complete with a token already
     * received, without any further request. loginByPhone installs this handler and then fires it
     * through performClick.
     */
    private void clickRegisterByPhoneAuth(final String token) {
        DongleEditText.OnKeyboardAction onKeyboardAction = new DongleEditText.OnKeyboardAction() {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                getFragmentManager().popBackStack();
                closeKeyboard();
            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                registerEditText.setLoader(true);
                onRegistrationCompleted(token, "");
                closeKeyboard();
            }
        };
        registerEditText.getDongleEditText().setOnKeyboardAction(onKeyboardAction);
        loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerEditText.setLoader(true);
                onRegistrationCompleted(token, "");
                closeKeyboard();
            }
        });
    }

    /**
     * Runs a spice request that yields an authorization token and completes with userName. On
     * failure the input regains focus unless the device-limit screen was opened.
     */
    private void sendFinishRegistrationRequest(RetrofitSpiceRequest<AuthorizationToken, Auth> request, final String userName) {
        registerEditText.setLoader(true);
        getSpiceManager().execute(request, new RequestListener<AuthorizationToken>() {

            @Override
            public void onRequestFailure(SpiceException error) {
                requestFailure(error);
                if (!isDeviceLimitError(error)) {
                    registerEditText.getDongleEditText().requestFocus();
                }
            }

            @Override
            public void onRequestSuccess(AuthorizationToken authorizationToken) {
                registerEditText.setLoader(false);
                onRegistrationCompleted(authorizationToken.authorizationToken, userName);
            }
        });
    }

    /**
     * Asks the server to send a PIN to phoneOrEmail. Success only stops the loader; failure is
     * reported through requestFailure.
     */
    private void requestPin() {
        registerEditText.setLoader(true);
        NewPinCodeRequest request = new NewPinCodeRequest(phoneOrEmail);
        getSpiceManager().execute(request, new RequestListener<Void>() {
            @Override
            public void onRequestFailure(SpiceException error) {
                registerEditText.setLoader(false);
                requestFailure(error);
                if (error.getCause() instanceof RetrofitError && ((RetrofitError) error.getCause()).getResponse() != null
                        && ((RetrofitError) error.getCause()).getResponse().getStatus() == 422) {
                    Map<String, TextView> map = new HashMap<>();
                    TextView pin = (TextView) getView().findViewById(R.id.pin);
                    map.put("phone", pin);
                }
            }

            @Override
            public void onRequestSuccess(Void request) {
                registerEditText.setLoader(false);
            }
        });
    }

    private void showDeviceExceededScreen() {
        closeKeyboard();
        addFragmentWithBackStack(ErrorFragment.newInstance());
    }

    /**
     * Returns false when the main input is empty, after turning the loader off and showing the
     * given message on the field. Otherwise it returns true.
     */
    private boolean checkFieldFilled(int message) {
        if (TextUtils.isEmpty(registerEditText.getDongleEditText().getText().toString())) {
            registerEditText.setLoader(false);
            error(getString(message), registerEditText.getDongleEditText());
            return false;
        }
        return true;
    }

    /**
     * Marks the current user as a non-guest holding the new token, then persists the user and
     * finishes the host activity with RESULT_OK. userName must not be null, because isEmpty is
     * called on it. An empty name keeps the stored one.
     */
    private void onRegistrationCompleted(String token, String userName) {
        User user = User.getCurrent();
        user.token = token;
        user.data.isGuest = false;
        if (!userName.isEmpty()) {
            user.data.name = userName;
        }
        // The email is stored only in email modes, where phoneOrEmail is an address.
        if (!isPhone) {
            user.data.email = phoneOrEmail;
        }
        user.saveToPreferences();
        // Only email sign-up reports EXTRA_IS_REG. For example, isRegister=true with isPhone=true
        // takes the else branch, so phone sign-up reports EXTRA_IS_LOGIN like both sign-in modes.
        if (isRegister && !isPhone) {
            Intent intent = new Intent();
            intent.putExtra(AuthActivity.EXTRA_IS_REG, true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra(AuthActivity.EXTRA_IS_LOGIN, true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Sends the typed PIN together with the stored device id, an empty string and performMerge.
     * Only a response with a non-empty token goes on to completion.
     */
    private void loginByPhone() {
        String pin = registerEditText.getDongleEditText().getText().toString();
        registerEditText.setLoader(true);
        SignInOverPhoneRequest request = new SignInOverPhoneRequest(phoneOrEmail,
                DeviceId.load().id, pin, "", performMerge);
        getSpiceManager().execute(request, new RequestListener<AuthorizationToken>() {
            @Override
            public void onRequestFailure(SpiceException error) {
                requestFailure(error);
                if (!isDeviceLimitError(error)) {
                    registerEditText.getDongleEditText().requestFocus();
                }
            }

            @Override
            public void onRequestSuccess(AuthorizationToken authorizationToken) {
                if (!authorizationToken.authorizationToken.isEmpty()) {
                    setRightButtonText(getString(R.string.register_button_next));
                    registerEditText.setLoader(false);
                    clickRegisterByPhoneAuth(authorizationToken.authorizationToken);
                    // performClick runs the listener that clickRegisterByPhoneAuth just installed,
                    // so a correct PIN finishes sign-in without a second tap.
                    loginLinearLayout.performClick();
                }
            }
        });
    }

    /**
     * Returns true only when the cause is a RetrofitError whose body parses as an ApiError
     * carrying a non-empty message equal, ignoring case, to
     * Constants.DEVICE_LIMIT_EXCEEDED_MESSAGE. Any other cause, a missing error object or an empty
     * message returns false.
     */
    private boolean isDeviceLimitError(SpiceException error) {
        if (error.getCause() instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) error.getCause();
            ApiError apiError = (ApiError) retrofitError.getBodyAs(ApiError.class);
            return apiError != null && apiError.error != null
                    && !TextUtils.isEmpty(apiError.error.message) && apiError.error.message.equalsIgnoreCase(Constants.DEVICE_LIMIT_EXCEEDED_MESSAGE);
        }
        return false;
    }

    /**
     * Stops the loader, then either closes the keyboard and pushes ErrorFragment for the
     * device-limit case, or shows the exception message on the main input.
     */
    private void requestFailure(SpiceException error) {
        registerEditText.setLoader(false);
        new Intent(BaseActivity.INTENT_SERVER_ERROR).putExtra(BaseActivity.EXTRA_SPICE_EXCEPTION, error);
        if (isDeviceLimitError(error)) {
            showDeviceExceededScreen();
        } else {
            error(error.getMessage(), registerEditText.getDongleEditText());
        }
    }

}
