/*
 * Decides whether to show the review banner, using install and update times from the package
 * manager together with counters and flags stored through UserManager. The public entry
 * checkNeedShowBannerReviewLikeGalbevo returns at once when a review or feedback is recorded.
 * Otherwise it evaluates the time rules, and on success it resets the launch count and ignore flag
 * before invoking the callback. Every call that gets past the first check then increments the
 * stored launch count, so each check sees the launches counted by earlier calls. The other public
 * methods only record user choices that steer which rule applies on later checks.
 */
package ru.galbevo.cinema.review.interactor

import android.content.Context
import android.util.Log
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.galbevo.cinema.utils.install.getApkInstallTime
import ru.galbevo.cinema.utils.install.getApkUpdateTime
import ru.galbevo.common.models.auth.UserManager

/**
 * Three days in milliseconds: 1000 * 60 * 60 * 24 * 3 = 259,200,000.
 */
internal const val NEED_SHOW_REVIEW_AFTER_INSTALL_TIME_IN_MILLIS = 1000L * 60L * 60L * 24L * 3L

internal const val NEED_LAUNCH_APP_AFTER_INSTALL_COUNT = 3

internal const val NEED_LAUNCH_APP_AFTER_IGNORE_COUNT = 5

/**
 * Twenty-eight days in milliseconds, 2,419,200,000; the Long literals keep the product out of Int
 * range limits.
 */
internal const val NEED_SHOW_REVIEW_AFTER_UPDATE_TIME_IN_MILLIS = 1000L * 60L * 60L * 24L * 28L

internal const val TAG = "ReviewInteractor"

internal class ReviewInteractor(private val context: Context,
                                private val userManager: UserManager) {

    private fun ifPastNeedReviewTimeAfterInstallOrUpdateApp(): Boolean {
        val install = getApkInstallTime(context.packageManager)
        val update = getApkUpdateTime(context.packageManager)
        val now = Calendar.getInstance(Locale.getDefault()).time

        // Order matters. A "what's wrong" click outranks the ignore flag, which outranks the
        // install/update comparison. The install rule applies only when the update time is not later
        // than the install time.
        return when {
            userManager.getIsUserClickWhatsWrongNegativeButtonInReviewDialog() -> isNeedTimeAfterUpdateCompleted(update!!, now)
            userManager.getIsUserIgnoreReviewDialog() -> isPauseContOfLaunchAfterIgnoreCompleted()
            update!!.time <= install!!.time -> isNeedTimeAfterInstallCompleted(install, now)
            else -> isNeedTimeAfterUpdateCompleted(update!!, now)
        }
    }

    private fun isNeedTimeAfterInstallCompleted(install: Date, now: Date): Boolean {
        Log.d(TAG, "isPastNeedReviewTimeAfterinstallOrUpdateApp: isInstall; launchedCount = ${userManager.getSavedLaunchCount()}")
        return userManager.getSavedLaunchCount() >= NEED_LAUNCH_APP_AFTER_INSTALL_COUNT &&
                now.time - install.time >= NEED_SHOW_REVIEW_AFTER_INSTALL_TIME_IN_MILLIS
    }

    /**
     * Returns true at most once per new update time, because the update time is saved whenever it
     * exceeds the stored one, whatever the result. The elapsed time is measured from the
     * previously stored value, not from the new update time; e.g. a stored value of 0 makes diff
     * equal to now, far above 28 days.
     */
    private fun isNeedTimeAfterUpdateCompleted(update: Date, now: Date): Boolean {
        val updateTime = update.time
        val lastUpdateAppTime = userManager.getLastUpdateAppTimeInMillis()
        if (updateTime > lastUpdateAppTime) {
            userManager.saveLastUpdateAppTimeInMillis(updateTime)
            val diff = now.time - lastUpdateAppTime
            Log.d(TAG, "isPastNeedReviewTimeAfterinstallOrUpdateApp: isUpdate; diff launch after update in millis = $diff")
            return diff >= NEED_SHOW_REVIEW_AFTER_UPDATE_TIME_IN_MILLIS
        }
        return false
    }

    /**
     * userIgnoreReviewBanner resets the count to 0, so this rule needs five further counted
     * launches after an ignore.
     */
    private fun isPauseContOfLaunchAfterIgnoreCompleted(): Boolean {
        val offset = userManager.getSavedLaunchCount()
        Log.d(TAG, "isPauseContOfLaunchAfterIgnoreCompleted: savedLaunchCount = $offset")
        return offset >= NEED_LAUNCH_APP_AFTER_IGNORE_COUNT
    }

    fun userSentReview() {
        userManager.saveIsUserSentReviewOrLeftFeedback(true)
    }

    fun userLeftFeedback() {
        userManager.saveIsUserSentReviewOrLeftFeedback(true)
    }

    /**
     * Clearing the "what's wrong" flag lets the ignore rule take effect, since that flag is
     * checked first.
     */
    fun userIgnoreReviewBanner() {
        userManager.saveLaunchCountApp(0) // Сбросить счетчик запусков
        userManager.saveIsUserIgnoreReviewDialog(true)
        userManager.saveIsUserClickWhatsWrongNegativeButtonInReviewDialog(false)
    }

    /**
     * Sets the same stored flag as saveIsUserClickWhatsWrongNegativeButtonInReviewDialog.
     */
    fun saveIsUserClickReviewFeedbackNegativeButtonInReviewDialog() {
        userManager.saveIsUserClickWhatsWrongNegativeButtonInReviewDialog(true)
    }

    fun saveIsUserClickWhatsWrongNegativeButtonInReviewDialog() {
        userManager.saveIsUserClickWhatsWrongNegativeButtonInReviewDialog(true)
    }

    fun checkNeedShowBannerReviewLikeGalbevo(needShowDialog: () -> Unit) {
        if (userManager.getIsUserSentReviewOrLeftFeedback())
            return

        if (ifPastNeedReviewTimeAfterInstallOrUpdateApp()) {
            // The reset comes before the increment below, so the stored count is 1 after a shown
            // banner.
            userManager.saveLaunchCountApp(0)
            userManager.saveIsUserIgnoreReviewDialog(false)
            needShowDialog()
        }
        userManager.saveLaunchCountApp(userManager.getSavedLaunchCount() + 1)
    }
}
