/*
 * Dagger factory for the view model key string: get and provide both return KeyModule.provide()
 * after a null check, and create always returns one shared instance that the nested InstanceHolder
 * class creates on first use.
 */
package ru.galbevo.tablet.ui.serials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SerialsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SerialsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SerialsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SerialsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SerialsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
