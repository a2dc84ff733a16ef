/*
 * Drives the profile login and registration screen, where the user types an email or phone or
 * picks a social or Google sign-in. While typing, input longer than three characters that passes
 * silent validation starts a server existence check, and the result relabels the main button as
 * enter or register. Every action first goes through showPeformMergeFragment: when the user has
 * favorites it adds PerformMergeFragment and stores the callback in pendingRegisterAction, and
 * otherwise it runs the callback at once with false. The email or phone path re-checks existence
 * and opens RegisterFromPhoneOrEmailFragment, social buttons open RegisterSocialNetworksFragment,
 * and Google sign-in returns through onActivityResult into Firebase authentication.
 */
package ru.galbevo.smart.profile.registration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.RunnableWithParam;
import ru.galbevo.smart.api.auth.model.UserExistsResponse;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.player.widget.BlurredImage;
import ru.galbevo.smart.profile.BaseProfileFragmentFirstLevel;
import ru.galbevo.smart.profile.about.UserLicenceFragment;
import ru.galbevo.smart.utils.AnalyticsUtil;

public class RegisterLoginFragment extends BaseProfileFragmentFirstLevel {

    public static String TAG = "RegisterLoginFragment";

    /**
     * Argument key for whether the user already has favorites; onCreate reads it, and
     * showPeformMergeFragment uses it to decide whether to ask about merging.
     */
    public static final String EXTRA_USER_HAS_FAVORITES = "userHasFavorites";

    /**
     * Request code that onActivityResult matches to route the Google sign-in result; it must
     * differ from PERFORM_MERGE_DIALOG.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request code that onActivityResult matches to read the merge screen's answer.
     */
    private static final int PERFORM_MERGE_DIALOG = 10123;

    private GoogleSignInClient mGoogleSignInClient;

    private FirebaseAuth mAuth;

    /**
     * Flow saved while the merge screen is open, so onActivityResult can resume it with the
     * answer; it is only set when userHasFavorites is true.
     */
    private RunnableWithParam<Boolean> pendingRegisterAction;

    Button registerOrLogin;

    EditText emailOrPhone;

    TextView licenseTextView;

