/*
 * Runs the profile login and registration screen, where the user enters an email or phone or taps
 * a social sign-in button. Once the typed text passes validation after more than three characters,
 * an API lookup asks whether the account exists and the main button is relabelled enter or
 * register. Every sign-up path goes through showPeformMergeFragment. When the user has favorites,
 * it stores the action and opens PerformMergeFragment; onActivityResult with PERFORM_MERGE_DIALOG
 * later runs that action with the merge choice. The Google path launches a sign-in intent whose
 * result, under RC_SIGN_IN, is exchanged for a Firebase credential.
 */
package ru.galbevo.cinema.profile.registration;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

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
import ru.galbevo.cinema.R;
import ru.galbevo.smart.profile.registration.RegisterSocialNetworksFragment;
import ru.galbevo.cinema.api.RunnableWithParam;
import ru.galbevo.cinema.api.auth.model.UserExistsResponse;
import ru.galbevo.cinema.player.widget.BlurredImage;
import ru.galbevo.cinema.profile.BaseProfileFragmentFirstLevel;
import ru.galbevo.cinema.profile.about.UserLicenceFragment;
import ru.galbevo.cinema.utils.AnalyticsUtil;

public class RegisterLoginFragment extends BaseProfileFragmentFirstLevel {
    public static String TAG = "RegisterLoginFragment";
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static final String EXTRA_USER_HAS_FAVORITES = "userHasFavorites";

    /**
     * These three view fields are assigned by the view binder in onCreateView and nulled on
     * unbind.
     */
    Button registerOrLogin;
    EditText emailOrPhone;
    TextView licenseTextView;
    /**
     * Read from the arguments in onCreate; decides whether the merge prompt is shown before
     * registering.
     */
    private boolean userHasFavorites;
    /**
     * Holds the last action passed to showPeformMergeFragment, so onActivityResult can run it once
     * the merge decision arrives.
     */
    private RunnableWithParam<Boolean> pendingRegisterAction;
    /**
     * Request code that onActivityResult matches to route a merge decision to
     * pendingRegisterAction.
     */
    private static final int PERFORM_MERGE_DIALOG = 10123;

    /**
     * Built in onCreate, so signIn may only run after the fragment has been created.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code that marks the Google sign-in result in onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    private FirebaseAuth mAuth;

    /**
     * Chooses the phone or email lookup by isPhone. The callback runs only on a successful
     * response. On error a snackbar is shown, the callback never fires and the UI keeps its
     * previous state.
     */
    private void checkUserExists(
            boolean isPhone,
            String emailOrPhone,
            @NonNull final RunnableWithParam<UserExistsResponse> callback
    ) {
        if (isPhone) {
            // Only the boolean result of the response is kept; it is wrapped in a new
            // UserExistsResponse, and codeExists is not set here.
            Disposable subscribe = ApiSdk.INSTANCE.checkUserExistsByPhone(emailOrPhone)
                    .subscribe(
                            response -> {
                                boolean result = response.getResult();
                                Log.d(TAG, "checkUserExists: result: " + result);
                                UserExistsResponse data = new UserExistsResponse();
                                data.exists = result;
                                callback.run(data);
                            },
                            throwable -> {
                                onCheckUserExistsError(throwable);
                            });
            // The subscription joins the inherited compositeDisposable, so it is held with the
            // fragment's other subscriptions.
            compositeDisposable.add(subscribe);
        } else {
            Disposable subscribe = ApiSdk.INSTANCE.checkUserExistsByEmail(emailOrPhone)
                    .subscribe(
                            response -> {
                                boolean result = response.getResult();
                                Log.d(TAG, "checkUserExists: result: " + result);
                                UserExistsResponse data = new UserExistsResponse();
                                data.exists = result;
                                callback.run(data);
                            },
                            throwable -> {
                                onCheckUserExistsError(throwable);
                            });
            compositeDisposable.add(subscribe);
        }
    }

