/*
 * Exercises the profile side of the phone app under Robolectric against StandIn. Most tests sign a
 * fresh user up through ApiSdk with an e-mail made unique by System.nanoTime(), then open the
 * profile tab or put an older profile screen into fullScreenContainer. They drive menus, bottom
 * sheets and dialogs by tapping views and waiting until the expected fragment or dialog is there.
 * Outcomes are read back from the server through ApiSdk or from User.current. Calls made as
 * another device go through otherDevice. A failure is switched on with StandIn.failNext just
 * before the action it targets and reset afterwards. After each test the activity is paused,
 * stopped and destroyed.
 */
package ru.galbevo.smart

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.galbevo.StandIn
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.await
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.idleUntil
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.smart.profile.ProfileFragment
import ru.galbevo.smart.profile.ProfileOverviewFragment
import ru.galbevo.smart.profile.about.AboutDeveloperFragment
import ru.galbevo.smart.profile.about.ContactsFragment
import ru.galbevo.smart.profile.authorized_devices.AuthorizedDevicesFragment
import ru.galbevo.smart.profile.dialogs.DeauthorizeDialog
import ru.galbevo.smart.profile.edit.ProfileEditFragment
import ru.galbevo.smart.profile.usermenu.UserMenuFragment
import ru.galbevo.smart.profile.VideoQuality
import ru.galbevo.smart.settings.SettingsFragment
import ru.galbevo.smart.ui.person.FullPersonFragment
import ru.galbevo.smart.ui.serial.FullSerialFragment

