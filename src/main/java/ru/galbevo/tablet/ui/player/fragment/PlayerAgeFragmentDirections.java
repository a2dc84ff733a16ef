/*
 * Exposes the navigation actions reachable from the age-limit player screen. Each static method
 * forwards to the matching global action in PlayerControlGraphDirections, so the actions and their
 * arguments are defined once, at graph level.
 */
package ru.galbevo.tablet.ui.player.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ru.galbevo.tablet.PlayerControlGraphDirections;

public class PlayerAgeFragmentDirections {
  private PlayerAgeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalEmptyFragment() {
    return PlayerControlGraphDirections.actionGlobalEmptyFragment();
  }

  @NonNull
  public static PlayerControlGraphDirections.ActionGlobalPlayerAgeFragment actionGlobalPlayerAgeFragment(
      int season, int episode, @NonNull String title, @NonNull String ageLimit) {
    // Arguments pass through in the order season, episode, title, ageLimit, the same order
    // PlayerAgeFragmentArgs.Builder takes.
    return PlayerControlGraphDirections.actionGlobalPlayerAgeFragment(season, episode, title, ageLimit);
  }

  @NonNull
  public static NavDirections actionGlobalPlayerSettingsFragment() {
    return PlayerControlGraphDirections.actionGlobalPlayerSettingsFragment();
  }
}
