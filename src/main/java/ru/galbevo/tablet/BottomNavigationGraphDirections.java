/*
 * Static factories for bottom-navigation moves. Each wraps one action id from R.id in an
 * ActionOnlyNavDirections that carries no arguments, ready to pass to a NavController's navigate
 * call. The private constructor stops the class from being instantiated.
 */
package ru.galbevo.tablet;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class BottomNavigationGraphDirections {
  private BottomNavigationGraphDirections() {
  }

  /**
   * A new directions object is built on every call.
   */
  public static NavDirections actionNavigationNews() {
    return new ActionOnlyNavDirections(R.id.action_navigation_news);
  }

  public static NavDirections actionNavigationProfile() {
    return new ActionOnlyNavDirections(R.id.action_navigation_profile);
  }

  public static NavDirections actionNavigationCollection() {
    return new ActionOnlyNavDirections(R.id.action_navigation_collection);
  }

  public static NavDirections actionNavigationSerials() {
    return new ActionOnlyNavDirections(R.id.action_navigation_serials);
  }

  public static NavDirections actionNavigationFeed() {
    return new ActionOnlyNavDirections(R.id.action_navigation_feed);
  }
}
