/*
 * Static helpers that report app events to two analytics back ends: the tracker held on
 * ApplicationWrapper and FirebaseAnalytics. The public sendXCategory methods resolve a category
 * name from string resources and go through the private sendAction overloads. Those send a
 * category/action/label event to the tracker, then mirror the same fields to Firebase through
 * sendAnalyticsToFabric. Some categories also log an extra Firebase event of their own. The
 * remaining public methods log Firebase events alone, or a screen view to the tracker alone. The
 * tracker and the FirebaseAnalytics instance are looked up on every call.
 */
package ru.galbevo.cinema.utils;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Set;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.analytics.model.AdsStatHashMap;
import ru.galbevo.cinema.api.analytics.model.BaseStatHashMap;
import ru.galbevo.cinema.api.analytics.model.LabelStatHashMap;
import ru.galbevo.cinema.api.analytics.model.ValueStatHashMap;
import ru.galbevo.cinema.api.analytics.model.ValuesStat;

public class AnalyticsUtil {
    private static final String TAG = "AnalyticsUtil";

    /**
     * Base event with category, action and label, which each sendAction overload builds on.
     */
    private static HitBuilders.EventBuilder getDefaultEventBuilder(String category, String action, String label){
        return new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);
    }

    /**
     * Three-field path: the tracker event goes first, then the same fields go to Firebase as a
     * label map.
     */
    private static void sendAction(String category, String action, String label){
        ApplicationWrapper.tracker.send(getDefaultEventBuilder(category, action, label).build());
        sendAnalyticsToFabric(new ValuesStat(new LabelStatHashMap(category, action, label)));
    }

    /**
     * Adds the numeric value both to the tracker event and to the Firebase parameters.
     */
    private static void sendAction(String category, String action, String label, long value){
        ApplicationWrapper.tracker.send(getDefaultEventBuilder(category, action, label)
                .setValue(value)
                .build());
        sendAnalyticsToFabric(new ValuesStat(new ValueStatHashMap(category, action, label, value)));
    }

    /**
     * The tracker event carries only the value. contentId reaches Firebase alone, through the
     * value map.
     */
    private static void sendAction(String category, String action, String label, long value, long contentId){
        ApplicationWrapper.tracker.send(getDefaultEventBuilder(category, action, label)
                .setValue(value)
                .build());
        sendAnalyticsToFabric(new ValuesStat(new ValueStatHashMap(category, action, label, value, contentId)));
    }

    /**
     * Copies every entry of the stat map into a Bundle as strings. The Firebase event name is read
     * from the map's "category" entry, so each category is logged as its own event name.
     */
    private static void sendAnalyticsToFabric(ValuesStat valueStat){
        BaseStatHashMap values = valueStat.getValues();
        Bundle paramsBundle = new Bundle();
        Set<String> keys = values.keySet();
        for (String key: keys) {
            paramsBundle.putString(key, values.get(key));

        }
        FirebaseAnalytics.getInstance(ApplicationWrapper.getContext()).logEvent(values.get("category"), paramsBundle);
    }

    /**
     * Firebase only; no tracker event is sent for advertising. videoId and the banner details go
     * into the ads map.
     */
    public static void sendAdsCategory(String action,
                                       String bannerType,
                                       String banerPosition,
                                       String adId,
                                       long videoId){
        String category = ApplicationWrapper.getContext().getString(R.string.analytics_category_advertising);
        sendAnalyticsToFabric(new ValuesStat(new AdsStatHashMap(category, action, bannerType, banerPosition, adId, videoId)));
    }

    public static void sendAuthCategory(String action, String label){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_auth),
                action,
                label);
    }

    public static void sendBuyCategory(String action, String label, long values){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_buy_variants),
                action,
                label,
                values);
    }

    /**
     * After the shared category event, logs a separate Firebase VIEW_ITEM event with the label as
     * item name and serialId as item id.
     */
    public static void sendContentViewCategory(String action, String label, long serialId){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_content_view),
                action,
                label);
        sendContentViewToFabric(label, serialId);
    }

    /**
     * The id becomes text by string concatenation, and the item category is fixed to "serial".
     */
    private static void sendContentViewToFabric(String title, long serialId){
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
        paramsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + serialId);
        paramsBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "serial");
        FirebaseAnalytics.getInstance(ApplicationWrapper.getContext()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, paramsBundle);
    }

    /**
     * Besides the shared path, logs a second Firebase event named after the deep-link category,
     * with the label under "link".
     */
    public static void sendDeepLinkCategory(String action, String label){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_deep_link),
                action,
                label);
        sendDeepLinkToFabric(label);
    }

    private static void sendDeepLinkToFabric(String link){
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString("link", link);
        FirebaseAnalytics.getInstance(ApplicationWrapper.getContext())
                .logEvent(ApplicationWrapper.getContext().getString(R.string.analytics_category_deep_link), paramsBundle);
    }

    public static void sendErrorCategory(String action, String label){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_error),
                action,
                label);
    }

    public static void sendFeedCategory(String action, String label){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_feed),
                action,
                label);
    }

    /**
     * Same as the two-argument form, but with a numeric value added to both back ends.
     */
    public static void sendFeedCategory(String action, String label, long values){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_feed),
                action,
                label,
                values);
    }

    /**
     * Firebase-only LOGIN event that carries the sign-in method name.
     */
    public static void sendLogInToFabric(String name){
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString(FirebaseAnalytics.Param.METHOD, name);
        FirebaseAnalytics.getInstance(ApplicationWrapper.getContext()).logEvent(FirebaseAnalytics.Event.LOGIN, paramsBundle);
    }

    /**
     * Besides the shared path, logs a second Firebase event named after the person-view category,
     * with the label under "name".
     */
    public static void sendPersonViewCategory(String action, String label){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_person_view),
                action,
                label);
        sendPersonViewToFabric(label);
    }

    private static void sendPersonViewToFabric(String title){
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString("name", title);
        FirebaseAnalytics.getInstance(ApplicationWrapper.getContext())
                .logEvent(ApplicationWrapper.getContext().getString(R.string.analytics_category_person_view), paramsBundle);
    }

    public static void sendPlayCategory(String action, String label){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_play),
                action,
                label);
    }

    /**
     * The value goes to the tracker and to Firebase; contentId goes to Firebase alone.
     */
    public static void sendPlayCategory(String action, String label, long values, long contentId){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_play),
                action,
                label,
                values,
                contentId);
    }

    public static void sendPlayTrailerCategory(String action, String label){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_play_trailer),
                action,
                label);
    }

    /**
     * The subject is sent as the event label.
     */
    public static void sendPushCategory(String action, String subject){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_push),
                action,
                subject);
    }

    /**
     * Firebase-only event named "PushNotificationClick", carrying the link.
     */
    public static void sendPushNotificationClickToFabric(String link){
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString("link", link);
        FirebaseAnalytics.getInstance(ApplicationWrapper.getContext()).logEvent("PushNotificationClick", paramsBundle);
    }

    public static void sendPushNotificationShowToFabric(String message){
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString("message", message);
        FirebaseAnalytics.getInstance(ApplicationWrapper.getContext()).logEvent("PushNotificationShow", paramsBundle);
    }

    public static void sendRootCategory(String action, String subject){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_root),
                action,
                subject);
    }

    /**
     * The screen name is set on the shared tracker itself before the screen view is sent, so it
     * stays set for the tracker's later hits as well.
     */
    public static void sendScreen(String label){
        ApplicationWrapper.tracker.setScreenName(label);
        ApplicationWrapper.tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendSearchToFabric(String query){
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query);
        FirebaseAnalytics.getInstance(ApplicationWrapper.getContext()).logEvent(FirebaseAnalytics.Event.SEARCH, paramsBundle);
    }

    /**
     * SUCCESS is fixed to the text "true"; this method never reports a failed sign-up.
     */
    public static void sendSignUpToFabric(String name){
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString(FirebaseAnalytics.Param.METHOD, name);
        paramsBundle.putString(FirebaseAnalytics.Param.SUCCESS, "true");
        FirebaseAnalytics.getInstance(ApplicationWrapper.getContext()).logEvent(FirebaseAnalytics.Event.SIGN_UP, paramsBundle);
    }

    /**
     * The caller supplies the category, and the label is an empty string.
     */
    public static void sendVastStatAction(String category, String action){
        sendAction(category,
                action,
                "");
    }

    /**
     * Firebase only. The event name is the given category, with action and contentId (as
     * "serial_id" text) as parameters.
     */
    public static void sendVastStatToFabric(String category, String action, int contentId){
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString("action", action);
        paramsBundle.putString("serial_id", "" + contentId);
        FirebaseAnalytics.getInstance(ApplicationWrapper.getContext()).logEvent(category, paramsBundle);
    }

    public static void sendWatchingVideoCategory(String action, String label){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_watching_video),
                action,
                label);
    }

    /**
     * Adds a numeric value to both back ends.
     */
    public static void sendWatchingVideoCategory(String action, String label, long values){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_watching_video),
                action,
                label,
                values);
    }

    /**
     * The value goes to both back ends; contentId goes only to Firebase.
     */
    public static void sendWatchingVideoCategory(String action, String label, long values, long contentId){
        sendAction(ApplicationWrapper.getContext().getString(R.string.analytics_category_watching_video),
                action,
                label,
                values,
                contentId);
    }
}
