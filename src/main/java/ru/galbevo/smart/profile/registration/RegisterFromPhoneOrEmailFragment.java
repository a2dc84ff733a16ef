/*
 * Runs the second step of signing up or signing in with a phone number or an email address that an
 * earlier screen collected. In register mode it shows name and password fields; in login mode it
 * shows a single password field with a password-recovery link. The matching ApiSdk call for phone
 * or email goes out with the performMerge flag. A returned token is stored on the current user,
 * logged to analytics and saved to preferences. The profile is then fetched, the app user is
 * replaced, Mindbox events are sent and two back stack entries are popped. Every subscription goes
 * into compositeDisposable, and server error messages are mapped to local texts before they are
 * shown.
 */
package ru.galbevo.smart.profile.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.common.models.auth.UserManager;
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.mindbox.MindboxRepository;
import ru.galbevo.smart.profile.BaseProfileFragment;
import ru.galbevo.smart.utils.AnalyticsUtil;

public class RegisterFromPhoneOrEmailFragment extends BaseProfileFragment {
    public static final String TAG = "RegisterFromPhoneOrEmailFragment";


    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    public static final String EXTRA_PHONE_OR_EMAIL = "phoneOrEmail";
    public static final String EXTRA_IS_PHONE = "isPhone";
    public static final String EXTRA_IS_REGISTER = "isRegister";
    public static final String EXTRA_PERFORM_MERGE = "performMerge";

    /**
     * The identifier every API call sends and the reset-password screens receive; it is a phone
     * number when isPhone is true and an email address otherwise.
     */
    private String phoneOrEmail;
    private String enteredPin;
    private boolean isPhone;
    /**
     * Chooses the form, the toolbar title, the analytics action and the Mindbox sign-up or sign-in
     * event.
     */
    private boolean isRegister;
    /**
     * Passed unchanged to each sign-up and sign-in request.
     */
    private boolean performMerge;

    View enterName;
    View loginByMail;
    EditText enterNameEditText;
    EditText enterPasswordEditText;
    EditText loginByMailPassword;
    TextView loginRecoverPassword;

    Button finishRegister;

    View welcomeView;

    TextView welcomeTitle;

    TextView welcomeHint;

    Button welcomeClose;

    TextInputLayout loginByMailPasswordInputLayout;

    Toolbar toolbar;

    UserManager userManager;

    public RegisterFromPhoneOrEmailFragment() {
        // Required empty public constructor
    }

    /**
     * The four values go into the arguments so that they survive re-creation of the fragment, and
     * onCreate reads them back from there.
     */
    public static RegisterFromPhoneOrEmailFragment newInstance(String phoneOrEmail, boolean isPhone, boolean isRegister, boolean isCodeExists, boolean performMerge) {
        RegisterFromPhoneOrEmailFragment fragment = new RegisterFromPhoneOrEmailFragment();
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
        menu.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set. A fragment created without newInstance fails here with a
        // NullPointerException.
        this.phoneOrEmail = getArguments().getString(EXTRA_PHONE_OR_EMAIL);
        this.isPhone = getArguments().getBoolean(EXTRA_IS_PHONE);
        this.isRegister = getArguments().getBoolean(EXTRA_IS_REGISTER);
        this.performMerge = getArguments().getBoolean(EXTRA_PERFORM_MERGE);
        // Taken once here and used later to save the token to preferences.
        userManager = AppWrapper.INSTANCE.getUserManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_register_email_phone, container, false);

        enterName = view.findViewById(R.id.enterName);
        loginByMail = view.findViewById(R.id.loginByMail);
        enterNameEditText = (EditText) view.findViewById(R.id.enterNameEditText);
        enterPasswordEditText = (EditText) view.findViewById(R.id.enterPasswordEditText);
        loginByMailPassword = (EditText) view.findViewById(R.id.loginByMailPassword);
        loginRecoverPassword = (TextView) view.findViewById(R.id.loginRecoverPassword);
        finishRegister = (Button) view.findViewById(R.id.finishRegister);

