/*
 * Checks that the manifest registers AppCampaignTrackingReceiver for the install-referrer action.
 * It also checks that a broadcast carrying a referrer reaches CampaignTrackingReceiver's record
 * with its action and extra intact.
 */
package ru.galbevo.cinema

import android.content.Intent
import android.os.Looper
import com.google.android.gms.analytics.CampaignTrackingReceiver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galbevo.cinema.utils.receiver.AppCampaignTrackingReceiver

/**
 * The Play Store's install-referrer broadcast reaches AppCampaignTrackingReceiver through the
 * manifest, which hands it to the Analytics campaign receiver (its stand-in keeps what it gets).
 */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {

    @Test
    fun installReferrerReachesTheAnalyticsCampaignReceiver() {
        val app = RuntimeEnvironment.getApplication()
        val referrer = "utm_source=store&utm_medium=banner&utm_campaign=autumn"
        // setPackage limits both the lookup and the delivery to this app's own receivers.
        val broadcast = Intent("com.android.vending.INSTALL_REFERRER")
            .setPackage(app.packageName)
            .putExtra("referrer", referrer)

        // queryBroadcastReceivers reads the merged manifest, so this fails if the receiver's
        // intent filter is missing.
        val receivers = app.packageManager.queryBroadcastReceivers(broadcast, 0)
        assertTrue(receivers.any { it.activityInfo.name == AppCampaignTrackingReceiver::class.java.name })

        app.sendBroadcast(broadcast)
        // The broadcast is delivered on the main looper and runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        // Matched with any, so intents recorded earlier do not make the check fail.
        assertTrue(CampaignTrackingReceiver.getReceived().any {
            it.action == "com.android.vending.INSTALL_REFERRER" && it.getStringExtra("referrer") == referrer
        })
    }
}