/** The profile tab of a signed-in user, its menus and bottom sheets, and the older profile screen's editor. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneProfileTest {

    /** Signs a new user up by e-mail through the SDK and keeps its token and profile, as the sign-in screen does. */
    private fun signUp(email: String, password: String = "secret12") {
        // This signs up without the flag that is passed as false. The token that comes back
        // becomes the current user's.
        val token = ApiSdk.signUpByEmail(email, "Tester", password, false).await().token
        User.current.token = token
        // The token is also saved through the user manager, where a later
        // UserManager(activity).getSavedToken() reads it.
        AppWrapper.getUserManager().saveToPreferences(token)
        // The profile is fetched only after the token is set, and it is mapped with toOldUser. The
        // mapped result is not kept here.
        ApiSdk.getProfile().await().toOldUser()
    }

    /** A call to the stand-in from another device of the user (its own device id). */
    private fun otherDevice(path: String, json: String, token: String? = null): com.google.gson.JsonObject =
        ru.galbevo.otherDevice("other-${System.nanoTime()}", "POST", path, json, token, "Other phone")

    /** Ends the activity, and with it the loads its screens still wait for. */
    @After
    fun end() {
        // The lifecycle is taken down in the order Android uses, so screens still loading are torn
        // down before the next test.
        phone.pause().stop().destroy()
    }

    private fun MainActivity.profile(): ProfileFragment {
        // The feed is waited for before the tab is switched.
        loadedFeed()
        return openTab(R.id.navigation_profile)
    }

    /** The fragment a bottom sheet of the profile screen shows. */
    private inline fun <reified F> MainActivity.sheet(): F {
        // The reified type lets the is F check run at runtime. The sheet is returned only once
        // bottom_sheet_content holds an F.
        idleUntil { supportFragmentManager.findFragmentById(R.id.bottom_sheet_content) is F }
        return supportFragmentManager.findFragmentById(R.id.bottom_sheet_content) as F
    }

    @Test
    fun favouriteSerialsAndPersonsShowAndOpen() {
        val activity = startPhone()
        // The nanoTime suffix keeps the e-mail unique, so sign-up never meets an address already
        // registered on StandIn.
        signUp("fav${System.nanoTime()}@standin.test")
        // The favourites are added through the SDK before the tab opens, so the blocks load them
        // on their first request.
        ApiSdk.addSerialToFavorites(1).await()
        ApiSdk.addPersonToFavorites(201).await()
        val profile = activity.profile()

        val serials = profile.binding.favoriteSerialsBlock
        val persons = profile.binding.favoritePersonsBlock
        // Each block's title carries its count in brackets, which is one serial and one person
        // here.
        idleUntil { serials.title.text == "Сериалы (1)" && persons.title.text == "Персоны (1)" }
        assertEquals("Сериалы (1)", serials.title.text)
        assertEquals("Персоны (1)", persons.title.text)

        // The first row is clicked only once the list has laid out its holder at position 0.
        fun RecyclerView.clickFirst() {
            idleUntil { findViewHolderForAdapterPosition(0) != null }
            findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        serials.favoriteSerialsRecyclerView.clickFirst()
        idleUntil { (activity.shown() as? FullSerialFragment)?.viewModel?.serial?.value != null }
        assertEquals(1, (activity.shown() as FullSerialFragment).viewModel.serial.value!!.id)
        // The persons block reuses the id favoriteSerialsRecyclerView for its own list.
        persons.favoriteSerialsRecyclerView.clickFirst()
        idleUntil { activity.shown() is FullPersonFragment }
        assertTrue(activity.shown() is FullPersonFragment)
    }

    @Test
    fun profileEditChangesNameGenderBirthDateEmailAndPhone() {
        val activity = startPhone()
        signUp("edit${System.nanoTime()}@standin.test")
        // The older profile screen, which holds the edit button: nothing on the phone opens it any
        // more (see PhoneSignInTest), so it is put over the feed.
        activity.loadedFeed()
        // The overview screen goes into fullScreenContainer over the feed, with a back stack
        // entry.
        activity.addFragmentWithBackStack(ProfileOverviewFragment.getInstance())
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) as? ProfileOverviewFragment)?.isResumed == true }
        // The overview stays under the editor, and its name field is checked after the save.
        val tab = activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer)!!
        // Each edit starts by tapping the overview's edit button and returns the editor's view
        // once it exists.
        fun openEdit(): View {
            tab.requireView().findViewById<View>(R.id.editButton)!!.performClick()
            idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) as? ProfileEditFragment)?.view != null }
            return activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer)!!.requireView()
        }
        // The dialog fragment is found by tag and returned only once its dialog is showing.
        fun dialog(tag: String): AlertDialog {
            idleUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
            return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        }

        // Name, gender, birth date and a new e-mail, which asks for the password and sends a confirmation.
        val email = "new${System.nanoTime()}@standin.test"
        var edit = openEdit()
        // A one-letter name is refused with the length the screen checks: two letters.
        edit.findViewById<EditText>(R.id.name)!!.setText("А")
        edit.findViewById<View>(R.id.profileSave)!!.performClick()
        idleUntil { "Имя не должно быть меньше 2 символов" in edit.rootView.texts() }
        assertTrue("Имя не должно быть меньше 2 символов" in edit.rootView.texts())
        edit.findViewById<EditText>(R.id.name)!!.setText("Анна")
        edit.findViewById<android.widget.RadioButton>(R.id.femaleRadioButton)!!.isChecked = true
        edit.findViewById<EditText>(R.id.birthDate)!!.setText("05.03.1990")
        edit.findViewById<EditText>(R.id.email)!!.setText(email)
        // A changed e-mail makes the save ask for the password first. The confirmation dialog then
        // only needs its positive button.
        edit.findViewById<View>(R.id.profileSave)!!.performClick()
        val password = dialog("EnterPasswordDialogFragment")
        password.findViewById<EditText>(R.id.password)!!.setText("secret12")
        password.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        dialog("EmailConfirmationSentDialogFragment").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The wait is on User.current, whose e-mail changes once the update has come back.
        idleUntil { User.current.data.email == email }
        val profile = ApiSdk.getProfile().await()
        assertEquals("Анна", profile.name)
        assertEquals(ru.galbevo.api.models.my.response.Gender.FEMALE, profile.gender)
        assertEquals(email, profile.email)
        // The overview under the editor must show the new name without being reopened.
        assertEquals("Анна", tab.requireView().findViewById<TextView>(R.id.name)!!.text.toString())

        // A new phone: the code the server sends goes into the PIN screen.
        edit = openEdit()
        edit.findViewById<EditText>(R.id.phone)!!.setText("79995550101")
        edit.findViewById<View>(R.id.profileSave)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) is ru.galbevo.smart.profile.edit.EnterPinFragment }
        // StandIn's outbox keeps the messages sent, and the code is the text after the last space
        // of the latest message to this phone.
        val code = StandIn.outbox().last { it.startsWith("phone 79995550101") }.substringAfterLast(' ')
        val pin = activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer)!!.requireView()
        // Each of the six PIN boxes gets one character of the code in order, so the code must have
        // at least six characters.
        listOf(R.id.changePhonePin1, R.id.changePhonePin2, R.id.changePhonePin3, R.id.changePhonePin4, R.id.changePhonePin5, R.id.changePhonePin6)
            .forEachIndexed { i, id -> pin.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        // Filling the sixth box is enough to send the code, because no button is pressed.
        idleUntil { User.current.data.phone == "79995550101" }
        assertEquals("79995550101", ApiSdk.getProfile().await().phone)
    }

    /** A save in the editor keeps the user's avatar; removing it there takes it off on the server. */
    @Test
    fun profileEditKeepsTheAvatarAndRemovesItOnlyWhenAsked() {
        val activity = startPhone()
        signUp("avatar${System.nanoTime()}@standin.test")
        // The avatar URL points at StandIn itself.
        val avatar = "${StandIn.url}/avatar.png"
        // The avatar is set through the SDK before the editor opens, so the save below has an
        // existing avatar to keep.
        ApiSdk.changeProfileInfo(avatar, "Tester", ru.galbevo.api.models.my.response.Gender.UNKNOWN, "").await().toOldUser()
        activity.loadedFeed()
        activity.addFragmentWithBackStack(ProfileOverviewFragment.getInstance())
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) as? ProfileOverviewFragment)?.isResumed == true }
        val tab = activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer)!!
        fun openEdit(): ProfileEditFragment {
            tab.requireView().findViewById<View>(R.id.editButton)!!.performClick()
            idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) as? ProfileEditFragment)?.view != null }
            return activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) as ProfileEditFragment
        }

        var edit = openEdit()
        edit.requireView().findViewById<EditText>(R.id.name)!!.setText("Анна")
        edit.requireView().findViewById<View>(R.id.profileSave)!!.performClick()
        // The save is done once the editor has left fullScreenContainer.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) !is ProfileEditFragment }
        assertEquals("Анна", ApiSdk.getProfile().await().name)
        // Saving only a name must send the existing avatar back unchanged.
        assertEquals(avatar, ApiSdk.getProfile().await().avatarUrl)

        edit = openEdit()
        // The delete button of the avatar dialog, which hands the choice to the editor.
        ru.galbevo.smart.profile.dialogs.SelectingAvatarDialog(activity, edit, true).apply { show() }
            .findViewById<View>(R.id.deletePhotoButton)!!.performClick()
        edit.requireView().findViewById<View>(R.id.profileSave)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) !is ProfileEditFragment }
        // After the save, the server must hold no avatar, whether as null or as empty.
        assertTrue(ApiSdk.getProfile().await().avatarUrl.isNullOrEmpty())
    }

    /** A profile update that the server fails shows its error, and the editor stays open. */
    @Test
    fun profileEditShowsAFailedUpdate() {
        val activity = startPhone()
        signUp("editfail${System.nanoTime()}@standin.test")
        activity.loadedFeed()
        activity.addFragmentWithBackStack(ProfileEditFragment.newInstance())
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) as? ProfileEditFragment)?.view != null }
        val edit = activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer)!!.requireView()
        // Every request after this point fails, including the profile update.
        StandIn.failNext(Int.MAX_VALUE)
        edit.findViewById<View>(R.id.profileSave)!!.performClick()
        // The error's text is searched across the whole window, so a message shown outside the
        // editor's own view is found too.
        idleUntil { "error" in edit.rootView.texts() }
        StandIn.failNext(0)
        assertTrue("error" in edit.rootView.texts())
    }

    @Test
    fun devicesListedAndAnotherDeauthorised() {
        val activity = startPhone()
        val email = "dev${System.nanoTime()}@standin.test"
        signUp(email)
        // A second device signs in as the same user, and its token is taken from data.token in the
        // response.
        val other = otherDevice("auth/by/email/signin.json", """{"email":"$email","password":"secret12"}""")
            .getAsJsonObject("data").get("token").asString
        val profile = activity.profile()
        profile.binding.loginUserProfile.userMenu.performClick()
        activity.sheet<UserMenuFragment>().requireView().findViewById<View>(R.id.authorizedDevices)!!.performClick()
        val devices = activity.sheet<AuthorizedDevicesFragment>().requireView()
        val list = devices.findViewById<ListView>(R.id.list_view)!!
        // The list shows only the other device, so a count of one is expected.
        idleUntil { list.adapter?.count == 1 }
        assertEquals(1, list.adapter.count)
        // The sheet shows the other device's row, its name and sign-out button on screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The row is found by the device name passed to otherDevice.
        devices.row("Other phone").findViewById<View>(R.id.deviceSignOut)!!.tap()
        idleUntil { ShadowDialog.getShownDialogs().any { it is DeauthorizeDialog } }
        ShadowDialog.getShownDialogs().filterIsInstance<DeauthorizeDialog>().last().findViewById<View>(R.id.alertDeauthorizeButton)!!.performClick()
        idleUntil { list.adapter.count == 0 }
        assertEquals(0, list.adapter.count)
        // After deauthorisation, the server lists only this device.
        assertEquals(1, ApiSdk.getDevices().await().size)
        // The other device's token must now be refused, which shows as an error object in the
        // reply.
        assertTrue(otherDevice("auth/by/password/set.json", "{}", other).get("error").isJsonObject)
    }

    /** A recreated activity (a configuration change, or a process death) with the user menu open keeps the profile and its menu. */
    @Test
    fun theProfileWithItsUserMenuOpenOutlivesARecreation() {
        val activity = startPhone()
        signUp("turn${System.nanoTime()}@standin.test")
        activity.profile().binding.loginUserProfile.userMenu.performClick()
        activity.sheet<UserMenuFragment>()
        // recreate replaces the activity, so phone.get() afterwards is a new instance. The old
        // activity variable is no longer used.
        phone.recreate()
        // The user menu sheet must be back on the new activity without another tap.
        phone.get().sheet<UserMenuFragment>()
        assertTrue(phone.get().shown() is ProfileFragment)
    }

    @Test
    fun logoutDeauthorisesThisDeviceAndStartsAGuest() {
        val activity = startPhone()
        signUp("out${System.nanoTime()}@standin.test")
        // The token is read before logout, so the guest's token can be told apart from it and the
        // old one shown to be refused.
        val token = User.current.token
        val profile = activity.profile()
        profile.binding.loginUserProfile.userMenu.performClick()
        activity.sheet<UserMenuFragment>().requireView().findViewById<View>(R.id.logout)!!.performClick()
        idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog } }
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The wait covers all three effects: a guest user, a new token and the logged-out block
        // shown on the same profile binding.
        idleUntil { User.current.data.isGuest && User.current.token != token && profile.binding.wrapUnloginUser.visibility == View.VISIBLE }
        assertTrue(User.current.data.isGuest)
        // The token saved in preferences must also have changed, not only the one in memory.
        assertNotEquals(token, UserManager(activity).getSavedToken())
        assertEquals(View.VISIBLE, profile.binding.wrapUnloginUser.visibility)
        // The server must refuse the signed-out token.
        assertTrue(otherDevice("auth/by/password/set.json", "{}", token).get("error").isJsonObject)
    }

    @Test
    fun logoutStillStartsAGuestWhenTheDeviceListFails() {
        val activity = startPhone()
        signUp("fail${System.nanoTime()}@standin.test")
        val profile = activity.profile()
        profile.binding.loginUserProfile.userMenu.performClick()
        activity.sheet<UserMenuFragment>().requireView().findViewById<View>(R.id.logout)!!.performClick()
        idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog } }
        // Six 500s: the device list call ends in an error
        StandIn.failNext(6)
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Even with the device list failing, the user becomes a guest and the logged-out block
        // shows.
        idleUntil { User.current.data.isGuest && profile.binding.wrapUnloginUser.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, profile.binding.wrapUnloginUser.visibility)
    }

    @Test
    fun menuShowsQualityAboutContactsAndMailsTheDevelopers() {
        val activity = startPhone()
        signUp("menu${System.nanoTime()}@standin.test")
        // A favourite serial's block stands above the menu.
        ApiSdk.addSerialToFavorites(1).await()
        val profile = activity.profile()
        // The menu's rows, scrolled to and tapped on screen.
        fun item(title: String) = profile.requireView().row(title).tap()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        item("Качество видео")
        // The sheet slides up over the profile with its title; its close button lets it down again.
        val quality = activity.sheet<VideoQuality>().requireView()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val title = quality.findViewById<TextView>(R.id.bottom_sheet_title)!!
        // getGlobalVisibleRect returns true only when some part of the title is on screen, so the
        // sheet has slid up.
        assertTrue(title.getGlobalVisibleRect(android.graphics.Rect()))
        assertEquals("Качество видео", title.text.toString())
        quality.findViewById<View>(R.id.close_bottom_sheet)!!.tap()
        // The idle lets the closing animation end before the next row is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        item("О приложении")
        val about = activity.sheet<AboutDeveloperFragment>().requireView()
        // The version shown in the about sheet must contain the app's version name.
        assertTrue(about.findViewById<TextView>(R.id.versionTextView)!!.text.contains("1.8.10-android"))
        item("Контакты")
        activity.sheet<ContactsFragment>().requireView().findViewById<View>(R.id.contactsSupportLink)!!.performClick()
        // The started activity is a chooser, and the mail intent itself sits in its EXTRA_INTENT.
        val contact = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.contact_us_mail), contact.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // The mail to the developers carries the device's information, the address the server sees among it.
        item("Написать разработчикам")
        // The mail starts later than the tap, so the test waits for the next started activity
        // before reading it.
        idleUntil { app.peekNextStartedActivity() != null }
        val mail = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.contains("User ID: ${User.current.data.id}"))
        assertTrue(body, body.contains("App Version: 1.8.10-android(580)"))
        // The server reports the address it sees the request from, and since StandIn runs on this
        // machine that is the loopback address.
        assertTrue(body, body.contains("ext_ip: 127.0.0.1"))
    }

    @Test
    fun developerSettingsSwitchTheServerAndStayOnTheStandIn() {
        val activity = startPhone()
        // A build other than the store's shows the developer settings.
        AppWrapper.applicationId = "ru.galbevo.cinema.debug"
        val menu = activity.profile().binding.profileMenuRecyclerView
        // The row at position 1 of the profile menu opens the about sheet, which holds the
        // settings button.
        idleUntil { menu.findViewHolderForAdapterPosition(1) != null }
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.sheet<AboutDeveloperFragment>().requireView().findViewById<View>(R.id.settingsButton)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) is SettingsFragment }
        val settings = activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer)!!.requireView()
        val prod = settings.findViewById<CheckBox>(R.id.prodCheckBox)!!
        val url = settings.findViewById<TextView>(R.id.galbevoApiUrlTextView)!!
        assertTrue(prod.isChecked)
        // The API address shown is StandIn's URL with a trailing slash.
        assertEquals(StandIn.url + "/", url.text.toString())

        prod.performClick()
        // Unchecking prod is saved at once in the user manager's settings.
        assertFalse(UserManager(activity).getIsProdSettings())
        // Leaving prod still keeps the API address on StandIn.
        assertEquals(StandIn.url + "/", url.text.toString())
        // The second service's address also points at StandIn.
        assertTrue(settings.findViewById<TextView>(R.id.mindboxApiUrlTextView)!!.text.startsWith(StandIn.url))
        // Back closes the settings, not the profile tab under them.
        activity.onBackPressed()
        // Back empties fullScreenContainer, and the profile tab is still shown beneath it.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) == null }
        assertTrue(activity.shown() is ProfileFragment)
        // The next start takes the test server's address, which the setting keeps on the stand-in.
        phone.pause().stop().destroy()
        val restarted = startPhone()
        // The restarted phone loads a feed with more than one item, which shows that its requests
        // reached StandIn under the saved setting.
        assertTrue(restarted.loadedFeed().feedList().adapter!!.itemCount > 1)
    }
}
