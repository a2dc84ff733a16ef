/*
 * Runs the profile login screen, where one input takes an email or phone and one takes a password,
 * and the screen decides whether to sign in or register. Typing in the input asks the server
 * whether the account exists and relabels the main button. Pressing the button checks the input
 * again, sets the isRegister and isPhone fields from a fresh existence check, then calls the
 * matching sign-in or sign-up request. A returned token is saved, the profile is loaded into
 * ApplicationWrapper.user, and the constructor callback runs last. Social buttons hand off to
 * appNavigation, and a Google result arriving in onActivityResult is passed to FirebaseAuth.
 */
package ru.galbevo.cinema.profile.login

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.smart.MainActivity
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.RunnableWithParam
import ru.galbevo.cinema.api.auth.User
import ru.galbevo.cinema.api.auth.model.UserExistsResponse
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.smart.databinding.FragmentLoginBinding
import ru.galbevo.smart.mindbox.MindboxRepository
import ru.galbevo.cinema.player.widget.BlurredImage
import ru.galbevo.cinema.profile.BaseProfileFragment
import ru.galbevo.cinema.profile.about.UserLicenceFragment
import ru.galbevo.cinema.profile.registration.RegisterFromPhoneOrEmailFragment
import ru.galbevo.cinema.profile.registration.RegisterLoginFragment
import ru.galbevo.cinema.profile.registration.ResetPasswordFragment
import ru.galbevo.cinema.utils.AnalyticsUtil
import java.util.Locale

/**
 * The callback runs only from sendGetProfileRequest, after a successful sign-in or sign-up has
 * loaded the profile; a failed profile load shows a snackbar and never calls it.
 */
class LoginFragment(private val callback: () -> Unit) : BaseProfileFragment() {

    /**
     * This field is written only in registerOverEmailOrPhone(Boolean). The chosen sign-in or
     * sign-up method and both analytics methods read it, so it must be set before they run.
     */
    private var isPhone: Boolean = false
    private lateinit var binding: FragmentLoginBinding
    private lateinit var mAuth: FirebaseAuth
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * The host supplies this to swap fragments. While it is null, the licence, password recovery
     * and transfer clicks do nothing.
     */
    var onClickOtherFragment: ((Fragment) -> Unit)? = null
    private val userManager = ApplicationWrapper.getUserManager()
    /**
     * Starts as true and is reset to !exist before every sign-in or sign-up. registerOrSign, the
     * completion analytics and the profile events all branch on it.
     */
    private var isRegister: Boolean = true
    /**
     * onActivityResult runs this with true when the PERFORM_MERGE_DIALOG result is RESULT_OK,
     * otherwise with false; while it is null that result is ignored.
     */
    private var pendingRegisterAction: RunnableWithParam<Boolean>? = null

    /**
     * The host must be MainActivity, because the cast throws otherwise. The Google client asks for
     * an ID token for the web client id, which firebaseAuthWithGoogle later turns into a Firebase
     * credential.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).hideBottomMenu()

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);

        // onCreate runs before onCreateView, so mAuth and mGoogleSignInClient are set before any
        // click can reach them.
        mAuth = FirebaseAuth.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, before setClickButtons, so every listener and later callback
        // can read the views.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_profile_login))
        binding.loginBackground.setImageBitmap(BlurredImage(context).blurredBitmap)
        binding.licenseTextView.paintFlags = binding.licenseTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setClickButtons()
        return binding.root
    }

    /**
     * Only the two exact messages "Wrong password" and "closed" become the localized
     * wrong-password text, and any other message is shown as it stands. A null error or message
     * sets the error to null, which clears any error already shown on the field.
     */
    private fun checkAndShowWrongPassword(error: Throwable?) {
        val message = error?.message
        var errorMessage = message
        if (errorMessage == "Wrong password" || errorMessage == "closed") {
            errorMessage = getString(R.string.wrong_password)
        }
        binding.password.error = errorMessage
    }

