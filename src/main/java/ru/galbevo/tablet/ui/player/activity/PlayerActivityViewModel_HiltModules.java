/*
 * Registers PlayerActivityViewModel with Dagger multibindings: BindsModule puts it into a map of
 * ViewModel keyed by its qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package ru.galbevo.tablet.ui.player.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerActivityViewModel_HiltModules {
  private PlayerActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.galbevo.tablet.ui.player.activity.PlayerActivityViewModel")
    public abstract ViewModel binds(PlayerActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds so the set entry and the map key
      // match.
      return "ru.galbevo.tablet.ui.player.activity.PlayerActivityViewModel";
    }
  }
}
