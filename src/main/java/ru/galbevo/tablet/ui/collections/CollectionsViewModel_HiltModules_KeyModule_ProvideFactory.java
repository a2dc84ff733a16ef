/*
 * Supplies the key string from KeyModule through Dagger's Factory interface. create() returns one
 * shared instance.
 */
package ru.galbevo.tablet.ui.collections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CollectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returned null, checkNotNullFromProvides would throw a
    // NullPointerException instead of letting null into the key set.
    return Preconditions.checkNotNullFromProvides(CollectionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CollectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
