package ru.galbevo.tablet.ui.player.fragment;

/**
 * Implemented by the Hilt component to inject {@link PlayerFragment}.
 */
public  interface PlayerFragment_GeneratedInjector {
  /**
   * Fills PlayerFragment's injected members from the component's bindings.
   */
  public void injectPlayerFragment(PlayerFragment playerFragment);
}