    /**
     * The snackbar falls back to toString() when the throwable has no message, so it never shows
     * empty text.
     */
    private fun showErrorSnackbar(error: Throwable) {
        Snackbar.make(binding.registerOrLogin, error.message ?: error.toString(), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The isPhone parameter hides the field of the same name and picks the phone or email
     * endpoint. The callback gets only the result boolean, and on failure it is never called, so
     * the caller's follow-up step does not happen.
     */
    private fun checkUserExists(isPhone: Boolean, emailOrPhone: String, callback: (isExist: Boolean) -> Unit) {
        if (isPhone) {
            val disposable =
                ApiSdk.checkUserExistsByPhone(emailOrPhone).subscribe({ response ->
                    val result = response.result
                    Log.d(RegisterLoginFragment.TAG, "checkUserExists: result: $result")
                    UserExistsResponse().exists = result
                    callback(result)
                }, { error ->
                    showErrorSnackbar(error)
                })

            // Each subscription is added to compositeDisposable from BaseProfileFragment, so the
            // container can dispose it.
            compositeDisposable.add(disposable)
        } else {
            val disposable = ApiSdk.checkUserExistsByEmail(emailOrPhone).subscribe({ response ->
                val result = response.result
                Log.d(RegisterLoginFragment.TAG, "checkUserExists: result: $result")
                UserExistsResponse().exists = result

                callback(result)
            }, { error ->
                showErrorSnackbar(error)
            })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Called on every text change. Input of three characters or fewer, such as "ab1", sets the
     * button to the register label without a network call. Four or more characters are checked as
     * a phone first, and a phone is formatted before the lookup.
     */
    private fun checkUserValidate(emailOrPhone: String) {
        if (emailOrPhone.length > 3) {
            if (isPhone(emailOrPhone)) {
                val formatPhone = formatPhoneNumber(emailOrPhone)
                checkUserExists(true, formatPhone) { exist ->
                    setUserExist(exist)
                }
            } else if (isEmail(emailOrPhone)) {
                checkUserExists(false, emailOrPhone) { exist ->
                    setUserExist(exist)
                }
            } else {
                setUserExist(false)
            }
        } else {
            setUserExist(false)
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential. The listener is tied to the
     * activity, and on failure only a snackbar is shown.
     */
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        Log.d(RegisterLoginFragment.TAG, "firebaseAuthWithGoogle:" + acct.id)

        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    Log.d(RegisterLoginFragment.TAG, "signInWithCredential:success")
                    val user = mAuth.currentUser
                    Log.d(RegisterLoginFragment.TAG, "firebaseAuthWithGoogle: user: ${user!!.email}")
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(RegisterLoginFragment.TAG, "signInWithCredential:failure", task.exception)
                    Snackbar.make(
                        binding.licenseTextView, "Authentication Failed.",
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * The token is stored through userManager before the profile request, and userName is not read
     * here.
     */
    private fun onRegistrationOrLoginCompleted(token: String, userName: String) {
        if (isRegister) {
            sendAnalyticsRegistrationCompleted()
        } else {
            sendAnalyticsSignInCompleted()
        }
        userManager.saveToPreferences(token)
        sendGetProfileRequest()
    }

    /**
     * Sign-in or sign-up is chosen from isRegister, and email or phone from isPhone. Both were set
     * just before this call by registerOverEmailOrPhone(Boolean).
     */
    private fun registerOrSign(emailOrPhoneStr: String) {
        if (!isRegister) {
            if (isPhone) {
                signInByPhone(emailOrPhoneStr, false)
            } else {
                signInByEmail(emailOrPhoneStr, false)
            }
        } else {
            registerOverEmailOrPhone(emailOrPhoneStr, isPhone, false)
        }
    }

    /**
     * Passes its own isPhone parameter, which at the one shown call site is the field's value, and
     * performMerge straight to the phone or email sign-up.
     */
    private fun registerOverEmailOrPhone(emailOrPhone: String, isPhone: Boolean, performMerge: Boolean) {
        if (isPhone) {
            signUpByPhone(emailOrPhone, performMerge)
        } else {
            signUpByEmail(emailOrPhone, performMerge)
        }
    }

    /**
     * The text is lowercased with the default locale, then sorted as email or phone. Only a phone
     * is reformatted. If neither test matches, isPhone keeps its earlier value, but the click
     * handler has already rejected that case.
     */
    private fun registerOverEmailOrPhone(performMerge: Boolean) {
        val emailOrPhoneStr = binding.emailOrPhone.text.toString().lowercase(Locale.getDefault())
        var emailOrPhoneStrNew = emailOrPhoneStr
        if (isEmail(emailOrPhoneStrNew)) {
            isPhone = false
        } else if (isPhone(emailOrPhoneStrNew)) {
            isPhone = true
            emailOrPhoneStrNew = formatPhoneNumber(emailOrPhoneStrNew)
        }

        // isRegister is decided only from the server's answer, so an existing account is signed in
        // and an unknown one is registered.
        checkUserExists(isPhone, emailOrPhoneStrNew) { exist ->
            isRegister = !exist
            registerOrSign(emailOrPhoneStrNew)
        }
    }

    /**
     * The "facebook" provider returns before navigation, so its button only sends analytics. Other
     * providers reach appNavigation only when it is non-null.
     */
    private fun registerOverSocialNetwork(provider: String, performMerge: Boolean) {
        if (provider == "facebook") {
            return
        }

        appNavigation?.navigateToSocialNetworks(provider, performMerge)
    }

    /**
     * The phone or email label is chosen from isPhone at completion time, and the same label goes
     * to both analytics calls.
     */
    private fun sendAnalyticsRegistrationCompleted() {
        if (isPhone) {
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_register), getString(R.string.analytics_label_auth_phone))
            AnalyticsUtil.sendSignUpToFabric(getString(R.string.analytics_label_auth_phone))
        } else {
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_register), getString(R.string.analytics_label_auth_email))
            AnalyticsUtil.sendSignUpToFabric(getString(R.string.analytics_label_auth_email))
        }
    }

    private fun sendAnalyticsSignInCompleted() {
        if (isPhone) {
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_phone))
            AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_phone))
        } else {
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_email))
            AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_email))
        }
    }

    /**
     * On success, the loaded profile replaces ApplicationWrapper.user before the dialog shows and
     * the toolbar returns. Two events are then sent, and the callback runs. On error, only the
     * loading indicator is hidden and a snackbar shown.
     */
    private fun sendGetProfileRequest() {
        val disposable =
            ApiSdk.getProfile().subscribe({ profile ->
                hideLoading()
                ApplicationWrapper.user = profile.toOldUser()
                showUserDialog()
                getActivityToolbar().visibility = View.VISIBLE
                // Both branches end with mobileEditData. Only the first event differs, chosen by
                // isRegister: signUp for a new account, signIn for an existing one.
                if (isRegister) {
                    sendMindboxEvent(MindboxRepository.signUp())
                    sendMindboxEvent(MindboxRepository.mobileEditData())
                } else {
                    sendMindboxEvent(MindboxRepository.signIn())
                    sendMindboxEvent(MindboxRepository.mobileEditData())
                }
                isAdded
                callback()
            }, { error ->
                hideLoading()
                showErrorSnackbar(error)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Wires every view listener once, from onCreateView. The licence, recovery and transfer clicks
     * build their target fragment and pass it to onClickOtherFragment.
     */
    private fun setClickButtons() {
        binding.registerOrLogin.setOnClickListener {
            // Invalid input sets a field error and stops here, so no network request is made.
            if (validateInput(true)) {
                registerOverEmailOrPhone(false)
            }
        }

        binding.registerFb.setOnClickListener {
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_facebook))
            AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_facebook))
            registerOverSocialNetwork("facebook", false)
        }

        binding.registerTw.setOnClickListener {
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_twitter))
            AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_twitter))
            registerOverSocialNetwork("twitter", false)
        }

        binding.registerVk.setOnClickListener {
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_login), getString(R.string.analytics_label_auth_vk))
            AnalyticsUtil.sendLogInToFabric(getString(R.string.analytics_label_auth_vk))
            registerOverSocialNetwork("vkontakte", false)
        }

        binding.licenseTextView.setOnClickListener {
            AnalyticsUtil.sendAuthCategory(getString(R.string.analytics_action_auth_licence), getString(R.string.analytics_label_auth_licence))
            onClickOtherFragment?.invoke(UserLicenceFragment.newInstance())
        }

        // The reset screen's back action passes this same fragment instance back to
        // onClickOtherFragment, rather than a new one.
        binding.recoverPassword.setOnClickListener {
            val resetPasswordFragment = ResetPasswordFragment()
            resetPasswordFragment.onClickBack = {
                onClickOtherFragment?.invoke(this);
            }
            onClickOtherFragment?.invoke(resetPasswordFragment)
        }

        binding.emailOrPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only afterTextChanged acts. It relabels the button but does not change isRegister,
            // which is set again on the click.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    checkUserValidate(s.toString())
                }
            }
        })

        // Uses the same back handling as password recovery, returning to this fragment instance.
        binding.moveAccount.setOnClickListener {
            val loginByTransferkeyFragment = LoginByTransferkeyFragment()
            loginByTransferkeyFragment.onClickBack = {
                onClickOtherFragment?.invoke(this);
            }
            onClickOtherFragment?.invoke(loginByTransferkeyFragment);
        }
    }

    /**
     * Changes only the button text, to "Войти" when the account exists and "Зарегистрироваться"
     * otherwise.
     */
    private fun setUserExist(isExist: Boolean) {
        binding.registerOrLogin.text = if (isExist) "Войти" else "Зарегистрироваться"
    }

    /**
     * The password is sent exactly as typed, with no trimming. The returned token goes to
     * User.getCurrent() and then to onRegistrationOrLoginCompleted. Errors go to the password
     * field, not to a snackbar.
     */
    private fun signInByEmail(email: String, performMerge: Boolean) {
        showLoading()
        val password = binding.password.text.toString()
        val disposable =
            ApiSdk.signInByEmail(email, password, performMerge).subscribe({ response ->
                hideLoading()
                val token = response.token
                User.getCurrent().token = token
                Log.d(RegisterFromPhoneOrEmailFragment.TAG, "onFinishLogin")
                onRegistrationOrLoginCompleted(token, "")
            }, { e ->
                hideLoading()
                checkAndShowWrongPassword(e)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * The phone has already been formatted by registerOverEmailOrPhone(Boolean). The token and
     * errors are handled the same way as in signInByEmail.
     */
    private fun signInByPhone(phone: String, performMerge: Boolean) {
        showLoading()
        val password = binding.password.text.toString()
        val disposable =
            ApiSdk.signInByPhone(phone, password, performMerge).subscribe({ response ->
                hideLoading()
                val token = response.token
                User.getCurrent().token = token
                Log.d(RegisterFromPhoneOrEmailFragment.TAG, "onFinishLogin")
                onRegistrationOrLoginCompleted(token, "")
            }, { e ->
                hideLoading()
                checkAndShowWrongPassword(e)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * The email is sent as both name and email, because the screen has no separate name input.
     */
    private fun signUpByEmail(email: String, performMerge: Boolean) {
        showLoading()
        val name = email
        val password = binding.password.text.toString()
        val disposable =
            ApiSdk.signUpByEmail(name, email, password, performMerge).subscribe({ response ->
                hideLoading()
                val token = response.token
                User.getCurrent().token = token
                Log.d(RegisterFromPhoneOrEmailFragment.TAG, "onFinishRegister")
                onRegistrationOrLoginCompleted(token, "")
            }, { e ->
                hideLoading()
                checkAndShowWrongPassword(e)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * The formatted phone is sent as both name and phone. Any error, including one that is not
     * about the password, is written to the password field's error.
     */
    private fun signUpByPhone(phone: String, performMerge: Boolean) {
        showLoading()
        val name = phone
        val password = binding.password.text.toString()
        val disposable =
            ApiSdk.signUpByPhone(name, phone, password, performMerge).subscribe({ response ->
                hideLoading()
                val token = response.token
                User.getCurrent().token = token
                Log.d(RegisterFromPhoneOrEmailFragment.TAG, "onFinishRegister")
                onRegistrationOrLoginCompleted(token, "")
            }, { e ->
                hideLoading()
                checkAndShowWrongPassword(e)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Checks the raw text before lowercasing. An empty input gets the empty error, and input that
     * is neither email nor phone gets the validation error. With showError false it only returns
     * the result.
     */
    private fun validateInput(showError: Boolean): Boolean {
        val emailOrPhoneStr = binding.emailOrPhone.text.toString()
        when {
            emailOrPhoneStr.isEmpty() -> {
                if (showError) {
                    binding.emailOrPhone.error =
                        requireActivity().getString(R.string.email_or_phone_empty_error)
                }
                return false
            }

            !isEmail(emailOrPhoneStr) && !isPhone(emailOrPhoneStr) -> {
                if (showError) {
                    binding.emailOrPhone.error =
                        requireActivity().getString(R.string.email_or_phone_validation_error)
                }
                return false
            }
        }
        return true
    }

    /**
     * The two request codes are checked separately. A Google result with a null account is
     * ignored, and an ApiException is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PERFORM_MERGE_DIALOG) {
            val performMerge = resultCode == Activity.RESULT_OK
            pendingRegisterAction?.run(performMerge)
        }

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    firebaseAuthWithGoogle(account)
                }
            } catch (e: ApiException) {
                Log.w(RegisterLoginFragment.TAG, "Google sign in failed", e)
            }
        }
    }

    /**
     * The request codes that onActivityResult matches to tell the merge-dialog result from the
     * Google sign-in result.
     */
    companion object {
        private const val RC_SIGN_IN: Int = 9001
        private const val PERFORM_MERGE_DIALOG = 10123
    }
}
