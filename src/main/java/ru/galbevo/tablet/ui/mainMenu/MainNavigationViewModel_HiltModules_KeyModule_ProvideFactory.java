/*
 * Serves the MainNavigationViewModel key string to Dagger. create() returns one shared instance,
 * built lazily through InstanceHolder. get() and provide() both return KeyModule's string after
 * checkNotNullFromProvides, which throws if the string were null.
 */
package ru.galbevo.tablet.ui.mainMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainNavigationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainNavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
