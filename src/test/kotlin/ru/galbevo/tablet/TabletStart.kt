package ru.galbevo.tablet

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.FirebaseApp
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.galbevo.StandIn
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.init.ApiSdkLib
import ru.galbevo.tablet.ui.serial.SerialFragment
import ru.galbevo.tablet.ui.serial.SerialFragmentArgs

/**
 * The tablet start as the program runs it (AppTablet.init, then MainTabletActivity) against the
 * stand-in server, and a look at what its Compose screens show, through their semantics.
 */
object TabletStart {

    /** Starts the tablet flow and waits until the guest token is kept. */
    fun start(): ActivityController<MainTabletActivity> {
        System.setProperty("galbevo.server", StandIn.url)
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        AppTablet(app, "1.8.10-android", "580").init()
        // ApiSdk, a process singleton, took its Api at its first use; this test's start made a new one.
        ApiSdk.api = ApiSdkLib.getApiComponent().api()
        // The settings DataStore, a process singleton too, is bound to the files of the test that first
        // used it (Robolectric deletes them after it); a process starts with its own.
        val dataStore = Class.forName("ru.galbevo.tablet.data.DataStoreManagerKt").getDeclaredField("dataStore\$delegate")
            .apply { isAccessible = true }.get(null)
        dataStore.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(dataStore, null)
        val controller = Robolectric.buildActivity(MainTabletActivity::class.java).setup().also { started(it) }
        val settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
        waitUntil { settings.getString("User_token", "").orEmpty().isNotEmpty() }
        return controller
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    /** An activity the test started, to end with the test. */
    fun <A : Activity> started(controller: ActivityController<A>): A = controller.also { controllers += it }.get()

    /**
     * Ends the activities the test started and lets the main looper run out what they left: Compose's
     * dispatcher, shared by the tests of a JVM, waits for good on a frame or post that Robolectric drops
     * between tests.
     */
    fun stop() {
        controllers.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        controllers.clear()
        val deadline = System.currentTimeMillis() + 300
        while (System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

/** Runs the main looper, frame by frame, until the condition holds (at most 60 s: a loaded machine is slow). */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        frame()
        Thread.sleep(10)
    }
}

/** One frame: the main looper runs 16 ms on, and the Compose roots measure and lay out what changed
 * (Robolectric runs no view traversals of its own; Compose's test rule does the same). */
private fun frame() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        .forEach { activity -> activity.composeRoots().forEach { it.measureAndLayoutForTest() } }
}

private fun Activity.composeRoots(): List<ViewRootForTest> {
    val roots = mutableListOf<ViewRootForTest>()
    fun walk(view: View) {
        if (view is ViewRootForTest) roots += view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window.decorView)
    return roots
}

/** The first fragment of the type among the activity's fragments and the ones they hold. */
inline fun <reified T : Fragment> FragmentActivity.shown(): T? = shownBy { it is T } as T?

fun FragmentActivity.shownBy(wanted: (Fragment) -> Boolean): Fragment? {
    fun find(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull { f ->
        f.takeIf(wanted) ?: find(f.childFragmentManager.fragments)
    }
    return find(supportFragmentManager.fragments)
}

/** The Compose nodes on screen, merged as accessibility sees them. */
fun Activity.composeNodes(): List<SemanticsNode> =
    composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

/** Every text shown by the Compose screens. */
fun Activity.composeTexts(): List<String> = composeNodes().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}

/** Clicks the node that shows the text (or holds a child that does). */
fun Activity.clickText(text: String) = clickNode("\"$text\"") { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
}

/** Clicks the first clickable node that matches, once it shows. */
fun Activity.clickNode(what: String, matches: (SemanticsNode) -> Boolean) {
    fun node() = composeNodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && matches(it) }
    try {
        waitUntil { node() != null }
    } catch (e: IllegalStateException) {
        throw AssertionError("no clickable $what among ${composeTexts()}", e)
    }
    node()!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The posters on screen (clickable pictures: nodes that show no text and hold nothing clickable), top to bottom. */
fun Activity.posters(): List<SemanticsNode> = composeNodes()
    .filter { it.isClickable() && it.config.getOrNull(SemanticsProperties.Text) == null && !it.holdsClickable() }
    .filter { it.config.getOrNull(SemanticsActions.SetText) == null && it.boundsInRoot.height > 100 }
    .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))

private fun SemanticsNode.isClickable() = config.getOrNull(SemanticsActions.OnClick) != null

private fun SemanticsNode.holdsClickable(): Boolean = children.any { it.isClickable() || it.holdsClickable() }

/** Clicks the poster (0: the topmost, leftmost), waits for the serial page it opens, and goes back: the serial's id. */
fun FragmentActivity.openSerial(poster: Int) = openSerial {
    waitUntil { posters().size > poster }
    posters()[poster].config[SemanticsActions.OnClick].action!!.invoke()
}

/** Clicks, waits for the serial page that opens, and goes back: the serial's id. */
fun FragmentActivity.openSerial(click: () -> Unit): Int {
    click()
    waitUntil { shown<SerialFragment>() != null }
    val id = SerialFragmentArgs.fromBundle(shown<SerialFragment>()!!.requireArguments()).serialId
    onBackPressedDispatcher.onBackPressed()
    waitUntil { shown<SerialFragment>() == null }
    return id
}

/** Types the text into the first text field on screen. */
fun Activity.typeText(text: String) {
    val field = composeNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/** Scrolls the first lazy list or grid on screen to the item. */
fun Activity.scrollToItem(index: Int) {
    val list = composeNodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
    list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
}

/** Waits until the text shows. */
fun Activity.waitForText(text: String) = try {
    waitUntil { text in composeTexts() }
} catch (e: IllegalStateException) {
    throw AssertionError("\"$text\" not shown among ${composeTexts()}", e)
}

/** Collects the paged list as a list on screen does, refreshes it, and waits until it is loaded again: its sizes before and after. */
fun <T : Any> sizesAroundARefresh(items: Flow<PagingData<T>>): List<Int> {
    val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem === newItem
    }, object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    })
    val refreshStates = mutableListOf<LoadState>()
    differ.addLoadStateListener { refreshStates += it.refresh }
    val scope = MainScope()
    scope.launch { items.collectLatest { differ.submitData(it) } }
    try {
        waitUntil { differ.itemCount > 0 && refreshStates.lastOrNull() is LoadState.NotLoading }
        val before = differ.itemCount
        refreshStates.clear()
        differ.refresh()
        waitUntil { refreshStates.any { it is LoadState.Loading } && refreshStates.last() !is LoadState.Loading }
        check(refreshStates.last() is LoadState.NotLoading) { "refresh ended in ${refreshStates.last()}" }
        return listOf(before, differ.itemCount)
    } finally {
        scope.cancel()
    }
}
