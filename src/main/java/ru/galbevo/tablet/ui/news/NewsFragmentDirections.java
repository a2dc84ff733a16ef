/*
 * Exposes the five bottom-navigation actions (news, profile, collection, serials and feed) under
 * the news screen's name. Each returns the matching argument-free action from
 * BottomNavigationGraphDirections unchanged. The private constructor keeps the class static-only.
 */
package ru.galbevo.tablet.ui.news;

import androidx.navigation.NavDirections;

import ru.galbevo.tablet.BottomNavigationGraphDirections;

public class NewsFragmentDirections {
  private NewsFragmentDirections() {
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
