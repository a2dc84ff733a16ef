/*
 * Registers MainNavigationViewModel with Hilt through two modules. KeyModule contributes the
 * class's fully qualified name to a string set, and BindsModule maps the view model into a
 * ViewModel map under a StringKey. Both strings must stay identical for the two entries to match.
 */
package ru.galbevo.tablet.ui.mainMenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainNavigationViewModel_HiltModules {
  private MainNavigationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.galbevo.tablet.ui.mainMenu.MainNavigationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.galbevo.tablet.ui.mainMenu.MainNavigationViewModel")
    public abstract ViewModel binds(MainNavigationViewModel vm);
  }
}
