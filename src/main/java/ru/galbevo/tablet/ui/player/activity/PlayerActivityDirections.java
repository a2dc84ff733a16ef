/*
 * Offers the navigation actions reachable from the player activity by forwarding each call, with
 * the same argument order, to the matching MainGraphDirections factory, so the action objects are
 * identical to those built there.
 */
package ru.galbevo.tablet.ui.player.activity;

import ru.galbevo.tablet.MainGraphDirections;

public class PlayerActivityDirections {
  /**
   * The private constructor leaves only the static methods usable.
   */
  private PlayerActivityDirections() {
  }

  public static MainGraphDirections.ActionNavigationSingleSerial actionNavigationSingleSerial(int serialId) {
    return MainGraphDirections.actionNavigationSingleSerial(serialId);
  }

  public static MainGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment(int id, int episode,
      int season, boolean resumeWatch, boolean isTrailer) {
    return MainGraphDirections.actionGlobalPlayerFragment(id, episode, season, resumeWatch, isTrailer);
  }

  public static MainGraphDirections.ActionNavigationNewsDetails actionNavigationNewsDetails(int newsId) {
    return MainGraphDirections.actionNavigationNewsDetails(newsId);
  }
}
