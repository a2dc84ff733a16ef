/*
 * Gives the collections screen its own static entry to the global serial navigation action,
 * passing the Serial straight through to MobileNavigationDirections; the private constructor
 * prevents instances.
 */
package ru.galbevo.cinema.ui.collections;

import androidx.annotation.NonNull;

import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.tablet.MobileNavigationDirections;

@SuppressWarnings("checkstyle:all")
public class CollectionsFragmentDirections {
  private CollectionsFragmentDirections() {
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavigationSerial actionGlobalNavigationSerial(
          @NonNull Serial SERIAL) {
    return MobileNavigationDirections.actionGlobalNavigationSerial(SERIAL);
  }
}
