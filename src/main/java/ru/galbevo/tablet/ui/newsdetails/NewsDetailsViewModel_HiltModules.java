/*
 * Registers NewsDetailsViewModel through Dagger multibindings. BindsModule binds the view model
 * into a String-keyed map of ViewModel, and KeyModule adds a string to a set of keys. The two
 * string literals are identical; changing one without the other leaves the set entry and the map
 * key naming different classes.
 */
package ru.galbevo.tablet.ui.newsdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsDetailsViewModel_HiltModules {
  private NewsDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.galbevo.tablet.ui.newsdetails.NewsDetailsViewModel")
    public abstract ViewModel binds(NewsDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.galbevo.tablet.ui.newsdetails.NewsDetailsViewModel";
    }
  }
}
