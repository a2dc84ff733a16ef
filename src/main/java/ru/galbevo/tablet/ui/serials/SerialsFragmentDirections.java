/*
 * Static navigation actions for the serials screen, each forwarding to
 * BottomNavigationGraphDirections, so every bottom-navigation destination is reached through the
 * same shared graph actions.
 */
package ru.galbevo.tablet.ui.serials;

import androidx.navigation.NavDirections;

import ru.galbevo.tablet.BottomNavigationGraphDirections;

public class SerialsFragmentDirections {
  /**
   * Private constructor: the class only offers static methods and is never instantiated.
   */
  private SerialsFragmentDirections() {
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
