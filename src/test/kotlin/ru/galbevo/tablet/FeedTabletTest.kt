package ru.galbevo.tablet

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.await
import ru.galbevo.tablet.ui.feed.FeedFragment
import ru.galbevo.tablet.ui.feed.FeedViewModel
import ru.galbevo.tablet.ui.feed.PlayerState
import ru.galbevo.tablet.ui.serial.SerialFragment
import ru.galbevo.tablet.ui.serial.SerialFragmentArgs

/**
 * The feed, from the tablet start against the stand-in: the promo serial's trailer plays
 * with the sound as last chosen, the sound button switches it and the choice outlives a restart;
 * the serial groups page in under the promo; "random serial" opens a serial's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
class FeedTabletTest {

    @After
    fun stop() = TabletStart.stop()

    @Test
    fun trailerSoundIsKeptGroupsPageInAndARandomSerialOpens() {
        val first = TabletStart.start()
        var activity = first.get()
        var feed = ViewModelProvider(activity)[FeedViewModel::class.java]
        waitUntil { activity.shown<FeedFragment>() != null && feed.getPlayerState().value == PlayerState.Play }
        val volume = feed.player.volume
        assertTrue(feed.player.playWhenReady)

        activity.clickNode("sound button") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null
        }
        waitUntil { feed.player.volume == 1f - volume }

        // The groups under the promo: the stand-in's selections, newest first.
        activity.waitForText("GalbeVo рекомендует")
        for ((index, title) in listOf("Детективы недели", "Лёгкий вечер", "Новинки").withIndex()) {
            activity.scrollToItem(index + 1)
            activity.waitForText(title)
        }

        // A restart: the new feed plays the trailer with the sound chosen before.
        first.pause().stop().destroy()
        activity = TabletStart.started(Robolectric.buildActivity(MainTabletActivity::class.java).setup())
        feed = ViewModelProvider(activity)[FeedViewModel::class.java]
        waitUntil { activity.shown<FeedFragment>() != null && feed.getPlayerState().value == PlayerState.Play }
        assertEquals(1f - volume, feed.player.volume)

        activity.clickText("Случайный сериал")
        waitUntil { activity.shown<SerialFragment>() != null }
        val serialId = SerialFragmentArgs.fromBundle(activity.shown<SerialFragment>()!!.requireArguments()).serialId
        activity.waitForText(ApiSdk.getSerial(serialId).await().title)
    }

    /** A refresh of the feed's groups pages them in again. */
    @Test
    fun theFeedGroupsRefresh() {
        val activity = TabletStart.start().get()
        val sizes = sizesAroundARefresh(ViewModelProvider(activity)[FeedViewModel::class.java].getItems())
        assertEquals(sizes[0], sizes[1])
    }
}
