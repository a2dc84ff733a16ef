/*
 * Supplies the Cast framework with its options. The receiver application ID comes from the
 * chrome_app_id string resource, and both the media notification and the expanded controller open
 * PlayerActivity. The notification options are built first because the media options embed them,
 * and the media options are then embedded in the final CastOptions.
 */
package ru.galbevo.smart.player.chromecast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import ru.galbevo.smart.R;
import ru.galbevo.smart.player.PlayerActivity;

public class CastOptionsProvider implements OptionsProvider {
  /**
   * Names a custom message channel in the urn:x-cast form; nothing in this class registers it.
   */
  public static final String CUSTOM_NAMESPACE = "urn:x-cast:custom_namespace";


  @Override
  public CastOptions getCastOptions(Context appContext) {
    NotificationOptions notificationOptions = new NotificationOptions.Builder()
      .setTargetActivityClassName(PlayerActivity.class.getName())
      .build();
    CastMediaOptions castMediaOptions = new CastMediaOptions.Builder()
      .setNotificationOptions(notificationOptions)
      .setExpandedControllerActivityClassName(PlayerActivity.class.getName())
      .build();


    return new CastOptions.Builder()
      .setReceiverApplicationId(appContext.getString(R.string.chrome_app_id))
      .setCastMediaOptions(castMediaOptions)
      .build();


  }

  @Override
  public List<SessionProvider> getAdditionalSessionProviders(Context context) {
    // Returns null, so no additional session providers are offered.
    return null;
  }
}