        welcomeView = view.findViewById(R.id.welcome);
        welcomeTitle = (TextView) view.findViewById(R.id.welcomeTitle);
        welcomeHint = (TextView) view.findViewById(R.id.welcomeHint);
        welcomeClose = (Button) view.findViewById(R.id.welcomeClose);
        loginByMailPasswordInputLayout = (TextInputLayout) view.findViewById(R.id.loginByMailPasswordInputLayout);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        welcomeClose.setOnClickListener((v) -> onWelcomeClose());
        finishRegister.setOnClickListener((v) -> onFinishRegister());
        view.findViewById(R.id.finishLoginByMail).setOnClickListener((v) -> onFinishLoginByMail());
        view.findViewById(R.id.loginRecoverPassword).setOnClickListener((v) -> onLoginRecoverPassword());

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (isRegister) {
            toolbar.setTitle(R.string.title_register);
        } else {
            toolbar.setTitle(R.string.title_login);
        }

        // Must run after the views are looked up, because it toggles their visibility and focus.
        prepareLayout(view);

        // Collapses double spaces in the name; the flag skips the change caused by setText itself.
        enterNameEditText.addTextChangedListener(new TextWatcher() {
            // Set just before setText, whose own change event clears it again instead of editing.
            // Example: typing a second space in "Ann  " gives "Ann ". With three spaces in a row,
            // replaceAll matches the first pair only, so "a   b" becomes "a  b" and the next
            // keystroke collapses it again.
            boolean isInEditMode = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isInEditMode) {
                    if (s.toString().contains("  ")) {
                        isInEditMode = true;
                        enterNameEditText.setText(s.toString().replaceAll("  ", " "));
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // let typing continue.
                        enterNameEditText.setSelection(enterNameEditText.length());
                    }
                } else {
                    isInEditMode = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty password shows the length error and disables the finish button; any
                // non-empty text re-enables it. The button keeps its layout state until the first
                // edit.
                if (s.toString().isEmpty()) {
                    enterPasswordEditText.setError(getActivity().getString(R.string.enter_password_length_error));
                    finishRegister.setEnabled(false);
                } else {
                    finishRegister.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        loginByMailPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error that checkAndShowWrongPassword put on the layout, so a
                // stale wrong-password message disappears once the user types.
                loginByMailPasswordInputLayout.setError(null);
            }

        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so that the field focused in prepareLayout can be typed into
        // at once.
        imm.toggleSoftInputFromWindow(
                view.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onDestroyView() {
        // This screen installs its own toolbar as the action bar, so the activity toolbar is made
        // visible again when the view goes away.
        getActivityToolbar().setVisibility(View.VISIBLE);
        super.onDestroyView();
    }


    private void prepareLayout(View v) {
        // Shows exactly one of the two sections and focuses its input. The other section keeps the
        // visibility set in the layout.
        if (isRegister) {
            enterName.setVisibility(View.VISIBLE);
            enterNameEditText.requestFocus();
        } else {
            loginByMail.setVisibility(View.VISIBLE);
            loginByMailPassword.requestFocus();

        }
    }

    private boolean checkNameFilled() {
        if (!isRegister) return true;
        return checkFieldFilled(R.id.name, R.string.enter_name_error);
    }

    private void showDeviceExceededScreen() {
        addFragmentWithBackStack(TooManyDevicesFragment.newInstance());
    }

    /**
     * Looks the view up by id in this fragment's root and casts it to TextView, so the view must
     * exist and be a TextView. Empty text, or text reduced to an empty string, sets the error and
     * returns false.
     */
    private boolean checkFieldFilled(int layoutId, int errorId) {
        TextView textView = (TextView) getView().findViewById(layoutId);
        if (TextUtils.isEmpty(textView.getText().toString())) {
            textView.setError(getActivity().getString(errorId));
            return false;
        }
        return true;
    }

    /**
     * Order matters: analytics goes first, then the token is saved to preferences, and only then
     * is the profile requested.
     */
    private void onRegistrationOrLoginCompleted(String token, String userName) {
        if (isRegister) {
            sendAnalyticsRegistrationCompleted();
        } else {
            sendAnalyticsSignInCompleted();
        }
        userManager.saveToPreferences(token);
        sendGetProfileRequest();
    }

    /**
     * On success, loading is hidden, the profile is mapped to the old user model and set as the
     * app user, the user dialog is shown and the activity toolbar is made visible. Each mode sends
     * two Mindbox events, both ending with mobileEditData. On failure a toast shows the error
     * message, although the token has already been saved by then.
     */
    private void sendGetProfileRequest() {
        Disposable disposable = ApiSdk.INSTANCE
                .getProfile()
                .subscribe(profile -> {
                            hideLoading();
                            AppWrapper.INSTANCE.setUser(MapperKt.toOldUser(profile));
                            showUserDialog();
                            getActivityToolbar().setVisibility(View.VISIBLE);
                            if (isRegister) {
                                sendMindboxEvent(
                                        MindboxRepository.INSTANCE.signUp()
                                );
                                sendMindboxEvent(
                                        MindboxRepository.INSTANCE.mobileEditData()
                                );
                            } else {
                                sendMindboxEvent(
                                        MindboxRepository.INSTANCE.signIn()
                                );
                                sendMindboxEvent(
                                        MindboxRepository.INSTANCE.mobileEditData()
                                );
                            }
                            // Two pops close this screen and the one below it. They are skipped if
                            // the fragment was detached while the request ran.
                            if (isAdded()) {
                                getFragmentManager().popBackStack();
                                getFragmentManager().popBackStack();
                            }
                        }, (e) -> {
                            hideLoading();
                            Toast.makeText(AppWrapper.INSTANCE.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        });
        compositeDisposable.add(disposable);
    }

    private void sendAnalyticsSignInCompleted() {
        // The analytics label records whether a phone number or an email address was used; the
        // action stays login.
        if (isPhone) {
             FirebaseAnalyticRepository.INSTANCE.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_phone));
            AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_phone));
        } else {
             FirebaseAnalyticRepository.INSTANCE.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_email));
            AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_email));
        }
    }

    private void sendAnalyticsRegistrationCompleted() {
        // Same split as sign-in, but with the register action and the sign-up event.
        if (isPhone) {
             FirebaseAnalyticRepository.INSTANCE.sendAuthCategory(getString(R.string.analytics_action_auth_register), getString(R.string.analytics_label_auth_phone));
            AnalyticsUtil.sendSignUpToFabric(getString(R.string.analytics_label_auth_phone));
        } else {
             FirebaseAnalyticRepository.INSTANCE.sendAuthCategory(getString(R.string.analytics_action_auth_register), getString(R.string.analytics_label_auth_email));
            AnalyticsUtil.sendSignUpToFabric(getString(R.string.analytics_label_auth_email));
        }
    }


    /**
     * Opens the device's email app through the APP_EMAIL category. If no app resolves, only a
     * toast appears and the screen stays.
     */
    private void onWelcomeClose() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_EMAIL);
        if (intent.resolveActivity(AppWrapper.INSTANCE.getContext().getPackageManager()) != null) {
            startActivity(intent);
            getActivityToolbar().setVisibility(View.VISIBLE);

            // Leaves this screen and the one below it, as after a successful login.
            getFragmentManager().popBackStack();
            getFragmentManager().popBackStack();
        } else {
            Toast.makeText(AppWrapper.INSTANCE.getContext(), R.string.email_app_not_found, Toast.LENGTH_SHORT).show();
        }

    }

    private void onFinishRegister() {
        // Both fields are looked up by their EditText ids, so the error lands on the field that is
        // empty.
        if (!checkFieldFilled(R.id.enterNameEditText, R.string.enter_name_error)) return;
        if (!checkFieldFilled(R.id.enterPasswordEditText, R.string.enter_password_error)) return;

        if (enterPasswordEditText.getText().toString().isEmpty()) {
            enterPasswordEditText.setError(getActivity().getString(R.string.enter_password_length_error));
            return;
        }
        // The keyboard is closed before the request so that the loading indicator and any error
        // stay visible.
        closeKeyboard();
        if (isPhone) {
            registerByPhone();
        } else {
            registerByEmail();
        }
    }

    /**
     * The name and password are read before the call, and the lambdas capture them. The token is
     * stored on the current user before the shared completion path runs.
     */
    private void registerByEmail() {
        showLoading();
        String name = enterNameEditText.getText().toString();
        String password = enterPasswordEditText.getText().toString();
        Disposable disposable = ApiSdk.INSTANCE
                .signUpByEmail(phoneOrEmail, name, password, performMerge)
                .subscribe(
                        (token) -> {
                            hideLoading();
                            String tokenValue = token.getToken();
                            User.Companion.getCurrent().setToken(tokenValue);
                            Log.d(TAG, "onFinishRegister: token received");
                            onRegistrationOrLoginCompleted(tokenValue, name);
                        },
                        (e) -> {
                            hideLoading();
                            String errorMessage = e.getMessage();
                            // Both known server messages are replaced with the local password
                            // text. Any other message is shown as it is, and a null message clears
                            // the field error.
                            if ("Wrong password".equals(errorMessage) || "closed".equals(errorMessage)) {
                                errorMessage = getString(R.string.enter_password_length_error);
                            }
                            enterPasswordEditText.setError(errorMessage);
                        });
        compositeDisposable.add(disposable);
    }

    /**
     * Same flow as registerByEmail, but using the phone sign-up endpoint.
     */
    private void registerByPhone() {
        showLoading();
        String name = enterNameEditText.getText().toString();
        String password = enterPasswordEditText.getText().toString();
        Disposable disposable = ApiSdk.INSTANCE
                .signUpByPhone(phoneOrEmail, name, password, performMerge)
                .subscribe(
                        (token) -> {
                            hideLoading();
                            String tokenValue = token.getToken();
                            User.Companion.getCurrent().setToken(tokenValue);
                            Log.d(TAG, "onFinishRegister: token received");
                            onRegistrationOrLoginCompleted(tokenValue, name);
                        },
                        (e) -> {
                            hideLoading();
                            String errorMessage = e.getMessage();
                            if ("Wrong password".equals(errorMessage) || "closed".equals(errorMessage)) {
                                errorMessage = getString(R.string.enter_password_length_error);
                            }
                            enterPasswordEditText.setError(errorMessage);
                        });
        compositeDisposable.add(disposable);
    }


    /**
     * Despite the name, this handles both sign-in kinds and picks one by isPhone. Only the
     * password is checked, since the identifier came from the earlier screen.
     */
    private void onFinishLoginByMail() {
        if (!checkFieldFilled(R.id.loginByMailPassword, R.string.enter_password_error)) return;
        if (isPhone) {
            signInByPhone();
        } else {
            signInByEmail();
        }

    }

    /**
     * Passes an empty user name on completion, because login mode has no name field.
     */
    private void signInByEmail() {
        showLoading();
        String password = loginByMailPassword.getText().toString();
        Disposable disposable = ApiSdk.INSTANCE
                .signInByEmail(phoneOrEmail, password, performMerge)
                .subscribe(
                        (token) -> {
                            hideLoading();
                            String tokenValue = token.getToken();
                            User.Companion.getCurrent().setToken(tokenValue);
                            Log.d(TAG, "onFinishRegister: token received");
                            onRegistrationOrLoginCompleted(tokenValue, "");
                        },
                        (e) -> {
                            hideLoading();
                            checkAndShowWrongPassword(e);
                        });
        compositeDisposable.add(disposable);
    }

    /**
     * Shared by both sign-in paths. A device limit reached opens the too-many-devices screen; the
     * two known server messages become the wrong-password text, and any other message is shown
     * unchanged. The error goes on the input layout rather than on
     * the field.
     */
    private void checkAndShowWrongPassword(Throwable e) {
        String errorMessage = e.getMessage();
        // The device-limit message is matched ignoring case. A null message passes both checks and
        // clears the layout error.
        if ("device_limit_exceeded".equalsIgnoreCase(errorMessage)) {
            showDeviceExceededScreen();
            return;
        }
        if ("Wrong password".equals(errorMessage) || "closed".equals(errorMessage)) {
            errorMessage = getString(R.string.wrong_password);
        }
        loginByMailPasswordInputLayout.setError(errorMessage);
    }

    /**
     * Same flow as signInByEmail, but using the phone sign-in endpoint.
     */
    private void signInByPhone() {
        showLoading();
        String password = loginByMailPassword.getText().toString();
        Disposable disposable = ApiSdk.INSTANCE
                .signInByPhone(phoneOrEmail, password, performMerge)
                .subscribe(
                        (token) -> {
                            hideLoading();
                            String tokenValue = token.getToken();
                            User.Companion.getCurrent().setToken(tokenValue);
                            Log.d(TAG, "onFinishRegister: token received");
                            onRegistrationOrLoginCompleted(tokenValue, "");
                        },
                        (e) -> {
                            hideLoading();
                            checkAndShowWrongPassword(e);
                        });
        compositeDisposable.add(disposable);

    }


    /**
     * Opens the matching reset screen on top of this one and passes the same identifier.
     */
    private void onLoginRecoverPassword() {
        if (isPhone) {
            addFragmentWithBackStack(ResetPasswordByPhoneFragment.newInstance(phoneOrEmail));
        } else {
            addFragmentWithBackStack(ResetPasswordByEmailFragment.newInstance(phoneOrEmail));
        }
    }

}
