/*
 * Supplies the Cast framework's configuration. The receiver application id comes from a string
 * resource, and both the media notification and the expanded controller open PlayerActivity. The
 * public namespace constant names a custom message channel, but nothing in this class uses it.
 */
package ru.galbevo.cinema.player.chromecast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.player.PlayerActivity;

public class CastOptionsProvider implements OptionsProvider {

    public static final String CUSTOM_NAMESPACE = "urn:x-cast:custom_namespace";

    @Override
    public CastOptions getCastOptions(Context appContext) {
        // Tapping the media notification launches PlayerActivity, which is identified by its fully
        // qualified class name.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setTargetActivityClassName(PlayerActivity.class.getName()).build();
        // The same activity also serves as the expanded controller, so full-screen cast controls
        // and local playback share one screen.
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(PlayerActivity.class.getName()).build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(appContext.getString(R.string.chrome_app_id))
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
        return null;
    }
}
