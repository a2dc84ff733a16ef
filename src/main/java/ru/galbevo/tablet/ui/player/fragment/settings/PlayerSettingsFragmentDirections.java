/*
 * Gives the player settings screen its navigation actions; every method forwards to
 * PlayerControlGraphDirections and returns that result unchanged, and the private constructor
 * keeps the class from being instantiated elsewhere.
 */
package ru.galbevo.tablet.ui.player.fragment.settings;

import androidx.navigation.NavDirections;

import ru.galbevo.tablet.PlayerControlGraphDirections;

public class PlayerSettingsFragmentDirections {
  private PlayerSettingsFragmentDirections() {
  }

  public static NavDirections actionGlobalEmptyFragment() {
    return PlayerControlGraphDirections.actionGlobalEmptyFragment();
  }

  public static NavDirections actionGlobalPlayerSettingsFragment() {
    return PlayerControlGraphDirections.actionGlobalPlayerSettingsFragment();
  }

  /**
   * Passes the four arguments through in the same order; the returned action object carries them
   * to the destination.
   */
  public static PlayerControlGraphDirections.ActionGlobalPlayerAgeFragment actionGlobalPlayerAgeFragment(
      int videoId, int rating, String tag, String localizedTag) {
    return PlayerControlGraphDirections.actionGlobalPlayerAgeFragment(videoId, rating, tag, localizedTag);
  }
}
