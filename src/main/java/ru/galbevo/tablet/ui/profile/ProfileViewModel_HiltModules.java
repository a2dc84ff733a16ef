/*
 * Registers ProfileViewModel with Dagger under its fully qualified class name. BindsModule puts it
 * into a String-keyed map of ViewModel bindings, and KeyModule adds the same name to a String set.
 */
package ru.galbevo.tablet.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.galbevo.tablet.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds character for character, or the set entry and the map
      // entry will not correspond.
      return "ru.galbevo.tablet.ui.profile.ProfileViewModel";
    }
  }
}
