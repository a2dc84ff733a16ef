/*
 * Builds Firebase Analytics events from app actions. Most methods resolve a category name from
 * string resources and pass it as the event name to a private sendAction, which packs the action
 * and label into one bundle parameter keyed by the action. Screen views, login and sign-up use
 * Firebase's standard event and parameter names instead, while serial, person and API-error events
 * build their own bundles. The application context is used only for resource lookups.
 */
package ru.galbevo.tablet.data

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import ru.galbevo.tablet.R

class FirebaseAnalyticRepository(
    private val firebaseAnalytics: FirebaseAnalytics,
    @ApplicationContext val context: Context,
) {


    /**
     * The error code is fixed at 500 whatever the call; request time and URL arrive as strings, so
     * the caller formats them.
     */
    fun send500Error(requestString: String, timeRequest: String) {
        val params = ParametersBuilder().apply {
            param("error_code", 500L)
            param("request_time", timeRequest)
            param("request_url", requestString)
        }
        firebaseAnalytics.logEvent("ApiError", params.bundle)
    }

    /**
     * The screen title becomes the value of the standard screen-name parameter on the standard
     * screen-view event.
     */
    fun sendScreen(screenTitle: String) {
        sendAction(FirebaseAnalytics.Event.SCREEN_VIEW,
            FirebaseAnalytics.Param.SCREEN_NAME,
            screenTitle)
    }

    fun sendAuthCategory(action: String, label: String) {
        val category = context.getString(R.string.analytics_category_auth)
        sendAction(category, action, label)
    }

    fun sendFeedCategory(action: String, label: String) {
        val category = context.getString(R.string.analytics_category_feed)
        sendAction(category, action, label)
    }

    /**
     * Unlike the other category senders, this uses the five-argument overload, adding counter,
     * item category and item id to the action and label.
     */
    fun sendWatchingVideoCategory(action: String, label: String, count: Long, serialId: Long) {
        val category = context.getString(R.string.analytics_category_watching_video)
        sendAction(category, action, label, count, serialId)
    }

    fun sendPlayCategory(action: String, label: String) {
        val category = context.getString(R.string.analytics_category_play)
        sendAction(category, action, label)
    }

    fun sendRootCategory(action: String, label: String) {
        val category = context.getString(R.string.analytics_category_root)
        sendAction(category, action, label)
    }

    fun sendErrorCategory(action: String, label: String) {
        val category = context.getString(R.string.analytics_category_error)
        sendAction(category, action, label)
    }

    /**
     * Builds its own bundle rather than using sendAction, tagging the item category as "serial"
     * with the id as a long.
     */
    fun sendSerialView(titleSerial: String, serialId: Long) {
        val category = context.getString(R.string.analytics_category_content_view)
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.ITEM_NAME, titleSerial)
            param(FirebaseAnalytics.Param.ITEM_CATEGORY, "serial")
            param(FirebaseAnalytics.Param.ITEM_ID, serialId)
        }
        firebaseAnalytics.logEvent(category, params.bundle)
    }

    /**
     * Same shape as sendSerialView, with the item category set to "person".
     */
    fun sendPersonView(name: String, personId: Long) {
        val category = context.getString(R.string.analytics_category_person_view)
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.ITEM_NAME, name)
            param(FirebaseAnalytics.Param.ITEM_CATEGORY, "person")
            param(FirebaseAnalytics.Param.ITEM_ID, personId)
        }
        firebaseAnalytics.logEvent(category, params.bundle)
    }

    fun sendDeepLinkCategory(link: String) {
        val category = context.getString(R.string.analytics_category_deep_link)
        sendAction(category, "link", link)
    }

    fun sendPlayTrailerCategory(action: String, title: String) {
        val category = context.getString(R.string.analytics_category_play_trailer)
        sendAction(category, action, title)
    }

    /**
     * The category is passed straight through rather than read from resources, and the action is
     * logged with an empty label.
     */
    fun sendVastStatAction(category: String, action: String) {
        sendAction(category, action, "")
    }

    fun sendSearch(action: String, label: String) {
        val category = context.getString(R.string.analytics_category_search)
        sendAction(category, action, label)
    }

    fun sendLogIn(method: String) {
        sendAction(
            FirebaseAnalytics.Event.LOGIN,
            FirebaseAnalytics.Param.METHOD,
            method
        )
    }

    fun sendSignUp(method: String) {
        sendAction(
            FirebaseAnalytics.Event.SIGN_UP,
            FirebaseAnalytics.Param.METHOD,
            method
        )
    }

    /**
     * The action string is the parameter key and the label its value; for example,
     * sendDeepLinkCategory("x") logs the deep-link category event with the single parameter
     * link=x.
     */
    private fun sendAction(category: String, action: String, label: String) {
        val params = ParametersBuilder().apply {
            param(action, label)
        }
        firebaseAnalytics.logEvent(category, params.bundle)
    }

    /**
     * Called only from sendWatchingVideoCategory; the item category is always "serial".
     */
    private fun sendAction(category: String, action: String, title: String, count: Long, serialID: Long) {
        val params = ParametersBuilder().apply {
            param(action, title)
            param(FirebaseAnalytics.Param.ITEM_CATEGORY, "serial")
            param("counter", count)
            param(FirebaseAnalytics.Param.ITEM_ID, serialID)
        }
        firebaseAnalytics.logEvent(category, params.bundle)
    }
}
