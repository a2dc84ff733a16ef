package ru.galbevo.tablet.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.galbevo.StandIn
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.my.response.Gender
import ru.galbevo.await

/** The profile menu of a signed-in user and the dialogs it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
class ProfileMenuTest {

    private val tablet = TabletProfile()

    @After
    fun close() = tablet.close()
    private val email = "menu-${System.nanoTime()}@standin.test"

    /** Signs up this test's user and has it signed in on another device too; that device's token. */
    private fun signedInOnTwoDevices(): String {
        tablet.signUp(email, "secret12")
        val token = tablet.otherDevice("POST", "auth/by/email/signin.json", """{"email":"$email","password":"secret12"}""")
        return token["data"].asJsonObject["token"].asString
    }

    private fun rejected(token: String) = tablet.otherDevice("GET", "my.json", token = token)["error"]?.isJsonNull == false

    /** The devices list shows the other device, and deauthorising it ends its session. */
    @Test
    fun devicesListAndDeauthorise() {
        val other = signedInOnTwoDevices()
        tablet.click("Подключение устройств")
        tablet.waitFor { tablet.node("Other tablet") }

        val buttons = tablet.nodes().filter { with(tablet) { "disabling device" in it.texts() } }.sortedBy { it.boundsInRoot.top }
        assertEquals(2, buttons.size)
        tablet.click(buttons[1])
        tablet.click("Удалить")

        tablet.waitUntil { tablet.node("Other tablet") == null }
        assertTrue(rejected(other))
        assertFalse(tablet.settings.getBoolean("User_is_guest", true))
    }

    /** The transfer key shown signs another device in as this user. */
    @Test
    fun transferKeyForAnotherDevice() {
        tablet.signUp(email)
        tablet.click("Перенос на другое устройство")
        val key = tablet.waitFor { tablet.nodes().flatMap { with(tablet) { it.texts() } }.firstOrNull { it.matches(Regex("\\d{6}")) } }

        val token = tablet.otherDevice("POST", "auth/by/transfer_key.json", """{"transfer_key":"$key"}""")["data"].asJsonObject["token"].asString
        val profile = tablet.otherDevice("GET", "my.json", token = token)["data"].asJsonObject
        assertEquals(tablet.settings.getInt("User_id", -1), profile["id"].asInt)
    }

    /** Trailer autoplay switched off stays off when the dialog opens again. */
    @Test
    fun trailerAutoplaySwitchedAndKept() {
        tablet.signUp(email)
        fun toggle() = tablet.waitFor { tablet.nodes().firstOrNull { it.config.contains(SemanticsProperties.ToggleableState) } }
        tablet.click("Автовоспроизведение трейлеров")
        assertEquals(ToggleableState.On, toggle().config[SemanticsProperties.ToggleableState])

        tablet.click(toggle())
        tablet.waitUntil { toggle().config[SemanticsProperties.ToggleableState] == ToggleableState.Off }
        tablet.click("Автовоспроизведение \nтрейлеров") // the dialog's backdrop, which closes it
        tablet.waitUntil { tablet.nodes().none { it.config.contains(SemanticsProperties.ToggleableState) } }
        tablet.click("Автовоспроизведение трейлеров")

        assertEquals(ToggleableState.Off, toggle().config[SemanticsProperties.ToggleableState])
        assertFalse(tablet.settings.getBoolean("autoPlayTrailers", true))
    }

    /** Name, gender and birthday edited in the dialog are saved on the server and kept, beside the avatar. */
    @Test
    fun editProfile() {
        tablet.signUp(email, name = "Old Name")
        val avatar = "${StandIn.url}/avatar.png"
        ApiSdk.changeProfileInfo(avatar, "Old Name", Gender.UNKNOWN, "").await()
        tablet.click("Редактировать профиль")
        tablet.type(0, "New Name")
        tablet.click("Женский")
        tablet.click(tablet.waitFor { tablet.nodes().firstOrNull { n -> with(tablet) { n.texts() }.any { it.matches(Regex("\\d\\d/\\d\\d/\\d{4}")) } } })
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tablet.waitFor { tablet.node("17/05/1990") }
        tablet.click("Сохранить изменения")

        tablet.waitFor { tablet.node("New Name") }
        tablet.waitUntil { tablet.settings.getString("User_name", "") == "New Name" }
        assertEquals(2, tablet.settings.getInt("User_gender", -1))
        assertTrue(tablet.settings.getString("User_birthday", "")!!.startsWith("1990-05-17"))
        assertEquals("New Name", ApiSdk.getProfile().await().name)
        assertEquals(avatar, ApiSdk.getProfile().await().avatarUrl)
    }

    /** A tap on a label inside the edit dialog leaves it open with what was typed; only the backdrop closes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editDialogStaysOpenOnATapInside() {
        tablet.signUp(email, name = "Old Name")
        tablet.click("Редактировать профиль")
        tablet.type(0, "New Name")

        val root = (tablet.fragment.requireView() as ViewGroup).getChildAt(0)
        val label = (root as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { n -> with(tablet) { n.texts() } == listOf("Пол") }
        tablet.tapAt(label.boundsInRoot.center)

        assertTrue(tablet.node("Сохранить изменения") != null)
        assertTrue(tablet.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "New Name" })
    }

    /** A wrong old password is told; with the right one the new password signs in. */
    @Test
    fun changePassword() {
        tablet.signUp(email, "secret12")
        tablet.click("Изменить пароль")
        tablet.type(0, "wrong1234")
        tablet.type(1, "newsecret")
        tablet.type(2, "newsecret")
        tablet.click("Сохранить изменения")
        tablet.waitFor { tablet.node("Ввели неверный старый пароль") }

        tablet.type(0, "secret12")
        tablet.click("Сохранить изменения")

        tablet.waitUntil { tablet.node("Сохранить изменения") == null }
        ApiSdk.signInByEmail(email, "newsecret", false).await()
    }

    /** "Something doesn't work" shows the tech information and the speed measured on the test files. */
    @Test
    fun techInformationAndSpeedTest() {
        tablet.signUp(email)
        tablet.click("Что то не работает?")

        val info = tablet.waitFor { tablet.nodes().flatMap { with(tablet) { it.texts() } }.firstOrNull { it.startsWith("Device model: ") } }
        assertTrue(info, info.contains("App Version: 1.8.10-android (580)"))
        assertTrue(info, info.contains("User ID: " + tablet.settings.getInt("User_id", -1)))
        assertTrue(tablet.nodes().flatMap { with(tablet) { it.texts() } }.any { it.matches(Regex("Минимальная скорость [0-9.]+ Mbps")) })
    }

    /** The terms and privacy links of the sign-in screen, the contacts' mail and map, and about. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun contactsAboutPrivacyAndTermsIntents() {
        val started = shadowOf(tablet.activity)
        tablet.tap("пользовательское")
        assertEquals("https://app.example/files/devterms.html", tablet.waitFor { started.nextStartedActivity }.dataString)
        tablet.tap("политику конфидециальности")
        assertEquals("https://app.example/files/devprivacy.html", tablet.waitFor { started.nextStartedActivity }.dataString)

        tablet.signUp(email)
        tablet.click("Контакты")
        tablet.click("support@company.example")
        val mail = tablet.waitFor { started.nextStartedActivity }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("support@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        tablet.click("map")
        assertTrue(tablet.waitFor { started.nextStartedActivity }.dataString!!.startsWith("geo:55.9483064,37.4203586?q="))

        tablet.click("Юридический адрес") // the dialog's backdrop, which closes it
        tablet.click("О приложении")
        tablet.waitFor { tablet.node("Версия 1.8.10-android (580)") }
    }

    /** Log out deauthorises this device, not the other, and a guest session follows. */
    @Test
    fun logOut() {
        val other = signedInOnTwoDevices()
        val token = tablet.settings.getString("User_token", "")!!
        tablet.click("Выйти из аккунта")
        tablet.click("Выйти из аккаунта")

        tablet.waitFor { tablet.node("Телефон или email") }
        tablet.waitUntil { tablet.settings.getBoolean("User_is_guest", false) }
        assertNotEquals(token, tablet.settings.getString("User_token", ""))
        assertTrue(rejected(token))
        assertFalse(rejected(other))
    }
}
