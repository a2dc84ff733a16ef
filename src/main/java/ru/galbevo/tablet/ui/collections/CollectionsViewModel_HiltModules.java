/*
 * Registers CollectionsViewModel with Hilt's ViewModel lookup. BindsModule puts the ViewModel into
 * a map keyed by its class name, and KeyModule adds the same name to a set of keys.
 */
package ru.galbevo.tablet.ui.collections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CollectionsViewModel_HiltModules {
  private CollectionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must match exactly the one KeyModule provides. If either string is renamed
     * alone, a lookup by that key no longer finds this binding.
     */
    @Binds
    @IntoMap
    @StringKey("ru.galbevo.tablet.ui.collections.CollectionsViewModel")
    public abstract ViewModel binds(CollectionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class-name string used as the map key in BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ru.galbevo.tablet.ui.collections.CollectionsViewModel";
    }
  }
}
