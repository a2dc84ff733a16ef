/*
 * Declares the one method a component implements to inject dependencies into a
 * PlayerSettingsFragment.
 */
package ru.galbevo.tablet.ui.player.fragment.settings;

public interface PlayerSettingsFragment_GeneratedInjector {
  void injectPlayerSettingsFragment(PlayerSettingsFragment playerSettingsFragment);
}
