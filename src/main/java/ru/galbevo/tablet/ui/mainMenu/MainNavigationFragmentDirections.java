/*
 * Gives the main navigation screen three actions: a serial by id, the global player with serial
 * id, season and episode indices plus autoPlay and inverseOrder flags, and a news item by id. Each
 * forwards its arguments unchanged to MainGraphDirections and returns the typed action from there.
 */
package ru.galbevo.tablet.ui.mainMenu;

import ru.galbevo.tablet.MainGraphDirections;

public class MainNavigationFragmentDirections {
  private MainNavigationFragmentDirections() {
  }

  public static MainGraphDirections.ActionNavigationSingleSerial actionNavigationSingleSerial(int serialId) {
    return MainGraphDirections.actionNavigationSingleSerial(serialId);
  }

  public static MainGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment(int serialId,
      int seasonIndex, int episodeIndex, boolean autoPlay, boolean inverseOrder) {
    return MainGraphDirections.actionGlobalPlayerFragment(serialId, seasonIndex, episodeIndex, autoPlay, inverseOrder);
  }

  public static MainGraphDirections.ActionNavigationNewsDetails actionNavigationNewsDetails(int newsId) {
    return MainGraphDirections.actionNavigationNewsDetails(newsId);
  }
}
