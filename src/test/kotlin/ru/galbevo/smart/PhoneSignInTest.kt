package ru.galbevo.smart

import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.idleUntil
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.databinding.FragmentLoginBinding
import ru.galbevo.smart.profile.ProfileFragment
import ru.galbevo.smart.profile.login.LoginFragment

/** Job 11 in phone form: sign-in by e-mail from the profile tab, with a wrong password first, and sign-up by phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneSignInTest {

    private fun openLogin(activity: MainActivity): FragmentLoginBinding {
        activity.loadedFeed()
        val profile = activity.openTab<ProfileFragment>(R.id.navigation_profile)
        profile.requireView().findViewById<Button>(R.id.new_login_button)!!.performClick()
        idleUntil { profile.childFragmentManager.findFragmentById(R.id.login_container)?.view != null }
        val login = profile.childFragmentManager.findFragmentById(R.id.login_container) as LoginFragment
        return FragmentLoginBinding.bind(login.requireView())
    }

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
}
