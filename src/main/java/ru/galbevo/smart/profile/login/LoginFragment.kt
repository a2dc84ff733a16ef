/*
 * Runs the sign-in and sign-up screen for an email address or phone number with a password, and
 * asks the server whether the account exists to choose between the two. A tap on the main button
 * passes validateInput, then registerOverEmailOrPhone, checkUserExists and registerOrSign lead to
 * one of four sign-in or sign-up requests. On success the token is saved and the profile is loaded
 * before the constructor callback runs. The isPhone and isRegister fields are set at the start of
 * that chain and read again at its end to choose analytics and Mindbox events, and every request
 * subscription is added to compositeDisposable.
 */
package ru.galbevo.smart.profile.login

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
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.my.response.Profile
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.R
import ru.galbevo.smart.api.RunnableWithParam
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.api.auth.model.UserExistsResponse
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.smart.databinding.FragmentLoginBinding
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.mindbox.MindboxRepository
import ru.galbevo.smart.player.widget.BlurredImage
import ru.galbevo.smart.profile.BaseProfileFragment
import ru.galbevo.smart.profile.about.UserLicenceFragment
import ru.galbevo.smart.profile.registration.RegisterFromPhoneOrEmailFragment
import ru.galbevo.smart.profile.registration.RegisterLoginFragment
import ru.galbevo.smart.profile.registration.ResetPasswordFragment
import ru.galbevo.smart.utils.AnalyticsUtil

/**
 * callback runs only after the profile request in sendGetProfileRequest succeeds; the default does
 * nothing.
 */
class LoginFragment(var callback: () -> Unit = {}) : BaseProfileFragment() {

    private lateinit var binding: FragmentLoginBinding

    private lateinit var mAuth: FirebaseAuth

    private var mGoogleSignInClient: GoogleSignInClient? = null

    // Run with true when the merge dialog returns RESULT_OK and with false for any other result
    // code; while null, the dialog result is ignored.
    private var pendingRegisterAction: RunnableWithParam<Boolean>? = null

    // Set by registerOverEmailOrPhone before the existence check, then read afterwards by
    // registerOrSign and by both analytics methods, so it must hold the chosen channel until the
    // request completes.
    private var isPhone = false

    // Obtained once when the fragment is constructed; used to persist the token after a sign-in or
    // sign-up.
    private val userManager: UserManager = AppWrapper.getUserManager()

    // Set by the host to show another fragment; while it is null, the licence, password reset and
    // account transfer buttons do nothing.
    var onClickOtherFragment: ((fragment: Fragment) -> Unit)? = null

