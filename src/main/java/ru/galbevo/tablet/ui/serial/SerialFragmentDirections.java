/*
 * Offers the navigation actions reachable from the serial screen as static methods. Each method
 * passes its arguments unchanged to the matching method in MainGraphDirections and returns the
 * action object built there.
 */
package ru.galbevo.tablet.ui.serial;

import androidx.annotation.NonNull;

import ru.galbevo.tablet.MainGraphDirections;

public class SerialFragmentDirections {
  private SerialFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.ActionNavigationSingleSerial actionNavigationSingleSerial(int serialId) {
    return MainGraphDirections.actionNavigationSingleSerial(serialId);
  }

  /**
   * All five arguments pass through in the same order they arrive.
   */
  @NonNull
  public static MainGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment(int serialId, int seasonId,
      int episodeId, boolean autoplay, boolean subscribeDeactivated) {
    return MainGraphDirections.actionGlobalPlayerFragment(serialId, seasonId, episodeId, autoplay, subscribeDeactivated);
  }

  @NonNull
  public static MainGraphDirections.ActionNavigationNewsDetails actionNavigationNewsDetails(int newsId) {
    return MainGraphDirections.actionNavigationNewsDetails(newsId);
  }
}
