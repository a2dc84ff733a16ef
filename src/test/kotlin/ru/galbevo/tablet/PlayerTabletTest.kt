package ru.galbevo.tablet

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.StandIn
import ru.galbevo.await
import ru.galbevo.tablet.ui.player.EmptyFragment
import ru.galbevo.tablet.ui.player.activity.PlayerActivity
import ru.galbevo.tablet.ui.player.activity.PlayerActivityArgs
import ru.galbevo.tablet.ui.player.activity.PlayerActivityViewModel
import ru.galbevo.tablet.ui.player.fragment.PlayerAgeFragment
import ru.galbevo.tablet.ui.player.fragment.SubScreenState
import ru.galbevo.tablet.ui.player.fragment.settings.PlayerSettingsFragment
import ru.galbevo.tablet.ui.player.fragment.vast.VmapConverter
import ru.galbevo.tablet.ui.serial.SerialFragment

/**
 * The player, against the stand-in. An episode started from a serial's page: the age
 * screen, the video with a Widevine licence URL from the server's session and ticket, the serial
 * added to the playlist, the server's ad plan as the VMAP handed to IMA, and at the end the next
 * episode. A trailer: played at once, without the age screen; the track settings pause it and
 * closing them plays on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
// By name: the test that waits out the age screen's timer comes before the others that show one
// (after them its timer ran out before the episode's ads came: the main thread's animation state
// outlives a test).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PlayerTabletTest {

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        TabletStart.stop()
    }

    @Test
    fun anEpisodeStartsAfterTheAgeScreenWithItsAdsAndTheNextOneFollows() {
        val main = TabletStart.start().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        host.navController.navigate(MainGraphDirections.actionNavigationSingleSerial(1))
        waitUntil { main.shown<SerialFragment>() != null }
        main.clickText("Смотреть сериал")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Frames only as the test runs the clock (Robolectric's own would run the age screen's eight
        // seconds out while the activity starts).
        ShadowChoreographer.setPaused(true)
        val player = TabletStart.started(Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup())
        val viewModel = ViewModelProvider(player)[PlayerActivityViewModel::class.java]
        assertEquals(listOf("Северный ветер", "16+", "Сезон 1, Эпизод 1"), ageScreen(player))
        ShadowChoreographer.setPaused(false)
        waitUntil { media(player) != null }
        assertEpisode(5001, media(player)!!)

        // The age screen ends: the serial joins the playlist, and the server's ad plan goes to IMA.
        waitUntil { viewModel.subScreenState.value is SubScreenState.VastScreen }
        waitUntil { ApiSdk.getPlaylist().await().map { it.id } == listOf(1) }
        val vmap = VmapConverter.mapVastModelToVmap((viewModel.subScreenState.value as SubScreenState.VastScreen).vastModel!!)
        assertTrue(vmap, Regex("""timeOffset="start".*\Q${StandIn.url}/vast/standin.xml?slot=preRoll&videoId=5001\E""", RegexOption.DOT_MATCHES_ALL).containsMatchIn(vmap))
        assertTrue(vmap, Regex("""timeOffset="00:10:00".*\Q${StandIn.url}/vast/standin.xml?slot=midRoll&videoId=5001\E""", RegexOption.DOT_MATCHES_ALL).containsMatchIn(vmap))

        // The episode ends (the player's listener): the next one waits behind its age screen.
        ShadowChoreographer.setPaused(true)
        viewModel.onEndedVideo()
        assertEquals(listOf("Северный ветер", "16+", "Сезон 1, Эпизод 2"), ageScreen(player))
        waitUntil { media(player)?.localConfiguration?.uri.toString().contains("5002") }
        assertEpisode(5002, media(player)!!)
    }

    @Test
    fun aTrailerPlaysAtOnceAndTheTrackSettingsPauseIt() {
        val main = TabletStart.start().get()
        val intent = Intent(main, PlayerActivity::class.java)
            .putExtras(PlayerActivityArgs.Builder(1, 1, 1, false, true).build().toBundle())
        val player = TabletStart.started(Robolectric.buildActivity(PlayerActivity::class.java, intent).setup())
        val view = player.findViewById<PlayerView>(R.id.playerView)!!
        waitUntil { view.player?.playWhenReady == true }
        assertEquals(Uri.parse("https://strm.streamco.example/vod/9001/enc/wv/fhd/hd_audio/9001.ism/.mpd"), media(player)!!.localConfiguration!!.uri)
        assertTrue(player.shown<EmptyFragment>() != null)

        player.findViewById<View>(R.id.settings_btn)!!.performClick()
        waitUntil { player.shown<PlayerSettingsFragment>() != null }
        assertFalse(view.player!!.playWhenReady)
        player.findViewById<View>(R.id.imageview_close)!!.performClick()
        waitUntil { player.shown<EmptyFragment>() != null }
        assertTrue(view.player!!.playWhenReady)
    }

    /** The end of a season's last episode leads to the next season's first; the serial's last episode closes the player. */
    @Test
    fun episodesRunOnIntoTheNextSeasonAndTheLastOneClosesThePlayer() {
        val main = TabletStart.start().get()
        val player = player(main, PlayerActivityArgs.Builder(1, 3, 1, false, false))
        waitUntil { media(player) != null }
        ShadowChoreographer.setPaused(true)
        ViewModelProvider(player)[PlayerActivityViewModel::class.java].onEndedVideo()
        // (The first episode's age screen may still show until the next one's replaces it.)
        waitUntil { ageScreen(player) == listOf("Северный ветер", "16+", "Сезон 2, Эпизод 1") }
        waitUntil { media(player)?.localConfiguration?.uri.toString().contains("5004") }
        ShadowChoreographer.setPaused(false)

        val last = player(main, PlayerActivityArgs.Builder(1, 2, 2, false, false))
        waitUntil { media(last) != null }
        ViewModelProvider(last)[PlayerActivityViewModel::class.java].onEndedVideo()
        waitUntil { last.isFinishing }
    }

    /** The player closes for a serial the server does not know, and when a trailer ends. */
    @Test
    fun thePlayerClosesForAnUnknownSerialAndAtATrailersEnd() {
        val main = TabletStart.start().get()
        val unknown = player(main, PlayerActivityArgs.Builder(999, 1, 1, false, false))
        waitUntil { unknown.isFinishing }

        val trailer = player(main, PlayerActivityArgs.Builder(1, 1, 1, false, true))
        waitUntil { media(trailer) != null }
        ViewModelProvider(trailer)[PlayerActivityViewModel::class.java].onEndedVideo()
        waitUntil { trailer.isFinishing }
    }

    /** The player started as the program starts it, with the arguments (serial, episode, season, resume, trailer). */
    private fun player(main: MainTabletActivity, args: PlayerActivityArgs.Builder): PlayerActivity =
        TabletStart.started(Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(main, PlayerActivity::class.java).putExtras(args.build().toBundle())).setup())

    /** The title, age rating and episode the age screen shows. */
    private fun ageScreen(player: PlayerActivity): List<String> {
        waitUntil { player.shown<PlayerAgeFragment>()?.view != null }
        val view = player.shown<PlayerAgeFragment>()!!.requireView()
        return listOf(R.id.serial_title, R.id.ageLimitsTextView, R.id.serial_info).map { view.findViewById<TextView>(it)!!.text.toString() }
    }

    private fun media(player: PlayerActivity): MediaItem? = player.findViewById<PlayerView>(R.id.playerView)?.player?.currentMediaItem

    /** The episode's stream, with the licence URL built from its content id and a session the server opened. */
    private fun assertEpisode(videoId: Int, item: MediaItem) {
        assertEquals(Uri.parse("https://strm.streamco.example/vod/$videoId/enc/wv/fhd/hd_audio/$videoId.ism/.mpd"), item.localConfiguration!!.uri)
        val licence = item.localConfiguration!!.drmConfiguration!!.licenseUri.toString()
        assertTrue(licence, Regex("""https://drm\.example/Widevine/getlicense\?AccountId=ACCOUNT_ID&ContentId=c$videoId""" +
            """&SessionId=[0-9a-f-]{36}&CrmId=CRM_ID&Ticket=[0-9a-f]{32}""").matches(licence))
    }
}