    private void onCheckUserExistsError(Throwable throwable) {
        Log.w(TAG, "checkUserExists failed", throwable);
        // The view can already be gone when a late network error arrives, so the snackbar is
        // skipped in that case.
        View view = getView();
        if (view != null) {
            Snackbar.make(view, R.string.network_error_title, Snackbar.LENGTH_SHORT).show();
        }
    }
    /**
     * Turns the Google ID token into a Firebase credential, with no access token, and signs in.
     * The listener is tied to the activity. Success is only logged; failure shows a snackbar
     * anchored on licenseTextView.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d(TAG, "firebaseAuthWithGoogle:" + acct.getId());
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "signInWithCredential:success");
                        FirebaseUser user = mAuth.getCurrentUser();
                        Log.d(TAG, "firebaseAuthWithGoogle: user: " + user.getEmail());
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w(TAG, "signInWithCredential:failure", task.getException());
                        Snackbar.make(licenseTextView, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                    }
                });
    }
    public static RegisterLoginFragment newInstance(boolean userHasFavorites) {
        // The bundle is sized for its single entry, the favorites flag.
        Bundle args = new Bundle(1);
        args.putBoolean(EXTRA_USER_HAS_FAVORITES, userHasFavorites);
        RegisterLoginFragment fragment = new RegisterLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lowercases the text and tests it as an email first; only text that is not an email but is a
     * phone is marked as a phone and reformatted. Text that matches neither is looked up as an
     * email, since isPhone stays false.
     */
    private void registerOverEmailOrPhone(Boolean isMergeWantedByUser) {
        String emailOrPhone = this.emailOrPhone.getText().toString().toLowerCase();
        boolean isEmail = isEmail(emailOrPhone);
        boolean isPhone = false;
        if (!isEmail && isPhone(emailOrPhone)) {
            isPhone = true;
            emailOrPhone = formatPhoneNumber(emailOrPhone);
        }

        registerOverEmailOrPhone(emailOrPhone, isPhone, isMergeWantedByUser);
    }

    private void registerOverEmailOrPhone(final String emailOrPhone, final boolean isPhone, final Boolean isMergeWantedByUser) {
        checkUserExists(isPhone, emailOrPhone, response -> {
            // The next screen is told to create an account exactly when the lookup says none
            // exists; codeExists is passed through unchanged.
            boolean isUserNeedToCreate = !response.exists;
            addFragmentWithBackStack(RegisterFromPhoneOrEmailFragment
                    .newInstance(emailOrPhone, isPhone, isUserNeedToCreate, response.codeExists, isMergeWantedByUser));

        });
    }

    private void registerOverSocialNetwork(String social, Boolean isMergeWantedByUser) {
        // Pushes the social registration screen with the network key and the merge choice.
        addFragmentWithBackStack(RegisterSocialNetworksFragment.newInstance(social, isMergeWantedByUser));
    }

