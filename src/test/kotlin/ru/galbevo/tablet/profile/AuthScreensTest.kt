package ru.galbevo.tablet.profile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.await

/** The Compose auth screens of the profile tab against the stand-in server: sign-in, sign-up and password reset. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
class AuthScreensTest {

    private val tablet = TabletProfile()

    @After
    fun close() = tablet.close()

    /** A wrong password is told on the password screen; the right one signs in. */
    @Test
    fun signInByEmailAfterAWrongPassword() {
        val email = "signin-${System.nanoTime()}@standin.test"
        ApiSdk.signUpByEmail(email, "Known User", "right1234", false).await()

        tablet.enterLogin(email, "Войти")
        tablet.type(0, "wrong123")
        tablet.click("Войти")
        tablet.waitFor { tablet.node("Неверный пароль") }
        tablet.type(0, "right1234")
        tablet.click("Войти")

        assertNotNull(tablet.waitFor { tablet.node("Known User") })
        assertNotNull(tablet.node(email))
        assertFalse(tablet.settings.getBoolean("User_is_guest", true))
        assertEquals(email, tablet.settings.getString("User_email", ""))
    }

    /** A new phone number signs up (password twice, then a name) and is kept as the user. */
    @Test
    fun signUpByPhone() {
        val digits = "79" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')

        tablet.enterLogin("+$digits", "Войти или зарегистрироваться")
        tablet.type(0, "phone123")
        tablet.type(1, "phone123")
        tablet.click("Зарегистрироваться")
        tablet.type(0, "Phone User")
        tablet.click("Завершить регистрацию")

        assertNotNull(tablet.waitFor { tablet.node("Phone User") })
        assertFalse(tablet.settings.getBoolean("User_is_guest", true))
        assertEquals(true, ApiSdk.checkUserExistsByPhone("+$digits").await().result)
    }

    /** Sign-up refuses a password under six characters, an unconfirmed one and a name under five, and sends nothing till all pass. */
    @Test
    fun signUpRefusesAShortOrUnconfirmedPasswordAndAShortName() {
        val email = "rules-${System.nanoTime()}@standin.test"
        tablet.enterLogin(email, "Войти или зарегистрироваться")
        tablet.type(0, "12345")
        tablet.type(1, "12345")
        tablet.click("Зарегистрироваться")
        tablet.waitFor { tablet.node("Пароль не менее 6 символов") }
        tablet.type(0, "123456")
        tablet.type(1, "123457")
        tablet.click("Зарегистрироваться")
        tablet.waitFor { tablet.node("Пароли не совпадают") }
        tablet.type(1, "123456")
        tablet.click("Зарегистрироваться")

        tablet.type(0, "Ann")
        tablet.click("Завершить регистрацию")
        tablet.waitFor { tablet.node("Имя не должно быть меньше 5 символов") }
        assertEquals(false, ApiSdk.checkUserExistsByEmail(email).await().result)
        tablet.type(0, "Annabel")
        tablet.click("Завершить регистрацию")
        assertNotNull(tablet.waitFor { tablet.node("Annabel") })
    }

    /** "Forgot password" sends a new one for the login typed; the old one no longer signs in. */
    @Test
    fun resetPassword() {
        val email = "reset-${System.nanoTime()}@standin.test"
        ApiSdk.signUpByEmail(email, "Forgetful", "old12345", false).await()

        tablet.enterLogin(email, "Войти")
        tablet.click("Забыли пароль?")
        tablet.click("Отправить")
        tablet.waitFor { tablet.node("Пароль отправлен") }
        tablet.click("Вернуться к авторизации")

        assertNotNull(tablet.waitFor { tablet.node("Войти") })
        tablet.waitUntil { runCatching { ApiSdk.signInByEmail(email, "old12345", false).await() }.isFailure }
    }
}
