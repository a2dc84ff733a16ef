package ru.galbevo.smart

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.reactivex.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.galbevo.StandIn
import ru.galbevo.otherDevice
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.await
import ru.galbevo.awaitError
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.idleUntil
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.databinding.FragmentLoginBinding
import ru.galbevo.smart.profile.ProfileFragment
import ru.galbevo.smart.profile.ProfileOverviewFragment
import ru.galbevo.smart.profile.login.LoginByTransferkeyFragment
import ru.galbevo.smart.profile.login.LoginFragment
import ru.galbevo.smart.profile.registration.PerformMergeFragment
import ru.galbevo.smart.profile.registration.RegisterFromPhoneOrEmailFragment
import ru.galbevo.smart.profile.registration.RegisterLoginFragment
import ru.galbevo.smart.profile.registration.ResetPasswordByEmailFragment
import ru.galbevo.smart.profile.registration.ResetPasswordByPhoneFragment
import ru.galbevo.smart.profile.registration.TooManyDevicesFragment
import ru.galbevo.smart.profile.transfer.ProfileTransferFragment
import ru.galbevo.smart.profile.transfer.TransferFragment
import ru.galbevo.smart.profile.usermenu.UserMenuFragment
import ru.galbevo.smart.ui.profile.login.RegisterSocialNetworksFragment

