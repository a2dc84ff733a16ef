package ru.galbevo.smart

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.time.Duration
import java.util.concurrent.Executors
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.galbevo.StandIn
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.await
import ru.galbevo.idleUntil
import ru.galbevo.smart.databinding.FragmentFullMediaBinding
import ru.galbevo.smart.player.PlayerActivity
import ru.galbevo.smart.player.fragment.PlayerControlsFragment
import ru.galbevo.smart.player.fragment.PlayerSettingsFragment
import ru.galbevo.smart.player.storage.SerialParameters
import ru.galbevo.smart.player.storage.SerialParametersDatabase
import ru.galbevo.smart.ui.serial.BlockTrailerFragment
import ru.galbevo.smart.ui.serial.FullSerialFragment
import ru.galbevo.targetads.TargetAdsFeature

/**
 * The player in phone form. An episode tapped on a serial's page: the ad plan's myTarget pre-roll
 * (no ad from the SDK's stand-in), the age warning, the stream, the track settings, a rating reaching
 * the server, the share sheet, and the position kept in Room and offered on the next start. A
 * trailer from the same page: played at once. Robolectric reaches no stream host, so the player's
 * media item is checked, not frames.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhonePlayerTest {

    private val players = mutableListOf<ActivityController<PlayerActivity>>()

    /** Ends the players, whose stream retries would otherwise run on into the next test, and lets go of the database, whose positions would be offered in the next. */
    @After
    fun end() {
        players.forEach { it.pause().stop().destroy() }
        SerialParametersDatabase.destroyDataBase()
    }

    @Test
    fun anEpisodeHasItsAdAgeWarningSettingsRatingShareAndKeepsItsPosition() {
        startPhone()
        val player = playFirstEpisode()

        // The server's ad plan names a myTarget slot: the ad SDK is asked for it and, with no ad, the preroll ends.
        assertTrue(StandIn.requests.any { it.startsWith("GET /api/v2.1/ads.json?videoId=5001") })
        assertEquals("48213", TargetAdsFeature.slotId)
        // The age warning, then the episode plays (on a device without Widevine L1, as the AES HLS stream).
        val warning = player.findViewById<ViewGroup>(R.id.mainContent)!!.children.single { it.id == R.id.ageLimitsFrameLayout }
        idleUntil { warning.visibility == View.VISIBLE }
        assertEquals(listOf("Северный ветер", "16+", "Сезон 1, серия 1"),
            listOf(R.id.title_name_serial, R.id.ageLimitsTextView, R.id.current_place_of_serial).map { warning.findViewById<TextView>(it)!!.text.toString() })
        val exo = { player.playerFragment.view!!.findViewById<StyledPlayerView>(R.id.player_view)!!.player }
        assertEquals("https://strm.streamco.example/vod/5001/enc/aes/fhd/hd_audio/5001.ism/.m3u8?max_bitrate=4500000",
            exo()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(View.GONE, warning.visibility)
        assertTrue(exo()!!.playWhenReady)

        // The track settings open over the player and close.
        val controls = player.playerFragment.childFragmentManager.findFragmentById(R.id.player_controls_container) as PlayerControlsFragment
        controls.requireView().findViewById<View>(R.id.player_settings)!!.performClick()
        idleUntil { player.isSettingsVisible }
        val settings = player.supportFragmentManager.findFragmentByTag(PlayerSettingsFragment::class.java.simpleName)!!
        settings.requireView().findViewById<View>(R.id.close_settings_panel)!!.performClick()
        idleUntil { !player.isSettingsVisible }
        assertFalse(player.isSettingsVisible)

        // Four stars go to the server as 8 of 10; the share sheet gets the episode's name.
        controls.requireView().findViewById<RatingBar>(R.id.movie_rating)!!.rating = 4f
        idleUntil { StandIn.requests.any { it.startsWith("PUT /api/v1/serial_episodes/1001/rate.json") } }
        assertTrue(StandIn.requests.last { it.contains("/rate.json") }.contains("8"))
        controls.requireView().findViewById<View>(R.id.shareImageButton)!!.performClick()
        val share = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Северный ветер"))

        // The player reports it is ready (Robolectric decodes no video); at 30 s the position is kept
        // in the database, and the next start of the episode offers to go on from there.
        player.playerFragment.onStateChanged(true, Player.STATE_READY)
        controls.requireView().findViewById<SeekBar>(R.id.video_progress)!!.progress = 30
        idleUntil { kept()?.lastViewedPosition == 30 }
        assertEquals(5001L, kept()!!.lastViewedEpisode)
        playFirstEpisode()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val resume = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(resume.findViewById<TextView>(android.R.id.message)!!.text.contains("0 мин. 30 сек."))
    }

    @Test
    fun aTrailerPlaysAtOnceWithoutAdsOrAgeWarning() {
        startPhone()
        val page = serialPage()
        val trailer = page.childFragmentManager.findFragmentById(R.id.fullMediaContainerTrailer) as BlockTrailerFragment
        trailer.requireView().findViewById<View>(R.id.blockMediaTrailerLayout)!!.performClick()
        val player = start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val view = { player.playerFragment?.view?.findViewById<StyledPlayerView>(R.id.player_view) }
        idleUntil { view()?.player?.currentMediaItem != null }
        assertEquals("https://strm.streamco.example/vod/9001/enc/aes/fhd/hd_audio/9001.ism/.m3u8?max_bitrate=4500000",
            view()!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(view()!!.player!!.playWhenReady)
        assertTrue(StandIn.requests.none { it.contains("ads.json?videoId=9001") })
        assertEquals(View.GONE, player.findViewById<ViewGroup>(R.id.mainContent)!!.children.single { it.id == R.id.ageLimitsFrameLayout }.visibility)
    }

    /** The episode's position on the server and the one kept on the device: the newer is offered. */
    @Test
    fun theNewerOfTheServersAndTheDevicesPositionsIsOffered() {
        startPhone()
        ApiSdk.watchVideo(5001, 90).await()
        val kept = SerialParameters(1, 0, 0, 0, 0, -1, -1, "", 5001, 30, DateTime().minusHours(1))
        onDisk { insert(kept) }
        playFirstEpisode()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val serverNewer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(serverNewer.findViewById<TextView>(android.R.id.message)!!.text.contains("1 мин. 30 сек."))

        onDisk { update(kept.copy(lastViewedPosition = 45, lastViewedTime = DateTime().plusMinutes(1))) }
        playFirstEpisode()
        idleUntil { ShadowDialog.getLatestDialog() !== serverNewer }
        val deviceNewer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(deviceNewer.findViewById<TextView>(android.R.id.message)!!.text.contains("0 мин. 45 сек."))
    }

    private fun onDisk(write: ru.galbevo.smart.player.storage.SerialParametersDao.() -> Unit) =
        Executors.newSingleThreadExecutor().submit { SerialParametersDatabase.appDataBase!!.serialParametersDao().write() }.get()

    private fun serialPage(): FullSerialFragment {
        val activity = openLink("https://galbevo.ru/serials/1-severnyi-veter")
        idleUntil { activity.shown() is FullSerialFragment }
        val page = activity.shown() as FullSerialFragment
        idleUntil { page.viewModel.serial.value?.seasons?.isNotEmpty() == true }
        return page
    }

    /** What the database keeps for the serial (Room reads off the main thread). */
    private fun kept(): SerialParameters? =
        Executors.newSingleThreadExecutor().submit<SerialParameters?> { SerialParametersDatabase.appDataBase!!.serialParametersDao().getById(1) }.get()

    /** The serial page's first episode, tapped: the player it starts. */
    private fun playFirstEpisode(): PlayerActivity {
        val seasons = DataBindingUtil.getBinding<FragmentFullMediaBinding>(serialPage().requireView())!!.seasonsAndEpisodes
        idleUntil { seasons.findViewHolderForAdapterPosition(0) != null }
        val episodes = seasons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.listEpisodes)!!
        idleUntil { episodes.findViewHolderForAdapterPosition(0) != null }
        episodes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    private fun start(intent: Intent): PlayerActivity =
        Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().also { players += it }.get()
}
