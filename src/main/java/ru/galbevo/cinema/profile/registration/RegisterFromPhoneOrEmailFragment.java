/*
 * Second step of phone-or-email authentication. From its arguments the fragment shows either a
 * name-and-password registration form or a password-only login form, then validates the input and
 * calls the matching ApiSdk sign-up or sign-in request. A token from any of the four requests goes
 * to onRegistrationOrLoginCompleted, which records analytics, saves the token and fetches the
 * profile. When the profile arrives, the fragment sets the global user, sends events and pops two
 * back-stack entries. isPhone and isRegister are read once in onCreate and then choose the form,
 * the request, the titles and the analytics labels.
 */
package ru.galbevo.cinema.profile.registration;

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

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.smart.mindbox.MindboxRepository;
import ru.galbevo.cinema.profile.BaseProfileFragment;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.common.models.auth.UserManager;

public class RegisterFromPhoneOrEmailFragment extends BaseProfileFragment {
    /**
     * Argument keys that newInstance writes and onCreate reads back; both sides must use the same
     * constants.
     */
    public static final String EXTRA_PHONE_OR_EMAIL = "phoneOrEmail";
    public static final String EXTRA_IS_PHONE = "isPhone";
    public static final String EXTRA_IS_REGISTER = "isRegister";
    public static final String EXTRA_PERFORM_MERGE = "performMerge";
    public static final String TAG = RegisterFromPhoneOrEmailFragment.class.getSimpleName();

    /** Phone number or email address */
    private String phoneOrEmail;
    /**
     * Selects between the phone and email requests, the reset-password screen and the analytics
     * label.
     */
    private boolean isPhone;
    /**
     * Selects the form shown, the toolbar title, the analytics action and which events are sent
     * after the profile loads.
     */
    private boolean isRegister;
    /**
     * Passed unchanged to every sign-up and sign-in request.
     */
    private boolean performMerge;

    private String enteredPin;

    /**
     * Form containers; prepareLayout makes exactly one of them visible, depending on isRegister.
     */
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

    /**
     * Taken from ApplicationWrapper in onCreate; it receives the token once authentication
     * succeeds.
     */
    UserManager userManager;

    /**
     * Стартует фрагмент, завершающий регистрацию
     *
     * @param phoneOrEmail Phone number or email address
     * @param isPhone true if register by phone number
     * @param isRegister true if performing registration, false if performing login
     * @param isCodeExists not used
     * @param performMerge True if performing merge of another account on registration
     */
    public static RegisterFromPhoneOrEmailFragment newInstance(String phoneOrEmail, boolean isPhone,
                                                               boolean isRegister, boolean isCodeExists,
                                                               boolean performMerge) {
        RegisterFromPhoneOrEmailFragment fragment = new RegisterFromPhoneOrEmailFragment();
        // The capacity matches the four entries stored below; isCodeExists is not put into the
        // bundle.
        Bundle args = new Bundle(4);
        args.putString(EXTRA_PHONE_OR_EMAIL, phoneOrEmail);
        args.putBoolean(EXTRA_IS_PHONE, isPhone);
        args.putBoolean(EXTRA_IS_REGISTER, isRegister);
        args.putBoolean(EXTRA_PERFORM_MERGE, performMerge);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the arguments exist, so the fragment must be created through newInstance; a
        // fragment built without arguments would fail here.
        Bundle extras = getArguments();
        phoneOrEmail = extras.getString(EXTRA_PHONE_OR_EMAIL);
        isPhone = extras.getBoolean(EXTRA_IS_PHONE);
        isRegister = extras.getBoolean(EXTRA_IS_REGISTER);
        performMerge = extras.getBoolean(EXTRA_PERFORM_MERGE);

        userManager = ApplicationWrapper.getUserManager();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Empties whatever options items were added before this call, so no menu actions appear
        // for this screen.
        menu.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_register_email_phone, container, false);
        // Must run before the code below, since it fills toolbar, the form fields and the click
        // handlers through the generated binder.
        ButterKnife.bind(this, view);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (isRegister) {
            toolbar.setTitle(R.string.title_register);
        } else {
            toolbar.setTitle(R.string.title_login);
        }

