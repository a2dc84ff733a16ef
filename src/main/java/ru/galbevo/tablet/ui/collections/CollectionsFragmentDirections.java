/*
 * Gives the collections screen its navigation actions. Each static method returns the
 * NavDirections that BottomNavigationGraphDirections builds for one bottom-navigation destination,
 * so this screen uses the same actions as the shared graph.
 */
package ru.galbevo.tablet.ui.collections;

import androidx.navigation.NavDirections;

import ru.galbevo.tablet.BottomNavigationGraphDirections;

public class CollectionsFragmentDirections {
  /**
   * Private, so the class can only be used through its static methods.
   */
  private CollectionsFragmentDirections() {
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
