package ru.galbevo.cinema

import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galbevo.cinema.block.BlockFragment
import ru.galbevo.cinema.block.BroadcastReceiverScreenListener
import ru.galbevo.idleUntil

/** The power-off dialog: the screen goes off after its button, and the dialog closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockFragmentTest {

    @Test
    fun powerOffLeavesTheScreenFreeAndClosesWhenTheScreenGoesOff() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 60000)
        val dialog = BlockFragment()
        dialog.show(activity.supportFragmentManager, "block")
        idleUntil { dialog.view != null }

        val clicked = System.currentTimeMillis()
        dialog.requireView().findViewById<View>(R.id.dongle_button_power_off)!!.performClick()
        // the click returns at once: the main thread stays free for the screen and its broadcasts
        assertTrue(System.currentTimeMillis() - clicked < 1000)

        idleUntil { shadowOf(activity.application).registeredReceivers.any { it.broadcastReceiver is BroadcastReceiverScreenListener } }
        activity.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idleUntil { !dialog.isAdded }
        // the screen-off broadcast ended the wait before its two seconds, and the timeout is back
        assertTrue(System.currentTimeMillis() - clicked < 2000)
        assertFalse(dialog.isAdded)
        assertEquals(60000, Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT))
    }
}
