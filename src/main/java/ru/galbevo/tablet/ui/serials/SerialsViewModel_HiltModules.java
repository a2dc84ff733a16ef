/*
 * Registers SerialsViewModel with Dagger multibindings: BindsModule puts it into a ViewModel map
 * under its class-name string, and KeyModule adds the same string to a set of keys. The two
 * strings must stay identical for a key from the set to find its map entry.
 */
package ru.galbevo.tablet.ui.serials;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SerialsViewModel_HiltModules {
  private SerialsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.galbevo.tablet.ui.serials.SerialsViewModel")
    public abstract ViewModel binds(SerialsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.galbevo.tablet.ui.serials.SerialsViewModel";
    }
  }
}
