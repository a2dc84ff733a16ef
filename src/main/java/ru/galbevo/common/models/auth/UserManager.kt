/*
 * Persists the auth token, user data JSON, launch count, review-dialog flags, last update time and
 * a prod-settings flag in one private SharedPreferences file. Each getter reads straight from
 * preferences with a fixed default. Each saver writes one or two keys through apply(), so the
 * in-memory store changes at once while the disk write happens later. Token and data keys are
 * PREFS_TOKEN_NAME plus a suffix; the rest use this file's private constants.
 */
package ru.galbevo.common.models.auth

import android.content.Context
import android.content.SharedPreferences
import ru.galbevo.common.util.Constants.Companion.PREFS_NAME
import ru.galbevo.common.util.Constants.Companion.PREFS_TOKEN_NAME
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserManager @Inject constructor(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // Always re-read from preferences so the value stays in sync with what was saved
    var token: String = ""
        get() {
            // Because the field is refreshed on every read, a value given only to the setter lasts
            // just until the next read; the save methods keep it in line by also writing the
            // stored key.
            field = getSavedToken()
            return field
        }

    init {
        // Seeds the field from storage, though the getter overwrites it on first access anyway.
        token = getSavedToken()
    }

    /**
     * Token and user data go through one editor, so a single apply() stores both together.
     */
    fun saveToPreferences(token: String, dataJson: String) {
        val editor = prefs.edit()
        // This only sets the backing field; the put below makes the stored value, and apply()
        // shows it to the getter immediately.
        this.token = token
        editor.putString(PREFS_TOKEN_NAME + ".token", token)
        editor.putString(PREFS_TOKEN_NAME + ".data", dataJson)
        editor.apply()
    }

    fun saveToPreferences(token: String) {
        this.token = token
        val editor = prefs.edit()
        editor.putString(PREFS_TOKEN_NAME + ".token", token)
        editor.apply()
    }

    fun getSavedToken(): String {
        // An absent key gives the "" default, and the elvis turns a null result into "" as well.
        return prefs.getString(PREFS_TOKEN_NAME + ".token", "") ?: ""
    }

    fun getUserDataJson() : String {
        return prefs.getString(PREFS_TOKEN_NAME + ".data", "") ?: ""
    }

    fun getSavedLaunchCount(): Int {
        // Reads 0 until saveLaunchCountApp has stored a value.
        return prefs.getInt(ARG_LAUNCH_COUNT, 0)
    }

    fun saveLaunchCountApp(launchCountApp: Int) {
        val editor = prefs.edit()
        editor.putInt(ARG_LAUNCH_COUNT, launchCountApp)
        editor.apply()
    }

    fun getIsUserIgnoreReviewDialog(): Boolean =
        prefs.getBoolean(ARG_IS_USER_IGNORE_REVIEW_DIALOG, false)

    fun saveIsUserIgnoreReviewDialog(isUserIgnoreReviewDialog: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(ARG_IS_USER_IGNORE_REVIEW_DIALOG, isUserIgnoreReviewDialog)
        editor.apply()
    }


    fun getIsUserClickWhatsWrongNegativeButtonInReviewDialog(): Boolean =
        prefs.getBoolean(ARG_IS_USER_CLICK_WHATS_WRONG_NEGATIVE_BUTTON_IN_REVIEW_DIALOG, false)

    fun saveIsUserClickWhatsWrongNegativeButtonInReviewDialog(isUserClickNegativeButton: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(ARG_IS_USER_CLICK_WHATS_WRONG_NEGATIVE_BUTTON_IN_REVIEW_DIALOG, isUserClickNegativeButton)
        editor.apply()
    }

    /**
     * 0 means no update time has been saved yet.
     */
    fun getLastUpdateAppTimeInMillis(): Long =
        prefs.getLong(ARG_LAST_UPDATE_APP_TIME_IN_MILLIS, 0)

    fun saveLastUpdateAppTimeInMillis(updateAppTimeInMillis: Long) {
        val editor = prefs.edit()
        editor.putLong(ARG_LAST_UPDATE_APP_TIME_IN_MILLIS, updateAppTimeInMillis)
        editor.apply()
    }

    fun getIsUserSentReviewOrLeftFeedback(): Boolean =
        prefs.getBoolean(ARG_IS_USER_SENT_REVIEW_OR_LEFT_FEEDBACK, false)

    fun saveIsUserSentReviewOrLeftFeedback(isUserSentReviewOrLeftFeedback: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(ARG_IS_USER_SENT_REVIEW_OR_LEFT_FEEDBACK, isUserSentReviewOrLeftFeedback)
        editor.apply()
    }

    /**
     * Unlike the other flags this defaults to true, so a fresh install reads as prod settings
     * until saveIsProdSettings(false) is called.
     */
    fun getIsProdSettings(): Boolean =
        prefs.getBoolean(ARG_IS_PROD_SETTINGS, true)

    fun saveIsProdSettings(isProdSettings: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(ARG_IS_PROD_SETTINGS, isProdSettings)
        editor.apply()
    }

}


/**
 * These key names are private to this file, so only UserManager reads or writes them; renaming one
 * leaves values already stored under the old name unread.
 */
private const val ARG_IS_USER_IGNORE_REVIEW_DIALOG = "ARG_IS_USER_IGNORE_REVIEW_DIALOG"
private const val ARG_IS_USER_CLICK_WHATS_WRONG_NEGATIVE_BUTTON_IN_REVIEW_DIALOG = "ARG_IS_USER_CLICK_WHATS_WRONG_NEGATIVE_BUTTON_IN_REVIEW_DIALOG"
private const val ARG_LAST_UPDATE_APP_TIME_IN_MILLIS = "ARG_LAST_UPDATE_APP_TIME_IN_MILLIS"
private const val ARG_LAUNCH_COUNT = "ARG_LAUNCH_COUNT"
private const val ARG_IS_USER_SENT_REVIEW_OR_LEFT_FEEDBACK = "ARG_IS_USER_SENT_REVIEW_OR_LEFT_FEEDBACK"
private const val ARG_IS_PROD_SETTINGS = "ARG_IS_PROD_SETTINGS"
