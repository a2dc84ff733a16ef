/*
 * Starts the phone flow and inspects the bottom-sheet dialogs it raises, through
 * ShadowDialog.getLatestDialog. One test raises the cannot-find-serial banner directly and follows
 * its button to a ReviewFragment. The other two set the install time or the saved launch count
 * before the start, and this decides whether the rate-the-app banners appear.
 */
package ru.galbevo.smart

import android.content.Intent
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.idleUntil
import ru.galbevo.smart.review.ReviewFragment

/** The "can't find a serial" banner and the banners asking to rate the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneBannersTest {

    @Test
    fun cannotFindSerialBannerOpensTheForm() {
        val activity = startPhone()
        activity.showCannotFindSerialBanner()
        val banner = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(banner.isShowing)
        banner.findViewById<Button>(R.id.cannotFindSerialDialogButton)!!.performClick()
        // The test waits for the replacement rather than assuming it right after the click.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) is ReviewFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) is ReviewFragment)
    }

    @Test
    fun freshInstallIsNotAskedToRate() {
        // A fresh install: the apk's file time equals the install time, and no launch is counted yet.
        val app = RuntimeEnvironment.getApplication()
        val apk = File(app.packageManager.getApplicationInfo(app.packageName, 0).sourceDir)
        // Matching firstInstallTime to the apk file's modification time makes the install look
        // new. With no launch count saved, the latest dialog must stay null.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = apk.lastModified()
        startPhone()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun rateTheAppBannersLeadToTheStore() {
        // A user who has started the app often enough since it was installed is asked.
        val userManager = UserManager(RuntimeEnvironment.getApplication())
        // With ten saved launches the start shows the first banner. The cast fails if none is
        // shown.
        userManager.saveLaunchCountApp(10)
        val activity = startPhone()

        val likeBanner = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(likeBanner.isShowing)
        likeBanner.findViewById<Button>(R.id.positiveReviewBannerButton)!!.performClick()
        val feedbackBanner = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The second banner is told apart from the first by identity, not by content.
        assertTrue(feedbackBanner !== likeBanner && feedbackBanner.isShowing)
        feedbackBanner.findViewById<Button>(R.id.positiveReviewBannerButton)!!.performClick()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link names this package in its id parameter.
        assertTrue(store.dataString!!.contains("id=${activity.packageName}"))
        assertTrue(userManager.getIsUserSentReviewOrLeftFeedback())
    }
}
