package ru.galbevo.tablet.ui.player.activity;

/**
 * Implemented by the Hilt component to inject {@link PlayerActivity}.
 */
public  interface PlayerActivity_GeneratedInjector {
  /**
   * Fills the injected members of the given activity from the component.
   */
  public void injectPlayerActivity(PlayerActivity playerActivity);
}