/** The sign-in screens of the profile tab and of the older profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneSignInTest {

    /** Ends the activity, and with it the loads its screens still wait for (they would answer into the next test). */
    @After
    fun end() {
        phone.pause().stop().destroy()
    }

    private fun openLogin(activity: MainActivity): FragmentLoginBinding {
        activity.loadedFeed()
        val profile = activity.openTab<ProfileFragment>(R.id.navigation_profile)
        profile.requireView().findViewById<Button>(R.id.new_login_button)!!.performClick()
        idleUntil { profile.childFragmentManager.findFragmentById(R.id.login_container)?.view != null }
        val login = profile.childFragmentManager.findFragmentById(R.id.login_container) as LoginFragment
        return FragmentLoginBinding.bind(login.requireView())
    }

    /** The fragment on top of the activity's full-screen container, once it is an F. */
    private inline fun <reified F : androidx.fragment.app.Fragment> MainActivity.overlay(): View {
        idleUntil { (supportFragmentManager.findFragmentById(R.id.fullScreenContainer) as? F)?.view != null }
        return (supportFragmentManager.findFragmentById(R.id.fullScreenContainer) as F).requireView()
    }

    /**
     * The older sign-in as the older profile screen opens it. Nothing on the phone shows that
     * screen (ProfileOverviewFragment) or calls its login handler any more, so the screen is put
     * over the feed and its handler called.
     */
    private fun MainActivity.openOldLogin(): View {
        addFragmentWithBackStack(ProfileOverviewFragment.getInstance())
        idleUntil { (supportFragmentManager.findFragmentById(R.id.fullScreenContainer) as? ProfileOverviewFragment)?.isResumed == true }
        (supportFragmentManager.findFragmentById(R.id.fullScreenContainer) as ProfileOverviewFragment).loginButton(null)
        return overlay<RegisterLoginFragment>()
    }

    /** The older sign-in's second step for a known login (its password form); a user with favourites is asked first whether to keep them. */
    private fun MainActivity.oldSecondStep(login: String, keepFavourites: Boolean? = null): View {
        val first = openOldLogin()
        first.findViewById<EditText>(R.id.emailOrPhone)!!.setText(login)
        first.findViewById<Button>(R.id.registerOrLogin)!!.performClick()
        keepFavourites?.let { keep ->
            overlay<PerformMergeFragment>().findViewById<Button>(if (keep) R.id.saveFavorites else R.id.doNotSaveFavorites)!!.performClick()
        }
        return overlay<RegisterFromPhoneOrEmailFragment>()
    }

    private fun signUpElsewhere(device: String, email: String, password: String): String =
        otherDevice(device, "POST", "auth/by/email/signup.json", """{"email":"$email","name":"Elsewhere","new_password":"$password"}""")
            .getAsJsonObject("data")["token"].asString

    @Test
    fun wrongPasswordIsShownThenTheRightOneSignsIn() {
        val activity = startPhone()
        val guestToken = User.current.token
        val login = openLogin(activity)

        login.emailOrPhone.setText("demo@standin.test")
        login.password.setText("wrong-password")
        login.registerOrLogin.performClick()
        idleUntil { login.password.error != null }
        assertNotNull(login.password.error)
        assertEquals(guestToken, User.current.token)

        login.password.setText("demo1234")
        login.registerOrLogin.performClick()
        idleUntil { User.current.data.isGuest == false && User.current.data.email == "demo@standin.test" }
        assertFalse(User.current.data.isGuest)
        assertNotEquals(guestToken, UserManager(activity).getSavedToken())
        assertEquals(User.current.token, UserManager(activity).getSavedToken())
    }

    @Test
    fun aNewPhoneSignsUp() {
        val activity = startPhone()
        val login = openLogin(activity)

        login.emailOrPhone.setText("79990001122")
        login.password.setText("secret12")
        login.registerOrLogin.performClick()
        idleUntil { User.current.data.phone?.endsWith("9990001122") == true }
        assertFalse(User.current.data.isGuest)
        assertTrue(User.current.data.phone.endsWith("9990001122"))
    }

    /** A number typed with a space, brackets and dashes is a phone too. */
    @Test
    fun aPhoneTypedWithSeparatorsSignsUp() {
        val activity = startPhone()
        val login = openLogin(activity)

        login.emailOrPhone.setText("+7 (999) 000-11-33")
        login.password.setText("secret12")
        login.registerOrLogin.performClick()
        idleUntil { User.current.data.phone?.endsWith("9990001133") == true }
        assertFalse(User.current.data.isGuest)
        assertTrue(User.current.data.phone.endsWith("9990001133"))
    }

    /** The login Android rebuilds with its tab (the navigation keeps each tab's back stack) still signs in, and the profile shows the user. */
    @Test
    fun theLoginRebuiltWithItsTabSignsIn() {
        val activity = startPhone()
        openLogin(activity)
        activity.openTab<ru.galbevo.smart.newsfeed.FeedFragment>(R.id.navigation_feed)
        val profile = activity.openTab<ProfileFragment>(R.id.navigation_profile)
        idleUntil { profile.childFragmentManager.findFragmentById(R.id.login_container)?.view != null }
        val login = FragmentLoginBinding.bind(profile.childFragmentManager.findFragmentById(R.id.login_container)!!.requireView())

        login.emailOrPhone.setText("rebuilt-${System.nanoTime()}@standin.test")
        login.password.setText("secret12")
        login.registerOrLogin.performClick()
        idleUntil { profile.binding.loggedUserView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, profile.binding.loggedUserView.visibility)
    }

    /** An account already on as many devices as it may be gets the too-many-devices screen (the older sign-in's). */
    @Test
    fun anAccountOnTooManyDevicesIsToldSo() {
        val email = "full-${System.nanoTime()}@standin.test"
        signUpElsewhere("full-1", email, "full1234")
        for (device in listOf("full-2", "full-3")) {
            otherDevice(device, "POST", "auth/by/email/signin.json", """{"email":"$email","password":"full1234"}""")
        }
        val activity = startPhone()
        val guestToken = User.current.token

        val step = activity.oldSecondStep(email)
        step.findViewById<EditText>(R.id.loginByMailPassword)!!.setText("full1234")
        step.findViewById<Button>(R.id.finishLoginByMail)!!.performClick()

        activity.overlay<TooManyDevicesFragment>().findViewById<Button>(R.id.close)!!.performClick()
        activity.overlay<RegisterFromPhoneOrEmailFragment>()
        assertEquals(guestToken, User.current.token)
    }

    /** The code another device shows signs this one in; this one then shows a code that signs a third in. */
    @Test
    fun transferCodes() {
        val email = "transfer-${System.nanoTime()}@standin.test"
        val other = signUpElsewhere("transfer-1", email, "move1234")
        val key = otherDevice("transfer-1", "GET", "my/transfer_key.json", token = other).getAsJsonObject("data")["key"].asString
        val activity = startPhone()

        openLogin(activity).moveAccount.performClick()
        val profile = activity.shown() as ProfileFragment
        idleUntil { profile.childFragmentManager.findFragmentById(R.id.login_container) is LoginByTransferkeyFragment }
        val enter = profile.childFragmentManager.findFragmentById(R.id.login_container)!!.requireView()
        enter.findViewById<EditText>(R.id.tranferkey)!!.setText(key)
        enter.findViewById<Button>(R.id.sendBtn)!!.performClick()
        idleUntil { User.current.data.email == email }
        assertEquals(email, User.current.data.email)

        // Left and opened again, the profile tab shows the user, with the user's menu.
        phone.pause().resume()
        idleUntil { profile.binding.loggedUserView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, profile.binding.loggedUserView.visibility)
        profile.requireView().findViewById<View>(R.id.user_menu)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(UserMenuFragment::class.java.name)?.view != null }
        activity.supportFragmentManager.findFragmentByTag(UserMenuFragment::class.java.name)!!.requireView()
            .findViewById<View>(R.id.transferringAnAccount)!!.performClick()
        idleUntil { (profile.childFragmentManager.findFragmentById(R.id.login_container) as? TransferFragment)?.view != null }
        val pin = profile.childFragmentManager.findFragmentById(R.id.login_container)!!.requireView().findViewById<TextView>(R.id.pin)!!
        idleUntil { pin.text.length == 7 }

        val third = otherDevice("transfer-3", "POST", "auth/by/transfer_key.json", """{"transfer_key":"${pin.text.toString().replace(" ", "")}"}""")
        val token = third.getAsJsonObject("data")["token"].asString
        assertEquals(email, otherDevice("transfer-3", "GET", "my.json", token = token).getAsJsonObject("data")["email"].asString)
    }

    /** A mistyped code on the older transfer screen gets the server's answer, and the guest stays. */
    @Test
    fun aWrongTransferCodeIsShown() {
        val activity = startPhone()
        val guestToken = User.current.token
        activity.loadedFeed()
        activity.addFragmentWithBackStack(ProfileTransferFragment.newInstance())
        val screen = activity.overlay<ProfileTransferFragment>()
        screen.findViewById<EditText>(R.id.code)!!.setText("000000")
        screen.findViewById<Button>(R.id.confirm_button)!!.performClick()

        val message = { screen.findViewById<TextView>(R.id.error_message)?.text?.toString() }
        idleUntil { !message().isNullOrEmpty() }
        assertEquals("Invalid or expired code", message())
        assertEquals(guestToken, User.current.token)
    }

    /** VK through the WebView, whose redirect the stand-in's sign-in page answers with its failure. */
    @Test
    fun vkSignInThroughTheWebView() {
        val activity = startPhone()
        val guestToken = User.current.token
        openLogin(activity).registerVk.performClick()
        idleUntil { (activity.shown() as? RegisterSocialNetworksFragment)?.view != null }
        val web = (activity.shown() as RegisterSocialNetworksFragment).binding.webView
        val start = shadowOf(web).lastLoadedUrl
        assertEquals("${StandIn.url}/api/v2.1/oauth/vkontakte?access_token=$guestToken", start)

        // Robolectric's WebView loads nothing: the redirect is fetched and handed to the page's client as a WebView would.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(start).build()).execute().use { it.header("Location")!! }
        web.webViewClient.shouldOverrideUrlLoading(web, redirect)

        assertEquals("Не удалось войти", ShadowToast.getTextOfLatestToast())
        idleUntil { activity.shown() is ProfileFragment }
        assertTrue(activity.shown() is ProfileFragment)
        assertEquals(guestToken, User.current.token)
        // The failure page is not loaded after the screen has closed.
        assertEquals(start, shadowOf(web).lastLoadedUrl)
    }

    /** The sign-in service sends a provider's error on its success path; the app says so and closes the screen. */
    @Test
    fun aProviderErrorOnTheSuccessPathClosesTheSignIn() {
        val activity = startPhone()
        val guestToken = User.current.token
        openLogin(activity).registerVk.performClick()
        idleUntil { (activity.shown() as? RegisterSocialNetworksFragment)?.view != null }
        val web = (activity.shown() as RegisterSocialNetworksFragment).binding.webView
        // The service's own host, over https, with the failure segment and the provider's error.
        val failure = StandIn.url.replace("http://", "https://") + "/api/v2.1/oauth/successful/failure?error=provider_unavailable"
        web.webViewClient.shouldOverrideUrlLoading(web, failure)

        assertTrue(ShadowToast.getTextOfLatestToast().contains("provider_unavailable"))
        idleUntil { activity.shown() is ProfileFragment }
        assertTrue(activity.shown() is ProfileFragment)
        assertEquals(guestToken, User.current.token)
    }

    /** Google's account chooser answers with an account; the sign-in stand-in refuses it and the app says so. */
    @Test
    fun googleSignInFallsBack() {
        val activity = startPhone()
        // The sign-in button takes its taps on the button it holds.
        activity.openOldLogin().findViewById<ViewGroup>(R.id.registerGoogle)!!.getChildAt(0).performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        val account = GoogleSignInAccount.fromAccount(Account("tester@mail.example", "com.google"))
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        val snackbar = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idleUntil { snackbar() != null }
        assertEquals("Authentication Failed.", snackbar())
        assertTrue(User.current.data.isGuest)
    }

    /** A new e-mail registers through the older profile's sign-in; once its screens close, the app keeps that user. */
    @Test
    fun aNewEmailRegistersThroughTheOlderScreens() {
        val email = "new-${System.nanoTime()}@standin.test"
        val activity = startPhone()
        val step = activity.oldSecondStep(email)
        step.findViewById<EditText>(R.id.enterNameEditText)!!.setText("Newcomer")
        step.findViewById<EditText>(R.id.enterPasswordEditText)!!.setText("new12345")
        step.findViewById<Button>(R.id.finishRegister)!!.performClick()
        activity.overlay<ProfileOverviewFragment>()

        assertFalse(User.current.data.isGuest)
        assertEquals(email, ApiSdk.getProfile().await().email)
    }

    /** The older profile screens: a guest's favourite kept on signing in, and the password reset by e-mail and by phone. */
    @Test
    fun olderProfileScreens() {
        val email = "old-${System.nanoTime()}@standin.test"
        val phone = "+79" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        val activity = startPhone()
        ApiSdk.signUpByEmail(email, "Old", "old12345", false).await()
        ApiSdk.signUpByPhone(phone, "Old", "old12345", false).await()
        // The guest likes a serial; the user's own loader reads the guest's favourites.
        ApiSdk.addSerialToFavorites(1).await()
        var loaded = false
        User.current.loadFavoriteContent({ loaded = true }, CompositeDisposable())
        idleUntil { loaded }

        val step = activity.oldSecondStep(email, keepFavourites = true)
        step.findViewById<EditText>(R.id.loginByMailPassword)!!.setText("old12345")
        step.findViewById<Button>(R.id.finishLoginByMail)!!.performClick()
        idleUntil { User.current.data.email == email }
        assertEquals(email, User.current.data.email)
        assertEquals(listOf(1), ApiSdk.getFavoriteSerials(0, 20).await().items.map { it.id })

        activity.oldSecondStep(email, keepFavourites = false).findViewById<View>(R.id.loginRecoverPassword)!!.performClick()
        val byEmail = activity.overlay<ResetPasswordByEmailFragment>()
        assertEquals(email, byEmail.findViewById<EditText>(R.id.repareEmail)!!.text.toString())
        byEmail.findViewById<Button>(R.id.repareEmailButton)!!.performClick()
        activity.overlay<RegisterFromPhoneOrEmailFragment>()
        assertEquals("Wrong password", ApiSdk.signInByEmail(email, "old12345", false).awaitError().message)

        activity.oldSecondStep(phone.drop(1), keepFavourites = false).findViewById<View>(R.id.loginRecoverPassword)!!.performClick()
        activity.overlay<ResetPasswordByPhoneFragment>().findViewById<Button>(R.id.reparePhoneButton)!!.performClick()
        activity.overlay<RegisterFromPhoneOrEmailFragment>()
        assertEquals("Wrong password", ApiSdk.signInByPhone(phone, "old12345", false).awaitError().message)
    }
}
