/*
 * Static helpers that send analytics events under fixed category names taken from string
 * resources. The sendXCategory methods look up a category string and hand it to a sendAction
 * overload together with action, label and optionally a value and media id. The content-view,
 * person-view and deep-link helpers also log a Firebase Analytics event. The ads path and the
 * ToFabric methods build a Bundle of string parameters and call FirebaseAnalytics.logEvent through
 * the application context held by AppWrapper.
 */
package ru.galbevo.smart.utils;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.analytics.model.AdsStatHashMap;
import ru.galbevo.smart.api.analytics.model.BaseStatHashMap;
import ru.galbevo.smart.api.analytics.model.ValuesStat;

public class AnalyticsUtil {

    private static final String TAG = "AnalyticsUtil";

    /**
     * Each category helper follows one pattern: resolve the category name from resources on every
     * call, then delegate to the sendAction overload that matches its arguments.
     */
    public static void sendAuthCategory(String action, String label) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_auth), action, label);
    }

    public static void sendBuyCategory(String action, String label, long value) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_buy_variants), action, label, value);
    }

    public static void sendFeedCategory(String action, String label) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_feed), action, label);
    }

    public static void sendFeedCategory(String action, String label, long value) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_feed), action, label, value);
    }

    public static void sendWatchingVideoCategory(String action, String label) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_watching_video), action, label);
    }

    public static void sendWatchingVideoCategory(String action, String label, long value) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_watching_video), action, label, value);
    }

    /**
     * The longest overload also carries a media id, which goes to the five-argument sendAction.
     */
    public static void sendWatchingVideoCategory(String action, String label, long value, long mediaId) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_watching_video), action, label, value, mediaId);
    }

    public static void sendPlayCategory(String action, String label) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_play), action, label);
    }

    public static void sendPlayCategory(String action, String label, long value, long mediaId) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_play), action, label, value, mediaId);
    }

    public static void sendPushCategory(String action, String label) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_push), action, label);
    }

    public static void sendRootCategory(String action, String label) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_root), action, label);
    }

    public static void sendErrorCategory(String action, String label) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_error), action, label);
    }

    /**
     * The ad fields are packed into an AdsStatHashMap and sent to Firebase only, not through
     * sendAction.
     */
    public static void sendAdsCategory(String action, String bannerType, String bannerPosition, String adId,
                                       long videoId) {

        String category = AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_advertising);
        AdsStatHashMap adsStatHashMap = new AdsStatHashMap(category, action, bannerType, bannerPosition, adId,
                                                           videoId);
        sendAnalyticsToFabric(new ValuesStat(adsStatHashMap));
    }

    /**
     * The action is recorded under the category, and serialId plus label are also logged as a
     * view_item event.
     */
    public static void sendContentViewCategory(String action, String label, long serialId) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_content_view), action, label);
        sendContentViewToFabric(label, serialId);
    }

    public static void sendPersonViewCategory(String action, String label) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_person_view), action, label);
        sendPersonViewToFabric(label);
    }

    public static void sendDeepLinkCategory(String action, String label) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_deep_link), action, label);
        sendDeepLinkToFabric(label);
    }

    public static void sendPlayTrailerCategory(String action, String label) {
        sendAction(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_play_trailer), action, label);
    }

    /**
     * The caller chooses the category here, and the label is always an empty string.
     */
    public static void sendVastStatAction(String category, String action) {
        sendAction(category, action, "");
    }

    public static void sendScreen(String screenTitle) {

    }

    /**
     * Returns a Google Analytics event builder with category, action and label already set, ready
     * for further fields or build().
     */
    private static HitBuilders.EventBuilder getDefaultEventBuilder(String category, String action, String label) {
        return new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label);
    }

    private static void sendAction(String category, String action, String label) {

    }

    /**
     * Every entry of the stat map becomes a string parameter of one Firebase event.
     */
    private static void sendAnalyticsToFabric(ValuesStat values) {

        BaseStatHashMap statHashMap = values.getValues();

        Bundle bundle = new Bundle();
        // Values are copied as strings, so numeric fields such as a video id arrive in Firebase as
        // text.
        for (String key : statHashMap.keySet()) {
            bundle.putString(key, statHashMap.get(key));
        }

        // The event name is the map's "category" entry; for the ads path that is the advertising
        // category string.
        FirebaseAnalytics.getInstance(AppWrapper.INSTANCE.getContext())
                         .logEvent(statHashMap.get("category"), bundle);

    }

    /**
     * The category doubles as the Firebase event name, and serialId is turned into a string by
     * concatenating it with an empty string.
     */
    public static void sendVastStatToFabric(String category, String action, int serialId) {

        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("serial_id", "" + serialId);
        FirebaseAnalytics.getInstance(AppWrapper.INSTANCE.getContext())
                .logEvent(category, bundle);

    }

    private static void sendAction(String category, String action, String label, long value) {

    }

    private static void sendAction(String category, String action, String label, long value, long movieId) {

    }

    /**
     * Logs Firebase's standard search event with the query as search_term.
     */
    public static void sendSearchToFabric(String query) {
        Bundle bundle = new Bundle();
        bundle.putString("search_term", query);
        FirebaseAnalytics.getInstance(AppWrapper.INSTANCE.getContext())
                .logEvent("search", bundle);
    }

    /**
     * Logs Firebase's standard login event, recording only the sign-in method.
     */
    public static void sendLogInToFabric(String method) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        FirebaseAnalytics.getInstance(AppWrapper.INSTANCE.getContext())
                .logEvent("login", bundle);
    }

    /**
     * The success parameter is always the string "true"; nothing here records a failed sign-up.
     */
    public static void sendSignUpToFabric(String method) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        bundle.putString("success", "true");
        FirebaseAnalytics.getInstance(AppWrapper.INSTANCE.getContext())
                .logEvent("sign_up", bundle);
    }

    /**
     * Uses the standard view_item parameters, with item_category fixed to "serial" whatever the
     * content is.
     */
    private static void sendContentViewToFabric(String title, long movieId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", title);
        bundle.putString("item_id", "" + movieId);
        bundle.putString("item_category", "serial");
        FirebaseAnalytics.getInstance(AppWrapper.INSTANCE.getContext())
                .logEvent("view_item", bundle);
    }

    /**
     * The event name is the same person-view category string that sendPersonViewCategory passes to
     * sendAction.
     */
    private static void sendPersonViewToFabric(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        FirebaseAnalytics.getInstance(AppWrapper.INSTANCE.getContext())
                .logEvent(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_person_view), bundle);
    }

    /**
     * Also uses its category string as the event name, with the link stored under "link".
     */
    private static void sendDeepLinkToFabric(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("link", name);
        FirebaseAnalytics.getInstance(AppWrapper.INSTANCE.getContext())
                .logEvent(AppWrapper.INSTANCE.getContext().getString(R.string.analytics_category_deep_link), bundle);
    }

    /**
     * The argument is stored under "link", while the show event below stores its argument under
     * "message".
     */
    public static void sendPushNotificationClickToFabric(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("link", name);
        FirebaseAnalytics.getInstance(AppWrapper.INSTANCE.getContext())
                .logEvent("PushNotificationClick", bundle);
    }

    /**
     * Logs that a push notification was shown, with the message text as the only parameter.
     */
    public static void sendPushNotificationShowToFabric(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("message", name);
        FirebaseAnalytics.getInstance(AppWrapper.INSTANCE.getContext())
                .logEvent("PushNotificationShow", bundle);
    }
}