        // Runs after binding because it uses the bound containers and edit texts.
        prepareLayout(view);

        enterNameEditText.addTextChangedListener(new TextWatcher() {
            // Guards against re-entry: setText below fires onTextChanged again, and the flag makes
            // that nested call only reset itself. For example, typing "Anna  Lee" becomes "Anna
            // Lee", and the nested call clears the flag.
            boolean isInEditMode = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!isInEditMode) {
                    if (charSequence.toString().contains("  ")) {
                        isInEditMode = true;
                        enterNameEditText.setText(charSequence.toString().replaceAll("  ", " "));
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // let typing continue naturally.
                        enterNameEditText.setSelection(enterNameEditText.length());
                    }
                } else {
                    isInEditMode = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        enterPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every change: an empty password shows the error and disables
                // finishRegister, and any non-empty text enables it again.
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
                // Clears the server error that checkAndShowWrongPassword set as soon as the user
                // edits the password.
                loginByMailPasswordInputLayout.setError(null);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Show keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard up for the field that prepareLayout focused.
        imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onDestroyView() {
        // Makes the activity's own toolbar visible again before the base class tears the view
        // down.
        getActivityToolbar().setVisibility(View.VISIBLE);

        super.onDestroyView();
    }

    /**
     * Prepare layout - choose what layout to display (entering name and password or entering login password)
     */
    private void prepareLayout(View view) {
        // Registration shows the name-and-password form with focus on the name. Login shows only
        // the password form, because the address is already known from the arguments.
        if (isRegister) {
            enterName.setVisibility(View.VISIBLE);
            enterNameEditText.requestFocus();
        } else {
            loginByMail.setVisibility(View.VISIBLE);
            loginByMailPassword.requestFocus();
        }
    }

    /**
     * Call when clicked End of registration button - validates data and call corresponding action
     */
    public void onFinishRegister(View view) {
        // A single & instead of && runs both checks, so both empty fields get their error at once.
        // With both empty, two errors appear and the method returns.
        if (checkFieldFilled(R.id.enterNameEditText, R.string.enter_name_error) &
                checkFieldFilled(R.id.enterPasswordEditText, R.string.enter_password_error)) {
            if (enterPasswordEditText.getText().toString().isEmpty()) {
                enterPasswordEditText.setError(getActivity().getString(R.string.enter_password_length_error));
                return;
            }
        } else {
            return;
        }

        // The keyboard is closed before any request starts, whichever branch runs.
        closeKeyboard();

        if (isPhone) {
            registerByPhone();
        } else {
            registerByEmail();
        }
    }

    public void onFinishLoginByMail(View view) {
        // Login needs only the password; phoneOrEmail comes from the arguments.
        if (!checkFieldFilled(R.id.loginByMailPassword, R.string.enter_password_error)) {
            return;
        }

        if (isPhone) {
            signInByPhone();
        } else {
            signInByEmail();
        }
    }

    public void onLoginRecoverPassword(View view) {
        if (isPhone) {
            // The reset screen is pushed on the back stack with the same address, so back returns
            // to this form.
            addFragmentWithBackStack(ResetPasswordByPhoneFragment.newInstance(phoneOrEmail));
        } else {
            addFragmentWithBackStack(ResetPasswordByEmailFragment.newInstance(phoneOrEmail));
        }
    }

    public void onWelcomeClose(View view) {
        // ACTION_MAIN with CATEGORY_APP_EMAIL opens a mail app's main screen. resolveActivity
        // checks that one exists first, because startActivity would throw without a matching
        // activity.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_APP_EMAIL);
        if (i.resolveActivity(ApplicationWrapper.getContext().getPackageManager()) != null) {
            startActivity(i);

            getActivityToolbar().setVisibility(View.VISIBLE);
            // The two pops remove this fragment's entry and the one beneath it.
            getFragmentManager().popBackStack();
            getFragmentManager().popBackStack();
        } else {
            Toast.makeText(ApplicationWrapper.getContext(), R.string.email_app_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks fields with passed id for filled and display error if not
     *
     * @param fieldId id of {@link TextView}
     * @param errorStringResId String id for error message if field is empty
     * @return {@code true} if field is filled and {@code false} otherwise
     */
    private boolean checkFieldFilled(@IdRes int fieldId, @StringRes int errorStringResId) {
        // Needs a live view from getView. Casting to TextView also covers the EditText fields, and
        // an empty string counts as not filled.
        TextView field = (TextView) getView().findViewById(fieldId);

        if (TextUtils.isEmpty(field.getText().toString())) {
            field.setError(getActivity().getString(errorStringResId));
            return false;
        }

        return true;
    }

    /**
     * Checks name field is filled when registering, display error if not
     *
     * @return {@code true} if the field is filled or not needed
     */
    private boolean checkNameFilled() {
        if (!isRegister) {
            // Name not needed
            return true;
        }

        return checkFieldFilled(R.id.name, R.string.enter_name_error);
    }

    /**
     * Creates user and registers by phone and password
     */
    private void registerByPhone() {
        // Both callbacks call hideLoading; on success the token then goes through
        // onRegistrationOrLoginCompleted with the entered name.
        showLoading();

        final String fullName = enterNameEditText.getText().toString();
        final String password = enterPasswordEditText.getText().toString();
        Disposable disposable = ApiSdk.INSTANCE.signUpByPhone(phoneOrEmail, fullName, password, performMerge)
                .subscribe(token -> {
                    hideLoading();
                    String userToken = token.getToken();
                    Log.d(TAG, "onFinishRegister: token received");
                    onRegistrationOrLoginCompleted(userToken, fullName);
                }, ex -> {
                    hideLoading();
                    String message = ex.getMessage();
                    // Server messages "Wrong password" and "closed" are replaced by the
                    // password-length text, and any other message is shown as-is on the password
                    // field.
                    if ("Wrong password".equals(message) || "closed".equals(message)) {
                        message = getString(R.string.enter_password_length_error);
                    }
                    enterPasswordEditText.setError(message);
                });
        // The subscription is kept in the base class's compositeDisposable along with the others.
        compositeDisposable.add(disposable);
    }

    /**
     * Creates user and registers by email and password
     */
    private void registerByEmail() {
        showLoading();

        final String fullName = enterNameEditText.getText().toString();
        final String password = enterPasswordEditText.getText().toString();
        // Same flow as registerByPhone, but through the email sign-up request.
        Disposable disposable = ApiSdk.INSTANCE.signUpByEmail(phoneOrEmail, fullName, password, performMerge)
                .subscribe(token -> {
                    hideLoading();
                    String userToken = token.getToken();
                    Log.d(TAG, "onFinishRegister: token received");
                    onRegistrationOrLoginCompleted(userToken, fullName);
                }, ex -> {
                    hideLoading();
                    String message = ex.getMessage();
                    if ("Wrong password".equals(message) || "closed".equals(message)) {
                        message = getString(R.string.enter_password_length_error);
                    }
                    enterPasswordEditText.setError(message);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Registration by phone or e-mail, login by phone or e-mail. On success sends analytics, saves token
     * and requests user profile
     *
     * @param userToken User token from server
     */
    private void onRegistrationOrLoginCompleted(String userToken, String fullName) {
        // The analytics action depends on isRegister and the label on isPhone. The token is saved
        // to preferences before the profile request is sent.
        if (isRegister) {
            sendAnalyticsRegistrationCompleted();

        } else {
            sendAnalyticsSignInCompleted();
        }

        userManager.saveToPreferences(userToken);
        sendGetProfileRequest();
    }

    /**
     * Sends request to get full user profile information to display
     */
    private void sendGetProfileRequest() {
        // On success the profile is converted into ApplicationWrapper.user, the user dialog is
        // shown and the activity toolbar restored. Then two events are sent: sign-up or sign-in,
        // followed by mobileEditData.
        Disposable disposable = ApiSdk.INSTANCE.getProfile()
                .subscribe(profile -> {
                    hideLoading();
                    ApplicationWrapper.user = MapperKt.toOldUser(profile);
                    showUserDialog();
                    getActivityToolbar().setVisibility(View.VISIBLE);
                    if (isRegister) {
                        sendMindboxEvent(MindboxRepository.INSTANCE.signUp());
                        sendMindboxEvent(MindboxRepository.INSTANCE.mobileEditData());
                    } else {
                        sendMindboxEvent(MindboxRepository.INSTANCE.signIn());
                        sendMindboxEvent(MindboxRepository.INSTANCE.mobileEditData());
                    }
                    // Skips popping when the fragment was already removed while the profile
                    // request was running, because its fragment manager would then be unavailable.
                    if (isAdded()) {
                        // Clean up back stack and finish
                        getFragmentManager().popBackStack();
                        getFragmentManager().popBackStack();
                    }
                }, ex -> {
                    hideLoading();
                    // On failure only a toast with the exception message appears; the token saved
                    // earlier stays in preferences.
                    Toast.makeText(ApplicationWrapper.getContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);
    }

    private void sendAnalyticsSignInCompleted() {
        if (isPhone) {
            // Login analytics: the auth category event and the login event both use the phone or
            // email label chosen by isPhone.
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_phone));
            AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_phone));
        } else {
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_email));
            AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_email));
        }
    }

    private void sendAnalyticsRegistrationCompleted() {
        if (isPhone) {
            // Registration analytics mirror the login ones, using the register action and sign-up
            // event.
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_register), getString(R.string.analytics_label_auth_phone));
            AnalyticsUtil.sendSignUpToFabric(getString(R.string.analytics_label_auth_phone));
        } else {
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_register), getString(R.string.analytics_label_auth_email));
            AnalyticsUtil.sendSignUpToFabric(getString(R.string.analytics_label_auth_email));
        }
    }

    /**
     * Show fragment to display devices list exceeded error
     */
    private void showDeviceExceededScreen() {
        addFragmentWithBackStack(TooManyDevicesFragment.newInstance());
    }

    private void signInByPhone() {
        showLoading();

        final String password = loginByMailPassword.getText().toString();
        Disposable disposable = ApiSdk.INSTANCE.signInByPhone(phoneOrEmail, password, performMerge)
                .subscribe(token -> {
                    hideLoading();
                    String userToken = token.getToken();
                    // Also writes the token to User.getCurrent() before completion. An empty name
                    // is passed because the login form has no name field.
                    User.getCurrent().token = userToken;
                        Log.d(TAG, "onFinishRegister: token received");
                        onRegistrationOrLoginCompleted(userToken, "");
                }, ex -> {
                    hideLoading();
                    // Errors go to the input layout rather than the edit text, and the watcher
                    // clears them on the next edit.
                    checkAndShowWrongPassword(ex);
                });
        compositeDisposable.add(disposable);
    }

    private void signInByEmail() {
        showLoading();

        final String password = loginByMailPassword.getText().toString();
        Disposable disposable = ApiSdk.INSTANCE.signInByEmail(phoneOrEmail, password, performMerge)
                .subscribe(token -> {
                    hideLoading();
                    String userToken = token.getToken();
                    // Same as signInByPhone, with the email sign-in request.
                    User.getCurrent().token = userToken;
                    Log.d(TAG, "onFinishRegister: token received");
                    onRegistrationOrLoginCompleted(userToken, "");
                }, ex -> {
                    hideLoading();
                    checkAndShowWrongPassword(ex);
                });
        compositeDisposable.add(disposable);
    }

    private void checkAndShowWrongPassword(Throwable error) {
        String message = error.getMessage();
        // Maps the same two server messages as registration, but to the wrong-password text; any
        // other message is shown unchanged.
        if ("Wrong password".equals(message) || "closed".equals(message)) {
            message = getString(R.string.wrong_password);
        }
        loginByMailPasswordInputLayout.setError(message);
    }
}
