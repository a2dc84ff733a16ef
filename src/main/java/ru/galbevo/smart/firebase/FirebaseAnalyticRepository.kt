/*
 * Sends analytics events to Firebase. Most public methods look up a category string resource to
 * use as the event name and hand off to a private sendAction overload, which puts the action as a
 * bundle key with the label as its value. The view methods and the watching-video overload also
 * add the standard item category and id parameters. The Firebase instance and the Resources are
 * both taken once, when the object is first used.
 */
package ru.galbevo.smart.firebase

import android.content.res.Resources
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.R

object FirebaseAnalyticRepository {

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    private val resource: Resources = AppWrapper.getContext().resources

    /**
     * Logs an event named screen_view whose only parameter is screen_name, set to the title.
     */
    @JvmStatic
    fun sendScreen(screenTitle: String) =
        sendAction("screen_view", "screen_name", screenTitle)

    // ------------------- Firebase.Analytics.Event -----------------------
    // Event.Category
    @JvmStatic
    fun sendAuthCategory(action: String, label: String) {
        // The resource text becomes the Firebase event name, so it has to meet Firebase's event
        // naming rules. The other category methods work the same way with their own resource.
        val category = resource.getString(R.string.analytics_category_auth)
        sendAction(category, action, label)
    }

    @JvmStatic
    fun sendFeedCategory(action: String, label: String) {
        val category = resource.getString(R.string.analytics_category_feed)
        sendAction(category, action, label)
    }

    @JvmStatic
    fun sendWatchingVideoCategory(action: String, label: String, count: Long, serialId: Long) {
        val category = resource.getString(R.string.analytics_category_watching_video)
        // Passing five arguments selects the overload that also records count and serialId.
        sendAction(category, action, label, count, serialId)
    }

    @JvmStatic
    fun sendPlayCategory(action: String, label: String) {
        val category = resource.getString(R.string.analytics_category_play)
        sendAction(category, action, label)
    }

    @JvmStatic
    fun sendRootCategory(action: String, label: String) {
        val category = resource.getString(R.string.analytics_category_root)
        sendAction(category, action, label)
    }

    @JvmStatic
    fun sendErrorCategory(action: String, label: String) {
        val category = resource.getString(R.string.analytics_category_error)
        sendAction(category, action, label)
    }

    // Event.Category
    @JvmStatic
    fun sendSerialView(titleSerial: String, serialId: Long) {
        // The event name comes from resources, but the bundle is filled here with the standard
        // item keys and an item category of "serial" instead of going through sendAction.
        val category = resource.getString(R.string.analytics_category_content_view)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, titleSerial)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "serial")
        bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, serialId)
        firebaseAnalytics.logEvent(category, bundle)
    }

    @JvmStatic
    fun sendPersonView(name: String, personId: Long) {
        val category = resource.getString(R.string.analytics_category_person_view)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "person")
        bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, personId)
        firebaseAnalytics.logEvent(category, bundle)
    }

    // Event.Category
    @JvmStatic
    fun sendDeepLinkCategory(link: String) {
        val category = resource.getString(R.string.analytics_category_deep_link)
        // The parameter key is always "link", and the link itself is the value.
        sendAction(category, "link", link)
    }

    // Event.Category
    @JvmStatic
    fun sendPlayTrailerCategory(action: String, title: String) {
        val category = resource.getString(R.string.analytics_category_play_trailer)
        sendAction(category, action, title)
    }

    // Event.Category
    fun sendVastStatAction(category: String, action: String) {
        // The category is used as passed, not read from resources, and the value under the action
        // key is an empty string.
        sendAction(category, action, "")
    }

    @JvmStatic
    fun sendSearch(action: String, label: String) {
        val category = resource.getString(R.string.analytics_category_search)
        sendAction(category, action, label)
    }

    fun sendLogIn(method: String) {
        // Uses Firebase's predefined login event with its method parameter, so the event is
        // reported under the standard name.
        sendAction(FirebaseAnalytics.Event.LOGIN, FirebaseAnalytics.Param.METHOD, method)
    }

    fun sendSignUp(method: String) {
        sendAction(FirebaseAnalytics.Event.SIGN_UP, FirebaseAnalytics.Param.METHOD, method)
    }

    // --------------- Firebase.Analytics.Event.method, params --------------------
    private fun sendAction(category: String, action: String, label: String) {
        // action is used as the parameter key, not as a value, so each distinct action becomes its
        // own parameter under the category event.
        val bundle = Bundle()
        bundle.putString(action, label)
        firebaseAnalytics.logEvent(category, bundle)
    }

    private fun sendAction(
        category: String, action: String, title: String, count: Long, serialID: Long
    ) {
        val bundle = Bundle()
        // Besides the title under the action key, this adds a fixed "serial" item category, the
        // count under the custom key "counter" and the id as the item id.
        bundle.putString(action, title)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "serial")
        bundle.putLong("counter", count)
        bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, serialID)
        firebaseAnalytics.logEvent(category, bundle)
    }
}