    private void showPeformMergeFragment(RunnableWithParam<Boolean> onUserDecisionMade) {
        // Without favorites there is nothing to merge, so the action runs at once with false and
        // no prompt appears.
        if (userHasFavorites) {
            pendingRegisterAction = onUserDecisionMade;
            PerformMergeFragment fragment = PerformMergeFragment.newInstance(onUserDecisionMade);
            addFragmentWithBackStack(fragment);
        } else {
            onUserDecisionMade.run(false);
        }
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back to this fragment's onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }
    /**
     * Returns true only for non-empty text that isEmail or isPhone accepts, checked on the raw
     * text without lowercasing. Empty text returns false through the final return. With showErrors
     * false the check stays silent, which lets the text watcher call it on every edit.
     */
    private boolean validateInput(boolean showErrors) {
        String emailOrPhone = this.emailOrPhone.getText().toString();
        if (emailOrPhone.isEmpty()) {
            if (showErrors) {
                this.emailOrPhone
                        .setError(getActivity().getString(R.string.email_or_phone_empty_error));
            }
        } else {
            if (!isEmail(emailOrPhone) && !isPhone(emailOrPhone)) {
                if (showErrors) {
                    this.emailOrPhone
                            .setError(getActivity().getString(R.string.email_or_phone_validation_error));
                }
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the lowercased text and relabels the button through changeButtonRegisterOrLogin;
     * phone is tested before email here. Text that is neither resets the label to the neutral
     * enter-or-register string without a lookup.
     */
    private void validateText() {
        String val = emailOrPhone.getText().toString().toLowerCase();
        Log.d("validateText", "validateText = " + val);
        if (val.isEmpty()) {
            return;
        } else if (isPhone(val)) {
            val = formatPhoneNumber(val);
            checkUserExists(true, val, changeButtonRegisterOrLogin);
        } else if (isEmail(val)) {
            checkUserExists(false, val, changeButtonRegisterOrLogin);
        } else {
            registerOrLogin.setText(R.string.enter_or_register);
        }

    }

    /**
     * Callback for validateText lookups; a null response leaves the label unchanged, otherwise an
     * existing account shows enter and a new one shows register.
     */
    private RunnableWithParam<UserExistsResponse> changeButtonRegisterOrLogin = new RunnableWithParam<UserExistsResponse>() {
        @Override
        public void run(UserExistsResponse value) {
            if (value == null) {
                return;
            }

            if (value.exists) {
                registerOrLogin.setText(R.string.enter);
            } else {
                registerOrLogin.setText(R.string.register);
            }
        }
    };

    /**
     * Sends the licence analytics event, then pushes the licence screen onto the back stack.
     */
    public void licenseClick(View view) {
        AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_licence),
                getString(R.string.analytics_label_auth_licence));
        addFragmentWithBackStack(UserLicenceFragment.newInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two request codes are checked independently. For the merge prompt, RESULT_OK means
        // merge and any other result code means no merge.
        if (requestCode == PERFORM_MERGE_DIALOG) {
            boolean isMergeWantedByUser = resultCode == Activity.RESULT_OK;

            if (pendingRegisterAction != null) {
                pendingRegisterAction.run(isMergeWantedByUser);
            }
        }
        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when Google sign-in failed. That case is only logged,
            // and no Firebase sign-in is attempted.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // The ApiException status code indicates the detailed failure reason.
                Log.w(TAG, "Google sign in failed", e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the arguments set by newInstance; getArguments is dereferenced directly.
        userHasFavorites = getArguments().getBoolean(EXTRA_USER_HAS_FAVORITES);

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // The sign-in options ask for an ID token for the web client id, which
        // firebaseAuthWithGoogle needs, and for the email.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

        ((MainActivity)getActivity()).hideBottomMenu();
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, @SuppressWarnings("NullableProblems") MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu removes every options item while this screen is shown.
        menu.clear();
    }

    @Override
    public View onCreateView(@SuppressWarnings("NullableProblems") LayoutInflater inflater,
                             @SuppressWarnings("NullableProblems") ViewGroup container,
                             Bundle savedInstanceState) {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_profile_login));
        View view = inflater.inflate(R.layout.fragment_profile_register_login, container, false);
        // Binding must come before any use of emailOrPhone or licenseTextView below, since those
        // fields are null until bound.
        ButterKnife.bind(this, view);
        ImageView background = view.findViewById(R.id.login_background);
        background.setImageBitmap(new BlurredImage(getContext()).getBlurredBitmap());

        emailOrPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        // Adds the underline flag while keeping the text view's existing paint flags.
        licenseTextView.setPaintFlags(licenseTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        emailOrPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The lookup starts only past three characters and after silent validation. For
                // example, typing the fourth character of "abcd" passes the length test, and
                // validateInput then decides whether validateText runs.
                if (editable.length() > 3) {
                    if (validateInput(false)) {
                        validateText();
                    }
                }
            }
        });

        return view;
    }

    public void registerFb(View view) {
        AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_login),
                getString(R.string.analytics_label_auth_facebook));
        AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_facebook));
        // b is the merge choice from showPeformMergeFragment and is forwarded with the network
        // key.
        showPeformMergeFragment(b -> registerOverSocialNetwork("facebook", b));
    }

    public void registerGoogle(View view) {
        // The merge choice is ignored here; the Google path only starts the sign-in intent.
        showPeformMergeFragment(b -> signIn());
    }

    public void registerOrLogin(View view) {
        // Validation here shows errors on the field, unlike the silent check in the text watcher.
        if (validateInput(true)) {
            // The method reference resolves to the one-argument overload, which reads and
            // classifies the field's text when the decision arrives.
            showPeformMergeFragment(this::registerOverEmailOrPhone);
        }
    }

    public void registerTw(View view) {
        AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_login),
                getString(R.string.analytics_label_auth_twitter));
        AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_twitter));
        // Same flow as registerFb, with the twitter key and labels.
        showPeformMergeFragment(b -> registerOverSocialNetwork("twitter", b));
    }

    public void registerVk(View view) {
        AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_login),
                getString(R.string.analytics_label_auth_vk));
        AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_vk));
        // Same flow as registerFb, with the vkontakte key and labels.
        showPeformMergeFragment(b -> registerOverSocialNetwork("vkontakte", b));
    }
}
