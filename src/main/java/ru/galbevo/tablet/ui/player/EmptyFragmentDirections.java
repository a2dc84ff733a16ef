/*
 * Offers the player control graph's global actions from the empty player fragment, each forwarding
 * unchanged to PlayerControlGraphDirections. The age action takes, in this order, age, ageLimit,
 * imageUrl and genres; the other two take no arguments and return plain NavDirections.
 */
package ru.galbevo.tablet.ui.player;

import androidx.navigation.NavDirections;

import ru.galbevo.tablet.PlayerControlGraphDirections;

public class EmptyFragmentDirections {
  private EmptyFragmentDirections() {
  }

  public static NavDirections actionGlobalEmptyFragment() {
    return PlayerControlGraphDirections.actionGlobalEmptyFragment();
  }

  public static NavDirections actionGlobalPlayerSettingsFragment() {
    return PlayerControlGraphDirections.actionGlobalPlayerSettingsFragment();
  }

  public static PlayerControlGraphDirections.ActionGlobalPlayerAgeFragment actionGlobalPlayerAgeFragment(int age, int ageLimit,
      String imageUrl, String genres) {
    return PlayerControlGraphDirections.actionGlobalPlayerAgeFragment(age, ageLimit, imageUrl, genres);
  }
}
