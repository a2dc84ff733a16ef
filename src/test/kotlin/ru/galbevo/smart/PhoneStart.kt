package ru.galbevo.smart

import android.content.ComponentName
import android.content.Intent
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galbevo.StandIn
import ru.galbevo.idleUntil
import ru.galbevo.smart.api.SpiceService
import ru.galbevo.smart.api.auth.User

/** The controller of the activity startPhone started last: to leave and reopen the app, or end it. */
lateinit var phone: org.robolectric.android.controller.ActivityController<MainActivity>

/**
 * The start's phone branch against the stand-in server: AppWrapper.init and initGlide, then the
 * phone MainActivity, once its guest (or kept) session is there. Robolectric runs no service on a
 * bind, so the RoboSpice service the screens bind is created here and its binder handed over.
 */
fun startPhone(): MainActivity {
    StandIn.url
    val app = RuntimeEnvironment.getApplication()
    FirebaseApp.initializeApp(app)
    // A new process: no user from an earlier test of this JVM.
    AppWrapper.user = null
    AppWrapper.init(app, "1.8.10-android", "580", "ru.galbevo.cinema")
    AppWrapper.initGlide()
    // ApiSdk, a process singleton, takes its Api once; each test's application has its own component.
    ru.galbevo.api.api.ApiSdk.api = ru.galbevo.api.init.ApiSdkLib.getApiComponent().api()

    val spice = ComponentName(app, SpiceService::class.java)
    val service = Robolectric.buildService(SpiceService::class.java).create().get()
    shadowOf(app.packageManager).addServiceIfNotPresent(spice)
    shadowOf(app).setComponentNameAndServiceForBindService(spice, service.onBind(Intent(app, SpiceService::class.java)))

    phone = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = phone.get()
    idleUntil { User.current.token.isNotEmpty() }
    return activity
}

/** The fragment the phone's navigation host shows now. */
fun MainActivity.shown(): androidx.fragment.app.Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

/** The feed tab once its events are in (the feed waits a second when it started without a token). */
fun MainActivity.loadedFeed(): ru.galbevo.smart.newsfeed.FeedFragment {
    idleUntil { shown() is ru.galbevo.smart.newsfeed.FeedFragment }
    val feed = shown() as ru.galbevo.smart.newsfeed.FeedFragment
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    idleUntil { (feed.feedList().adapter?.itemCount ?: 0) > 1 }
    return feed
}

fun ru.galbevo.smart.newsfeed.FeedFragment.feedList(): androidx.recyclerview.widget.RecyclerView =
    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.newsfeedRecyclerView)!!

/** The holder of the first feed card whose event matches, scrolled into view. */
inline fun <reified H> ru.galbevo.smart.newsfeed.FeedFragment.card(match: (ru.galbevo.smart.api.feed.model.events.BaseEvent) -> Boolean): H {
    val list = feedList()
    val adapter = list.adapter as ru.galbevo.smart.newsfeed.recyclerView.adapters.AdapterNewsFeed
    var position = (0 until adapter.itemCount).firstOrNull { match(adapter.getItem(it)) }
    while (position == null) {
        // Scrolling to the end makes the feed load its next page.
        val count = adapter.itemCount
        list.scrollToPosition(count - 1)
        idleUntil { adapter.itemCount > count }
        check(adapter.itemCount > count) { "no such card in the feed" }
        position = (0 until adapter.itemCount).firstOrNull { match(adapter.getItem(it)) }
    }
    list.scrollToPosition(position)
    idleUntil { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position) as H
}

/**
 * The phone MainActivity started by a link (a user with a session opening it from elsewhere), as Android hands it over:
 * to the activity whose filter takes it (the launcher), which starts the phone's MainActivity with it.
 */
fun openLink(url: String): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_TOUCHSCREEN, true)
    val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
    val target = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    val launcher = Robolectric.buildActivity(target.asSubclass(android.app.Activity::class.java), intent).setup().get()
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
}

/** Switches the bottom menu to the tab and waits for its screen. */
inline fun <reified F> MainActivity.openTab(tab: Int): F {
    findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)!!.selectedItemId = tab
    idleUntil { shown() is F }
    return shown() as F
}

/** The texts the view and the views in it show. */
fun android.view.View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * The row that a list in this view lays out (a child view with a size) showing the text, scrolled
 * on screen as a user scrolls the page to it.
 */
fun android.view.View.row(text: String): android.view.View {
    fun rows(v: android.view.View): List<android.view.View> = (if (v is androidx.recyclerview.widget.RecyclerView || v is android.widget.ListView)
        (0 until v.childCount).map { v.getChildAt(it) }.filter { it.width > 0 && it.height > 0 && it.isShown } else emptyList()) +
        (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } else emptyList())
    idleUntil { rows(this).any { text in it.texts() } }
    val row = rows(this).firstOrNull { text in it.texts() } ?: throw AssertionError("no row shows $text: ${rows(this).map { it.texts() }}")
    row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
    shadowOf(android.os.Looper.getMainLooper()).idle()
    check(row.getGlobalVisibleRect(android.graphics.Rect())) { "the row of $text is not on screen" }
    return row
}

/** Taps the view as a user does: a touch at the middle of its part on screen, sent to its window. */
fun android.view.View.tap() {
    val area = android.graphics.Rect()
    check(isShown && getGlobalVisibleRect(area)) { "not on screen: $this" }
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, area.exactCenterX(), area.exactCenterY(), 0))
    }
    shadowOf(android.os.Looper.getMainLooper()).idle()
}
