package ru.galbevo.tablet

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.await
import ru.galbevo.tablet.ui.player.activity.PlayerActivityArgs
import ru.galbevo.tablet.ui.serial.SerialFragment

/**
 * A serial's page, from the tablet start against the stand-in ("Северный ветер", two
 * seasons, watched up to season 2, episode 1 on another device): its seasons and their episodes,
 * its people with a person's panel, similar serials, like and unlike kept by the server, and
 * watching that goes on from the last episode watched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
class SerialPageTabletTest {

    @After
    fun stop() = TabletStart.stop()

    @Test
    fun seasonsPeopleSimilarLikeAndContinueWatching() {
        val activity = TabletStart.start().get()
        // Season 2, episode 1 (video 5004) watched for ten minutes.
        ApiSdk.watchVideo(5004, 600).await()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        host.navController.navigate(MainGraphDirections.actionNavigationSingleSerial(1))
        waitUntil { activity.shown<SerialFragment>() != null }
        activity.waitForText("Северный ветер")

        // The last season is open first.
        activity.waitForText("1. Лёд тронулся")
        activity.waitForText("2. Свидетель")
        activity.clickText("Сезон 1")
        for (episode in listOf("1. Возвращение", "2. Старый дом", "3. Метель")) activity.waitForText(episode)

        activity.waitForText("Похожие сериалы")
        activity.waitForText("Туман над Темзой")
        activity.waitForText("Дом у реки")

        activity.clickText("Анна Ветрова")
        activity.waitForText("Начинала карьеру в театре кукол.")
        activity.waitForText("Anna Vetrova")
        activity.clickText("Начинала карьеру в театре кукол.")
        waitUntil { "Anna Vetrova" !in activity.composeTexts() }

        activity.clickText("Добавить в избранное")
        activity.waitForText("Удалить из избранного")
        assertEquals(listOf(1), ApiSdk.getFavoriteSerials(0, 20).await().items.map { it.id })
        activity.clickText("Удалить из избранного")
        activity.waitForText("Добавить в избранное")
        assertEquals(emptyList<Int>(), ApiSdk.getFavoriteSerials(0, 20).await().items.map { it.id })

        activity.clickText("2. Старый дом")
        assertEquals(listOf(1, 1, 2), playerStarted(activity))
        activity.clickText("Продолжить просмотр")
        assertEquals(listOf(1, 2, 1), playerStarted(activity))
    }

    /**
     * The page of a serial with a trailer plays it in its header, whose box a drag down opens to its
     * full height (680 dp); the page of a serial without one keeps its poster.
     */
    @Test
    fun trailerPlaysInTheHeaderAndADragResizesIt() {
        val activity = TabletStart.start().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        host.navController.navigate(MainGraphDirections.actionNavigationSingleSerial(1))
        waitUntil { playerView(activity.window.decorView) != null }
        val view = playerView(activity.window.decorView)!!
        assertEquals(ApiSdk.getSerial(1).await().trailer!!.video!!.url, view.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(view.player!!.playWhenReady)

        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(time, time + step * 16L, action, x, y + step * 20, 0)
        )
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 20)
        waitUntil { view.height == (680 * activity.resources.displayMetrics.density).toInt() }

        host.navController.navigate(MainGraphDirections.actionNavigationSingleSerial(4))
        activity.waitForText("Три поколения одной семьи и дом, который они не могут поделить.")
        assertNull(playerView(activity.window.decorView))
    }

    private fun playerView(view: View): PlayerView? = view as? PlayerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerView(group.getChildAt(it)) } }

    /** The serial, season and episode of the player activity started. */
    private fun playerStarted(activity: MainTabletActivity): List<Int> {
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val args = PlayerActivityArgs.fromBundle(shadowOf(activity).nextStartedActivity.extras!!)
        return listOf(args.serialId, args.season, args.episode)
    }
}
