/*
 * Dagger Factory for the activity view model key string: create returns one shared instance, and
 * get and provide both call KeyModule.provide, throwing if it returns null.
 */
package ru.galbevo.tablet.ui.player.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the single instance is built when InstanceHolder is first loaded.
     */
    private static final PlayerActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
