package ru.galbevo.smart.review.interactor

import android.content.Context
import android.util.Log
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.smart.utils.install.getApkInstallTime
import ru.galbevo.smart.utils.install.getApkUpdateTime

private const val NEED_LAUNCH_APP_AFTER_IGNORE_COUNT = 5
private const val NEED_LAUNCH_APP_AFTER_INSTALL_COUNT = 3
/**
 * 3 days is 259,200,000 ms. The L on the last factor makes the product a Long before it can pass
 * the Int limit.
 */
private const val NEED_SHOW_REVIEW_AFTER_INSTALL_TIME_IN_MILLIS = 1000 * 60 * 60 * 24 * 3L
/**
 * 28 days is 2,419,200,000 ms, which is above Int.MAX_VALUE (2,147,483,647), so the Long suffix is
 * required.
 */
private const val NEED_SHOW_REVIEW_AFTER_UPDATE_TIME_IN_MILLIS = 1000 * 60 * 60 * 24 * 28L

private val TAG = "ReviewInteractor"

/**
 * Логика показа диалогового окна для рецензирования приложения (отзыв + жалобы)
 */
class ReviewInteractor(
    private val context: Context,
    private val userManager: UserManager
) {


    /**
     * Branch order matters: the negative-button flag wins over the ignore flag, and both win over
     * the install and update timing. Each !! throws if its time is null.
     */
    private fun ifPastNeedReviewTimeAfterInstallOrUpdateApp(): Boolean {
        val installTime = getApkInstallTime(context.packageManager)
        val updateTime = getApkUpdateTime(context.packageManager)
        val currentTime = Calendar.getInstance(Locale.getDefault()).time
        return when {
            //если пользователь выразил недовольство приложением в первом диалоге,
            //то проверяем только время после обновления
            userManager.getIsUserClickWhatsWrongNegativeButtonInReviewDialog() -> {
                isNeedTimeAfterUpdateCompleted(updateTime!!, currentTime)
            }

            //если пользователь проигнорировал диалог, то выжидаем 5 запусков приложения
            //и только после этого показываем диалог
            userManager.getIsUserIgnoreReviewDialog() -> {
                isPauseContOfLaunchAfterIgnoreCompleted()
            }

            // An update time not later than the install time falls back to counting from install;
            // otherwise timing counts from the last update.
            updateTime!! <= installTime!! -> {
                isNeedTimeAfterInstallCompleted(installTime, currentTime)
            }

            else -> isNeedTimeAfterUpdateCompleted(updateTime, currentTime)
        }
    }

    /**
     * True from the fifth counted launch after the counter was reset to 0.
     */
    private fun isPauseContOfLaunchAfterIgnoreCompleted(): Boolean {
        val savedLaunchCount = userManager.getSavedLaunchCount()
        Log.d(TAG, "isPauseContOfLaunchAfterIgnoreCompleted: savedLaunchCount = $savedLaunchCount")
        return savedLaunchCount >= NEED_LAUNCH_APP_AFTER_IGNORE_COUNT
    }

    private fun isNeedTimeAfterInstallCompleted(installTime: Date, currentTime: Date): Boolean {
        Log.d(
            TAG,
            "isPastNeedReviewTimeAfterinstallOrUpdateApp: isInstall; launchedCount = ${userManager.getSavedLaunchCount()}"
        )
        return when {
            //не раздражаем пользователя в первые запуски после установки
            userManager.getSavedLaunchCount() < NEED_LAUNCH_APP_AFTER_INSTALL_COUNT -> {
                false
            }

            currentTime.time - installTime.time >= NEED_SHOW_REVIEW_AFTER_INSTALL_TIME_IN_MILLIS -> {
                true
            }

            else -> {
                false
            }
        }
    }

    private fun isNeedTimeAfterUpdateCompleted(
        updateTime: Date,
        currentTime: Date
    ): Boolean {
        val updateTimeInMillis = updateTime.time
        val savedLastUpdateTimeInMillis = userManager.getLastUpdateAppTimeInMillis()
        return when {
            // The new update time is saved before returning, so this branch runs at most once per
            // update time. Later calls with the same time return false.
            updateTimeInMillis > savedLastUpdateTimeInMillis -> {
                //сохранение времени последнего обновления
                userManager.saveLastUpdateAppTimeInMillis(updateTimeInMillis)
                // Measured from the previously saved update time, not from the one just stored.
                val diff = currentTime.time - savedLastUpdateTimeInMillis
                Log.d(
                    TAG,
                    "isPastNeedReviewTimeAfterinstallOrUpdateApp: " +
                            "isUpdate; diff launch after update in millis = $diff"
                )
                diff >= NEED_SHOW_REVIEW_AFTER_UPDATE_TIME_IN_MILLIS
            }

            else -> {
                false
            }
        }
    }

    /**
     * Пользователь проигнорировал диалог отзыва
     */
    fun userIgnoreReviewBanner() {
        // Resetting the counter and clearing the negative flag routes later checks to the 5-launch
        // ignore branch.
        userManager.saveLaunchCountApp(0)
        userManager.saveIsUserIgnoreReviewDialog(true)
        userManager.saveIsUserClickWhatsWrongNegativeButtonInReviewDialog(false)
    }

    /**
     * Пользователь отправил отзыв в маркет
     */
    fun userSentReview() {
        userManager.saveIsUserSentReviewOrLeftFeedback(true)
    }

    /**
     * Пользователь выразил недовольство приложением
     */
    fun saveIsUserClickWhatsWrongNegativeButtonInReviewDialog() {
        userManager.saveIsUserClickWhatsWrongNegativeButtonInReviewDialog(true)
    }

    /**
     * Пользователь отменил диалог обратной связи
     */
    fun saveIsUserClickReviewFeedbackNegativeButtonInReviewDialog() {
        userManager.saveIsUserClickWhatsWrongNegativeButtonInReviewDialog(true)
    }

    /**
     * Пользователь оставил обратную связь
     */
    fun userLeftFeedback() {
        userManager.saveIsUserSentReviewOrLeftFeedback(true)
    }

    //region проверка надо ли показывать диалог
    fun checkNeedShowBannerReviewLikeGalbevo(needShowDialog: () -> Unit) {
        when {
            //если пользователь отправил отзыв или оставил обратную связь,
            //то больше диалог не показываем
            userManager.getIsUserSentReviewOrLeftFeedback() -> {
                return
            }

            // Showing the dialog resets the counter and the ignore flag, so a later ignore starts
            // a fresh count.
            ifPastNeedReviewTimeAfterInstallOrUpdateApp() -> {
                userManager.saveLaunchCountApp(0)
                userManager.saveIsUserIgnoreReviewDialog(false)
                needShowDialog.invoke()
            }
        }
        // Runs on every call except the early return above. After a shown dialog the counter
        // becomes 1.
        userManager.saveLaunchCountApp(userManager.getSavedLaunchCount() + 1)
    }
    //endregion
}
