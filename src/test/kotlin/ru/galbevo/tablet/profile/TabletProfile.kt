package ru.galbevo.tablet.profile

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import ru.galbevo.StandIn
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.init.ApiSdkLib
import ru.galbevo.tablet.AppTablet
import ru.galbevo.tablet.MainTabletActivity
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.mainMenu.MainNavigationFragment
import ru.galbevo.tablet.ui.profile.ProfileFragment

/**
 * The tablet started as the program starts it (AppTablet.init, MainTabletActivity) against the
 * stand-in server, with its profile tab opened from the bottom menu; the tab's Compose screen is
 * driven through its semantics (the texts it shows, the clicks and text input it takes).
 */
class TabletProfile {
    val app = RuntimeEnvironment.getApplication()
    val settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE)!!
    val activity: MainTabletActivity
    private val controller: ActivityController<MainTabletActivity>

    init {
        System.setProperty("galbevo.server", StandIn.url)
        FirebaseApp.initializeApp(app)
        AppTablet(app, "1.8.10-android", "580").init()
        // ApiSdk, a process singleton, takes this application's component (as startSdk does).
        ApiSdk.api = ApiSdkLib.getApiComponent().api()
        controller = Robolectric.buildActivity(MainTabletActivity::class.java).setup()
        activity = controller.get()
        waitUntil { settings.getString("User_token", "").orEmpty().isNotEmpty() }
        activity.findViewById<View>(R.id.profileImageButton)!!.performClick()
        waitUntil { shown() is ProfileFragment }
    }

    /** Ends the activity, and with it what its screens still run. */
    fun close() {
        controller.pause().stop().destroy()
        idle()
    }

    /** The fragment the bottom menu's container shows. */
    fun shown(): Fragment? {
        val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<MainNavigationFragment>().first()
        val menu = main.childFragmentManager.findFragmentById(R.id.menu_fragment_container) as NavHostFragment
        return menu.childFragmentManager.primaryNavigationFragment
    }

    val fragment get() = shown() as ProfileFragment

    /** From the first auth screen to the password step, the button titled as the login is known or not. */
    fun enterLogin(login: String, button: String) {
        click("Телефон или email")
        type(0, login)
        click(button)
    }

    /** Signs a new user up by e-mail through the auth screens; the profile then shows. */
    fun signUp(email: String, password: String = "secret12", name: String = "Tester") {
        enterLogin(email, "Войти или зарегистрироваться")
        type(0, password)
        type(1, password)
        click("Зарегистрироваться")
        type(0, name)
        click("Завершить регистрацию")
        waitFor { node("Вам понравилось") }
    }

    private val otherDeviceId = "other-${System.nanoTime()}"

    /** A call to the stand-in from another device of the user (its own device id, its own token). */
    fun otherDevice(method: String, path: String, json: String? = null, token: String? = null): JsonObject =
        ru.galbevo.otherDevice(otherDeviceId, method, path, json, token, "Other tablet")

    fun nodes(): List<SemanticsNode> {
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The node that shows the text (or has it as description), if the screen shows one. */
    fun node(text: String) = nodes().firstOrNull { text in it.texts() }

    fun click(text: String) = click(waitFor { node(text)?.takeIf { it.config.contains(SemanticsActions.OnClick) } })

    /** Clicks the node and lets the screen settle (a second of frames, for the transitions). */
    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Taps the text where it shows the part (for texts that take taps, not clicks; needs the native graphics, which lay text out). */
    fun tap(part: String) {
        val node = waitFor { nodes().firstOrNull { n -> n.texts().any { part in it } } }
        val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first()
        tapAt(node.positionInRoot + layout.getBoundingBox(node.texts().first { part in it }.indexOf(part)).center)
    }

    /** Taps the screen at the point, in the root's pixels, and lets it settle. */
    fun tapAt(at: Offset) {
        val view = (fragment.requireView() as ViewGroup).getChildAt(0)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50 * action, action, at.x, at.y, 0))
        }
        idle()
    }

    /** Types into the index-th text field of the screen, top to bottom, and waits until it shows what was typed. */
    fun type(index: Int, text: String) {
        fun fields() = nodes().filter { it.config.contains(SemanticsActions.SetText) }.sortedBy { it.boundsInRoot.top }
        waitFor { fields().getOrNull(index) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // A field the view model holds shows the text once the model has it (the password fields as dots).
        waitUntil { fields()[index].config.getOrNull(SemanticsProperties.EditableText)?.length == text.length }
    }

    /** Runs the main looper, with the frames Compose waits for, until the value comes (at most 60 s). */
    fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out; shown: " + runCatching { nodes().map { it.texts() } }.getOrNull() }
            idle()
            Thread.sleep(20)
        }
    }

    fun waitUntil(condition: () -> Boolean) = waitFor { condition().takeIf { it } }

    fun idle() = ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
}
