/*
 * Static entry from the news screen to the global serial navigation action; it only forwards the
 * Serial to MobileNavigationDirections and cannot be instantiated.
 */
package ru.galbevo.cinema.ui.news;

import androidx.annotation.NonNull;

import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.tablet.MobileNavigationDirections;

@SuppressWarnings("checkstyle:all")
public class NewsFragmentDirections {
  private NewsFragmentDirections() {
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavigationSerial actionGlobalNavigationSerial(
          @NonNull Serial SERIAL) {
    return MobileNavigationDirections.actionGlobalNavigationSerial(SERIAL);
  }
}
