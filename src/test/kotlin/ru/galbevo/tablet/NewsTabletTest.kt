package ru.galbevo.tablet

import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galbevo.StandIn
import ru.galbevo.tablet.ui.news.NewsFragment
import ru.galbevo.tablet.ui.news.NewsViewModel
import ru.galbevo.tablet.ui.newsdetails.NewsDetailsFragment
import ru.galbevo.tablet.ui.player.activity.PlayerActivity
import ru.galbevo.tablet.ui.player.activity.PlayerActivityArgs
import ru.galbevo.tablet.ui.serial.SerialFragment
import ru.galbevo.tablet.ui.serial.SerialFragmentArgs

/**
 * The news, from the tablet start against the stand-in: the news tab pages in the articles,
 * one opens, and from it its serial's page opens or its first episode goes to the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
class NewsTabletTest {

    @After
    fun stop() = TabletStart.stop()

    @Test
    fun articlesPageInAndAnArticleOpensItsSerialOrPlaysIt() {
        val activity = TabletStart.start().get()
        activity.findViewById<View>(R.id.newsImageButton)!!.performClick()
        waitUntil { activity.shown<NewsFragment>() != null }
        // The stand-in's articles, newest first.
        activity.waitForText("Как снимали «Северный ветер»")
        activity.waitForText("Корейские сериалы набирают зрителей")
        activity.waitForText("Лондонские локации «Тумана над Темзой»")

        activity.clickText("Читать далее")
        waitUntil { activity.shown<NewsDetailsFragment>() != null }
        activity.waitForText("Съёмочная группа провела зиму за полярным кругом.")

        activity.clickText("О сериале")
        waitUntil { activity.shown<SerialFragment>() != null }
        assertEquals(1, SerialFragmentArgs.fromBundle(activity.shown<SerialFragment>()!!.requireArguments()).serialId)
        activity.waitForText("Северный ветер")

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.shown<SerialFragment>() == null }
        activity.clickText("Смотреть сериал")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        val args = PlayerActivityArgs.fromBundle(player.extras!!)
        assertEquals(listOf(1, 1, 1, false), listOf(args.serialId, args.season, args.episode, args.isTrailer))
    }

    /** A refresh of the news list pages the articles in again. */
    @Test
    fun theNewsListRefreshes() {
        val activity = TabletStart.start().get()
        activity.findViewById<View>(R.id.newsImageButton)!!.performClick()
        waitUntil { activity.shown<NewsFragment>() != null }
        val sizes = sizesAroundARefresh(ViewModelProvider(activity.shown<NewsFragment>()!!)[NewsViewModel::class.java].items)
        assertEquals(sizes[0], sizes[1])
    }

    /** The tablet's own client sends a request again while the server answers 500: the news show after three. */
    @Test
    fun newsShowAfterServerErrorsThatARepeatCures() {
        val activity = TabletStart.start().get()
        activity.waitForText("GalbeVo рекомендует")
        // Once the start's requests are done (none for 200 ms), the next three, the news list's, get a 500.
        var seen = -1
        waitUntil { (StandIn.requests.size == seen).also { seen = StandIn.requests.size; Thread.sleep(200) } }
        StandIn.failNext(3)
        activity.findViewById<View>(R.id.newsImageButton)!!.performClick()
        activity.waitForText("Как снимали «Северный ветер»")
    }
}
