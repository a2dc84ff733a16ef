/*
 * Gives the profile screen its bottom-navigation actions. Each of the five methods forwards to
 * BottomNavigationGraphDirections and returns the NavDirections unchanged, and none of them takes
 * arguments.
 */
package ru.galbevo.tablet.ui.profile;

import androidx.navigation.NavDirections;

import ru.galbevo.tablet.BottomNavigationGraphDirections;

public class ProfileFragmentDirections {
  /**
   * The private constructor means the class cannot be instantiated from outside and is used only
   * through its static methods.
   */
  private ProfileFragmentDirections() {
  }

  public static NavDirections actionNavigationNews() {
    return BottomNavigationGraphDirections.actionNavigationNews();
  }

  public static NavDirections actionNavigationProfile() {
    return BottomNavigationGraphDirections.actionNavigationProfile();
  }

  public static NavDirections actionNavigationCollection() {
    return BottomNavigationGraphDirections.actionNavigationCollection();
  }

  public static NavDirections actionNavigationSerials() {
    return BottomNavigationGraphDirections.actionNavigationSerials();
  }

  public static NavDirections actionNavigationFeed() {
    return BottomNavigationGraphDirections.actionNavigationFeed();
  }
}
