/*
 * Declares the call through which a component injects MainNavigationFragment's dependencies.
 */
package ru.galbevo.tablet.ui.mainMenu;

public interface MainNavigationFragment_GeneratedInjector {
  void injectMainNavigationFragment(MainNavigationFragment mainNavigationFragment);
}