    // Starts as true and is replaced by the negation of the existence result just before
    // registerOrSign; it then selects sign-up or sign-in, the analytics events and the Mindbox
    // events.
    private var isRegister = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity?)!!.hideBottomMenu()

        // mAuth is lateinit, so it must be set here before any Google credential reaches
        // firebaseAuthWithGoogle.
        mAuth = FirebaseAuth.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and every listener and subscription callback reads it, so none of
        // them may run before this line.
        binding = FragmentLoginBinding.inflate(inflater, container, false)

        val screenName = getString(R.string.analytics_screen_profile_login)
        FirebaseAnalyticRepository.sendScreen(screenName)

        binding.loginBackground.setImageBitmap(BlurredImage(context).getBlurredBitmap())

        // Combines the underline flag with the existing flags by bitwise or, so flags already set
        // are kept.
        binding.licenseTextView.paintFlags = binding.licenseTextView.paintFlags or
                Paint.UNDERLINE_TEXT_FLAG

        setClickButtons()

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the account merge confirmation dialog
        if (requestCode == PERFORM_MERGE_DIALOG) {
            // The two request codes differ, so a given result is handled by at most one of the two
            // branches.
            val isOk = resultCode == Activity.RESULT_OK
            pendingRegisterAction?.run(isOk)
        }

        // Result of the Google sign-in flow
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed; the catch only logs it, so
                // the user sees no message in this case.
                val account = task.getResult(ApiException::class.java)
                // A null account ends the flow without any message.
                account?.let { firebaseAuthWithGoogle(it) }
            } catch (e: ApiException) {
                Log.w(RegisterLoginFragment.TAG, "Google sign in failed", e)
            }
        }
    }

    // Exchanges the Google ID token for a Firebase credential, with the completion listener
    // registered against the activity. Success is only logged here: no server token is saved and
    // no profile is loaded.
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        Log.d(RegisterLoginFragment.TAG, "firebaseAuthWithGoogle:" + acct.id)

        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        mAuth.signInWithCredential(credential).addOnCompleteListener(requireActivity()) { task ->
            if (task.isSuccessful) {
                Log.d(RegisterLoginFragment.TAG, "signInWithCredential:success")
                val user = mAuth.currentUser

                // The non-null assertion relies on currentUser being set once the sign-in task has
                // succeeded.
                Log.d(RegisterLoginFragment.TAG, "firebaseAuthWithGoogle: user: ${user!!.email}")
            } else {
                Log.w(RegisterLoginFragment.TAG, "signInWithCredential:failure", task.exception)
                // The failure Snackbar uses licenseTextView as its anchor view.
                Snackbar.make(binding.licenseTextView, "Authentication Failed.", Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    // Wires every button. The three social buttons follow one pattern: they log a login analytics
    // event with the provider label, report it through AnalyticsUtil, then call
    // registerOverSocialNetwork with performMerge false.
    private fun setClickButtons() {
        binding.registerOrLogin.setOnClickListener {
            // Validation shows an error on the field and stops here when the text is empty or is
            // neither an email nor a phone; the server round trip starts only after it passes.
            if (validateInput(true)) {
                registerOverEmailOrPhone(false)
            }
        }

        binding.registerFb.setOnClickListener {
            val actionFacebook = getString(R.string.analytics_action_auth_login)
            val labelFacebook = getString(R.string.analytics_label_auth_facebook)
            FirebaseAnalyticRepository.sendAuthCategory(actionFacebook, labelFacebook)

            AnalyticsUtil.sendLogInToFabric(
                getString(R.string.analytics_label_auth_facebook)
            )

            registerOverSocialNetwork("facebook", false)
        }

        binding.registerTw.setOnClickListener {
            val actionTwitter = getString(R.string.analytics_action_auth_login)
            val labelTwitter = getString(R.string.analytics_label_auth_twitter)
            FirebaseAnalyticRepository.sendAuthCategory(actionTwitter, labelTwitter)

            AnalyticsUtil.sendLogInToFabric(
                getString(R.string.analytics_label_auth_twitter)
            )

            registerOverSocialNetwork("twitter", false)
        }

        binding.registerVk.setOnClickListener {
            val actionVk = getString(R.string.analytics_action_auth_login)
            val labelVk = getString(R.string.analytics_label_auth_vk)
            FirebaseAnalyticRepository.sendAuthCategory(actionVk, labelVk)

            AnalyticsUtil.sendLogInToFabric(
                getString(R.string.analytics_label_auth_vk)
            )

            registerOverSocialNetwork("vkontakte", false)
        }

        binding.licenseTextView.setOnClickListener {
            val analyticsAction = getString(R.string.analytics_action_auth_licence)
            val analyticsLabel = getString(R.string.analytics_label_auth_licence)
            FirebaseAnalyticRepository.sendAuthCategory(analyticsAction, analyticsLabel)

            onClickOtherFragment?.let {
                val fragment = UserLicenceFragment.newInstance()
                it.invoke(fragment)
            }
        }

        binding.recoverPassword.setOnClickListener {
            // The reset screen's back action passes this same LoginFragment instance to
            // onClickOtherFragment, not a new one.
            val fragment = ResetPasswordFragment().apply {
                onClickBack = {
                    onClickOtherFragment?.invoke(this@LoginFragment)
                }
            }
            onClickOtherFragment?.invoke(fragment)
        }

        binding.emailOrPhone.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit re-runs the existence check on the whole text. Every qualifying change
            // therefore sends its own request, and the button label follows whichever response
            // arrives last.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    checkUserValidate(it.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        })

        binding.moveAccount.setOnClickListener {
            // Uses the same back pattern as the reset screen and returns to this instance.
            val fragment = LoginByTransferkeyFragment().apply {
                onClickBack = {
                    onClickOtherFragment?.invoke(this@LoginFragment)
                }
            }
            onClickOtherFragment?.invoke(fragment)
        }
    }

    // Text of three characters or fewer, or text that is neither a phone nor an email, resets the
    // label to the registration text without a request; for example, "abc" never reaches the
    // server. Phone text is formatted first, in the same way registerOverEmailOrPhone formats it.
    private fun checkUserValidate(it: String) {
        if (it.length > 3) {
            if (isPhone(it)) {
                val phone = formatPhoneNumber(it)
                checkUserExists(true, phone) { isExist ->
                    setUserExist(isExist)
                }
            } else if (isEmail(it)) {
                checkUserExists(false, it) { isExist ->
                    setUserExist(isExist)
                }
            } else {
                setUserExist(false)
            }
        } else {
            setUserExist(false)
        }
    }

    // Only the button label changes here; isRegister is untouched, and the real choice is made
    // again after the tap.
    private fun setUserExist(isExist: Boolean) {
        binding.registerOrLogin.text = if (isExist) {
            "Войти"
        } else {
            "Зарегистрироваться"
        }
    }

    private fun registerOverEmailOrPhone(performMerge: Boolean) {
        // The input is lowercased before the format checks. Email is tested first, so text that
        // passes both checks is treated as an email. If neither check matches, isPhone keeps its
        // previous value; the tap path validates the text before reaching this method.
        var emailOrPhone = binding.emailOrPhone.text.toString().lowercase()
        if (isEmail(emailOrPhone)) {
            isPhone = false
        } else if (isPhone(emailOrPhone)) {
            isPhone = true
            emailOrPhone = formatPhoneNumber(emailOrPhone)
        }
        checkUserExists(isPhone, emailOrPhone) {
            // isRegister must be updated before registerOrSign runs, because registerOrSign reads
            // it here and onRegistrationOrLoginCompleted and sendGetProfileRequest read it again
            // later.
            isRegister = !it
            registerOrSign(emailOrPhone)
        }
    }

    // An existing account goes to sign-in with the typed password and a new one goes to sign-up;
    // performMerge is false on both routes.
    private fun registerOrSign(emailOrPhone: String) {
        if (!isRegister) {
            if (isPhone) {
                signInByPhone(emailOrPhone, false)
            } else {
                signInByEmail(emailOrPhone, false)
            }
        } else {
            registerOverEmailOrPhone(emailOrPhone, isPhone, false)
        }
    }

    // The isPhone parameter shadows the field; the only caller passes the field, so the two agree.
    private fun registerOverEmailOrPhone(emailOrPhone: String, isPhone: Boolean, performMerge: Boolean) {
        if (isPhone) {
            signUpByPhone(emailOrPhone, performMerge)
        } else {
            signUpByEmail(emailOrPhone, performMerge)
        }
    }

    // The two branches differ only in the endpoint they call. The isPhone parameter shadows the
    // field, and the response's result flag goes straight to the callback.
    private fun checkUserExists(
        isPhone: Boolean,
        emailOrPhone: String,
        callback: (isExist: Boolean) -> Unit
    ) {
        if (isPhone) {
            // The callback runs only on success; on an error the message is shown and no sign-in,
            // sign-up or label change follows.
            val apiUserExists = ApiSdk.checkUserExistsByPhone(emailOrPhone)
            val subscrCheckUserExists = apiUserExists.subscribe({ response ->
                val result = response.result
                Log.d(RegisterLoginFragment.TAG, "checkUserExists: result: " + result)
                val userExistsResponse = UserExistsResponse()
                userExistsResponse.exists = result
                callback.invoke(result)
            }, { error ->
                Snackbar.make(binding.registerOrLogin, error.message ?: error.toString(), Snackbar.LENGTH_SHORT).show()
            })
            compositeDisposable.add(subscrCheckUserExists)
        } else {
            val apiUserExists = ApiSdk.checkUserExistsByEmail(emailOrPhone)
            val subscrCheckUserExists = apiUserExists.subscribe({ response ->
                val result = response.result
                Log.d(RegisterLoginFragment.TAG, "checkUserExists: result: " + result)
                val userExistsResponse = UserExistsResponse()
                userExistsResponse.exists = result
                callback.invoke(result)
            }, { error ->
                Snackbar.make(binding.registerOrLogin, error.message ?: error.toString(), Snackbar.LENGTH_SHORT).show()
            })
            compositeDisposable.add(subscrCheckUserExists)
        }
    }

    // Returns true only for non-empty text that passes the email or phone check. showError decides
    // whether the field shows the matching message. The check runs on the raw text, not the
    // lowercased form that registerOverEmailOrPhone uses.
    private fun validateInput(showError: Boolean): Boolean {
        val emailOrPhone = binding.emailOrPhone.text.toString()
        if (emailOrPhone.isEmpty()) {
            if (showError) {
                binding.emailOrPhone.error = requireActivity().getString(
                    R.string.email_or_phone_empty_error
                )
            }
            return false
        } else if (!isEmail(emailOrPhone) && !isPhone(emailOrPhone)) {
            if (showError) {
                binding.emailOrPhone.error = requireActivity().getString(
                    R.string.email_or_phone_validation_error
                )
            }
            return false
        }
        return true
    }

    private fun registerOverSocialNetwork(provider: String, performMerge: Boolean) {
        // A "facebook" request returns here, so the Facebook button only sends its analytics
        // events. Other providers go to appNavigation, and nothing happens if appNavigation is
        // null.
        if ("facebook" == provider) {
            return
        }
        appNavigation?.navigateToSocialNetworks(provider, performMerge)
    }

    // The four sign-in and sign-up methods share this shape: show the loader, read the password
    // field at call time, store the returned token in User.current, and finish in
    // onRegistrationOrLoginCompleted with an empty user name. Any error hides the loader and is
    // passed to checkAndShowWrongPassword.
    private fun signInByPhone(phone: String, performMerge: Boolean) {
        showLoading()
        val password = binding.password.text.toString()
        val apiSignInByPhone = ApiSdk.signInByPhone(phone, password, performMerge)
        val subscrSignInByPhone = apiSignInByPhone.subscribe({ response ->
            hideLoading()
            val token = response.token
            User.current.token = token
            Log.d(RegisterFromPhoneOrEmailFragment.TAG, "onFinishLogin")
            onRegistrationOrLoginCompleted(token, "")
        }, { e ->
            hideLoading()
            checkAndShowWrongPassword(e)
        })
        compositeDisposable.add(subscrSignInByPhone)
    }

    private fun signInByEmail(email: String, performMerge: Boolean) {
        showLoading()
        val password = binding.password.text.toString()
        val apiSignInByEmail = ApiSdk.signInByEmail(email, password, performMerge)
        val subscrSignInByEmail = apiSignInByEmail.subscribe({ response ->
            hideLoading()
            val token = response.token
            User.current.token = token
            Log.d(RegisterFromPhoneOrEmailFragment.TAG, "onFinishLogin")
            onRegistrationOrLoginCompleted(token, "")
        }, { e ->
            hideLoading()
            checkAndShowWrongPassword(e)
        })
        compositeDisposable.add(subscrSignInByEmail)
    }

    private fun signUpByEmail(email: String, performMerge: Boolean) {
        showLoading()
        val password = binding.password.text.toString()
        // The same email string is passed as both of the first two arguments.
        val apiSignUpByEmail = ApiSdk.signUpByEmail(email, email, password, performMerge)
        val subscrSignUpByEmail = apiSignUpByEmail.subscribe({ response ->
            hideLoading()
            val token = response.token
            User.current.token = token
            Log.d(RegisterFromPhoneOrEmailFragment.TAG, "onFinishRegister")
            onRegistrationOrLoginCompleted(token, "")
        }, { e ->
            hideLoading()
            checkAndShowWrongPassword(e)
        })
        compositeDisposable.add(subscrSignUpByEmail)
    }

    private fun signUpByPhone(phone: String, performMerge: Boolean) {
        showLoading()
        val password = binding.password.text.toString()
        // The same phone string is passed as both of the first two arguments.
        val apiSingUpByPhone = ApiSdk.signUpByPhone(phone, phone, password, performMerge)
        val subscrSignUpByPhone = apiSingUpByPhone.subscribe({ response ->
            hideLoading()
            val token = response.token
            User.current.token = token
            Log.d(RegisterFromPhoneOrEmailFragment.TAG, "onFinishRegister")
            onRegistrationOrLoginCompleted(token, "")
        }, { e ->
            hideLoading()
            checkAndShowWrongPassword(e)
        })
        compositeDisposable.add(subscrSignUpByPhone)
    }

    // Analytics are sent before the token is saved and the profile is requested. A null token is
    // saved as an empty string.
    private fun onRegistrationOrLoginCompleted(token: String?, userName: String?) {
        if(isRegister){
            sendAnalyticsRegistrationCompleted()
        } else {
            sendAnalyticsSignInCompleted()
        }

        userManager.saveToPreferences(token ?: "")
        sendGetProfileRequest()
    }

    /**
     * On success this stores the user, shows the dialog and toolbar, sends the sign-up or sign-in
     * event, then runs the constructor callback. On failure the loader is hidden and the error is
     * shown, so the callback never runs although the token is already saved.
     */
    private fun sendGetProfileRequest() {
        val apiProfile = ApiSdk.getProfile()
        val subscrProfile = apiProfile.subscribe({ profile: Profile ->
            hideLoading()
            AppWrapper.user = profile.toOldUser()

            showUserDialog()

            activityToolbar.visibility = View.VISIBLE

            // Both branches end with the same edit-data event; only the first event differs
            // between sign-up and sign-in.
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
            Snackbar.make(binding.registerOrLogin, error.message ?: error.toString(), Snackbar.LENGTH_SHORT).show()
        })

        compositeDisposable.add(subscrProfile)
    }

    // Chooses the phone or email label from isPhone, so it reports the channel picked in
    // registerOverEmailOrPhone; the action is always the login action.
    private fun sendAnalyticsSignInCompleted() {
        if (isPhone) {
            val labelLogInPhone = getString(R.string.analytics_label_auth_phone)
            val actionLogInPhone = getString(R.string.analytics_action_auth_login)
            FirebaseAnalyticRepository.sendAuthCategory(actionLogInPhone, labelLogInPhone)

            AnalyticsUtil.sendLogInToFabric(
                getString(R.string.analytics_label_auth_phone)
            )
        } else {
            val labelLogInEmail = getString(R.string.analytics_label_auth_email)
            val actionLogInEmail = getString(R.string.analytics_action_auth_login)
            FirebaseAnalyticRepository.sendAuthCategory(actionLogInEmail, labelLogInEmail)

            AnalyticsUtil.sendLogInToFabric(
                getString(R.string.analytics_label_auth_email)
            )
        }
    }

    // Mirrors the sign-in analytics, using the register action and sendSignUpToFabric instead.
    private fun sendAnalyticsRegistrationCompleted() {
        if (isPhone) {
            val labelSignUpPhone = getString(R.string.analytics_label_auth_phone)
            val actionSignUpPhone = getString(R.string.analytics_action_auth_register)
            FirebaseAnalyticRepository.sendAuthCategory(actionSignUpPhone, labelSignUpPhone)

            AnalyticsUtil.sendSignUpToFabric(
                getString(R.string.analytics_label_auth_phone)
            )
        } else {
            val labelSignUpEmail = getString(R.string.analytics_label_auth_email)
            val actionSignUpEmail = getString(R.string.analytics_action_auth_register)
            FirebaseAnalyticRepository.sendAuthCategory(actionSignUpEmail, labelSignUpEmail)

            AnalyticsUtil.sendSignUpToFabric(
                getString(R.string.analytics_label_auth_email)
            )
        }
    }

    // A server message of exactly "Wrong password" or "closed" is replaced with the localized
    // wrong-password text. Any other message is shown unchanged, and a null error or message
    // clears the field's error.
    private fun checkAndShowWrongPassword(error: Throwable?) {
        var messageError = error?.message
        if (messageError == "Wrong password" || messageError == "closed") {
            messageError = getString(R.string.wrong_password)
        }
        binding.password.error = messageError
    }

    // onActivityResult tells the merge dialog result and the Google sign-in result apart by these
    // two values, so they must stay distinct.
    companion object {
        private const val PERFORM_MERGE_DIALOG = 10123
        private const val RC_SIGN_IN = 9001
    }
}