    /**
     * The flag goes into the arguments bundle, so it survives fragment recreation and is read back
     * in onCreate.
     */
    public static RegisterLoginFragment newInstance(boolean userHasFavorites) {
        RegisterLoginFragment fragment = new RegisterLoginFragment();
        Bundle bundle = new Bundle(1);
        bundle.putBoolean(EXTRA_USER_HAS_FAVORITES, userHasFavorites);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean userHasFavorites;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops every item the activity contributed, so this screen shows no options menu.
        menu.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so this fragment must be created through
        // newInstance.
        userHasFavorites = getArguments().getBoolean(EXTRA_USER_HAS_FAVORITES);

        // The ID token is what firebaseAuthWithGoogle hands on.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // The client and the Firebase instance are built once here; signIn and
        // firebaseAuthWithGoogle reuse them.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        mAuth = FirebaseAuth.getInstance();
        ((MainActivity) getActivity()).hideBottomMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseAnalyticRepository.INSTANCE.sendScreen(getString(R.string.analytics_screen_profile_login));
        View v = inflater.inflate(R.layout.fragment_profile_register_login, container, false);
        registerOrLogin = (Button) v.findViewById(R.id.registerOrLogin);
        emailOrPhone = (EditText) v.findViewById(R.id.emailOrPhone);
        licenseTextView = (TextView) v.findViewById(R.id.licenseTextView);
        // Must run after the views above are bound, because it attaches listeners to
        // registerOrLogin and licenseTextView.
        initClickListeners(v);
        ImageView blurredImage = (ImageView) v.findViewById(R.id.login_background);
        blurredImage.setImageBitmap(new BlurredImage(getContext()).getBlurredBitmap());

        emailOrPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Set underline for license text view
        licenseTextView.setPaintFlags(licenseTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        emailOrPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks start only above three characters: "a@b" (3) makes no request, while
                // "a@b." (4) can. validateInput(false) then drops text that is neither email nor
                // phone without flagging the field, so each qualifying keystroke sends one
                // existence request.
                if (s.length() > 3) {
                    if (validateInput(false)) {
                        validateText();
                    }
                }
            }
        });

        return v;
    }

    /**
     * Receives typing-time existence results. A null response leaves the button label unchanged;
     * otherwise existing users see the enter label and new users see the register label.
     */
    private RunnableWithParam<UserExistsResponse> changeButtonRegisterOrLogin = new RunnableWithParam<UserExistsResponse>() {
        @Override
        public void run(UserExistsResponse param) {
            if (param == null) {
                return;
            }
            if (param.exists) {
                registerOrLogin.setText(R.string.enter);
            } else {
                registerOrLogin.setText(R.string.register);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PERFORM_MERGE_DIALOG) {
            // Any result code other than RESULT_OK, including a cancel, counts as declining the
            // merge.
            boolean result = resultCode == Activity.RESULT_OK;
            if (pendingRegisterAction != null) {
                pendingRegisterAction.run(result);
            }
        }
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Only a successfully resolved Google account reaches Firebase. An ApiException is
                // just logged, and the screen stays as it is.
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w(TAG, "Google sign in failed", e);
            }
        }
    }

    /**
     * Shared gate for every sign-in path: the callback always receives the merge decision, either
     * later through onActivityResult or immediately.
     */
    private void showPeformMergeFragment(RunnableWithParam<Boolean> callback) {
        if (userHasFavorites) {
            this.pendingRegisterAction = callback;
            addFragmentWithBackStack(PerformMergeFragment.newInstance(callback));
        } else {
            // With no favorites there is nothing to merge, so the flow continues synchronously
            // with false.
            callback.run(false);
        }
    }

    /**
     * Receives the merge answer as its argument. The email test runs first, so text that matches
     * both patterns is treated as email. Only phone input is reformatted before lookup.
     */
    private void registerOverEmailOrPhone(Boolean performMerge) {
        String text = emailOrPhone.getText().toString().toLowerCase();
        boolean isPhone = false;

        if (!isEmail(text)) {
            if (isPhone(text)) {
                isPhone = true;
                text = formatPhoneNumber(text);
            }
        }

        registerOverEmailOrPhone(text, isPhone, performMerge);
    }

    /**
     * Typing-time classifier that tests phone before email, the reverse of the order used on
     * submit. Text that is neither resets the button to the combined enter-or-register label.
     */
    private void validateText() {
        String text = emailOrPhone.getText().toString().toLowerCase();
        Log.d("validateText", "validateText = " + text);

        if (text.isEmpty()) {
            return;
        }

        if (isPhone(text)) {
            checkUserExists(true, formatPhoneNumber(text), changeButtonRegisterOrLogin);
        } else if (isEmail(text)) {
            checkUserExists(false, text, changeButtonRegisterOrLogin);
        } else {
            registerOrLogin.setText(R.string.enter_or_register);
        }
    }

    /**
     * With hardValidation true, failures also set an error message on the field; with false, the
     * result is returned silently. Input is rejected when it is empty or when it is neither an
     * email nor a phone.
     */
    private boolean validateInput(boolean hardValidation) {
        String text = emailOrPhone.getText().toString();

        if (text.isEmpty()) {
            if (hardValidation) {
                emailOrPhone.setError(getActivity().getString(R.string.email_or_phone_empty_error));
            }
            return false;
        } else {
            if (!isEmail(text) && !isPhone(text)) {
                if (hardValidation) {
                    emailOrPhone.setError(getActivity().getString(R.string.email_or_phone_validation_error));
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Repeats the existence lookup at submit time, so the next screen receives fresh data; the
     * "new user" flag passed on is the negation of response.exists.
     */
    private void registerOverEmailOrPhone(final String emailOrPhone, final boolean isPhone, final Boolean performMerge) {
        checkUserExists(isPhone, emailOrPhone, response ->
                addFragmentWithBackStack(RegisterFromPhoneOrEmailFragment.newInstance(emailOrPhone,
                        isPhone, !response.exists, response.codeExists, performMerge)));
    }

    /**
     * Both branches differ only in the API endpoint. Each wraps the boolean result in a
     * UserExistsResponse with exists set, and keeps the subscription in the base class's
     * compositeDisposable.
     */
    private void checkUserExists(boolean isPhone, String emailOrPhone, final RunnableWithParam<UserExistsResponse> callback) {
        if (isPhone) {
            Disposable d = ApiSdk.INSTANCE.checkUserExistsByPhone(emailOrPhone).subscribe(booleanResult -> {
                final boolean result = booleanResult.getResult();
                Log.d(TAG, "checkUserExists: result: " + result);
                UserExistsResponse userExistsResponse = new UserExistsResponse();
                userExistsResponse.exists = result;
                callback.run(userExistsResponse);
            }, e -> {
                // On error the callback never runs, so the button label stays and no screen is
                // opened.
                onCheckUserExistsError(e);
            });
            compositeDisposable.add(d);
        } else {
            Disposable d = ApiSdk.INSTANCE.checkUserExistsByEmail(emailOrPhone).subscribe(booleanResult -> {
                final boolean result = booleanResult.getResult();
                Log.d(TAG, "checkUserExists: result: " + result);
                UserExistsResponse userExistsResponse = new UserExistsResponse();
                userExistsResponse.exists = result;
                callback.run(userExistsResponse);
            }, e -> {
                onCheckUserExistsError(e);
            });
            compositeDisposable.add(d);
        }
    }

    /**
     * getView() is null once the view is gone, for example when a response arrives after leaving
     * the screen; the error is then only logged.
     */
    private void onCheckUserExistsError(Throwable e) {
        Log.w(TAG, "checkUserExists failed", e);
        View view = getView();
        if (view != null) {
            Snackbar.make(view, R.string.network_error_title, Snackbar.LENGTH_SHORT).show();
        }
    }

    private void registerOverSocialNetwork(String socialNetwork, Boolean performMerge) {
        // The provider key and merge answer are passed through to RegisterSocialNetworksFragment's
        // arguments.
        addFragmentWithBackStack(RegisterSocialNetworksFragment.newInstance(socialNetwork, performMerge));
    }

    private void initClickListeners(View parentView) {
        registerOrLogin.setOnClickListener(view -> {
            registerOrLogin();
        });

        parentView.findViewById(R.id.registerFb).setOnClickListener(view -> registerFb());
        parentView.findViewById(R.id.registerVk).setOnClickListener(view -> registerVk());
        parentView.findViewById(R.id.registerTw).setOnClickListener(view -> registerTw());

        licenseTextView.setOnClickListener(view -> licenseClick());

        parentView.findViewById(R.id.registerGoogle).setOnClickListener(view -> registerGoogle());
    }

    /**
     * The button path uses hard validation, so empty or malformed input shows an error and stops
     * here.
     */
    private void registerOrLogin() {
        // Sent by btn click, validate input strongly
        if (validateInput(true)) {
            showPeformMergeFragment(this::registerOverEmailOrPhone);
        }
    }

    private void registerFb() {
        FirebaseAnalyticRepository.INSTANCE.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_facebook));
        AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_facebook));
        // Each social button logs analytics, then hands a fixed provider key to the merge gate.
        showPeformMergeFragment(performMerge -> registerOverSocialNetwork("facebook", performMerge));
    }

    private void registerVk() {
        FirebaseAnalyticRepository.INSTANCE.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_vk));
        AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_vk));
        showPeformMergeFragment(performMerge -> registerOverSocialNetwork("vkontakte", performMerge));
    }

    private void registerTw() {
        FirebaseAnalyticRepository.INSTANCE.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_twitter));
        AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_twitter));
        showPeformMergeFragment(performMerge -> registerOverSocialNetwork("twitter", performMerge));
    }

    private void licenseClick() {
        FirebaseAnalyticRepository.INSTANCE.sendAuthCategory(getString(R.string.analytics_action_auth_licence), getString(R.string.analytics_label_auth_licence));
        addFragmentWithBackStack(UserLicenceFragment.newInstance());
    }

    private void registerGoogle() {
        // The merge answer is ignored on this path; the callback only launches the Google sign-in
        // activity.
        showPeformMergeFragment((a) -> signIn());
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result returns in onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d(TAG, "firebaseAuthWithGoogle:" + acct.getId());

        // Uses the ID token that the sign-in options in onCreate requested; no access token is
        // passed.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), task -> {
                    if (task.isSuccessful()) {
                        // Sign in success
                        Log.d(TAG, "signInWithCredential:success");
                        FirebaseUser user = mAuth.getCurrentUser();
                        Log.d(TAG, "firebaseAuthWithGoogle: user: " + user.getEmail());
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w(TAG, "signInWithCredential:failure", task.getException());
                        // licenseTextView serves only as the snackbar's anchor view.
                        Snackbar.make(licenseTextView, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

}
