/*
 * Registers NewsViewModel with Hilt. KeyModule adds its fully qualified class name to a set of
 * strings, and BindsModule puts the view model into a ViewModel map under a StringKey. That key
 * must stay identical to the set entry so both name the same view model.
 */
package ru.galbevo.tablet.ui.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.galbevo.tablet.ui.news.NewsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.galbevo.tablet.ui.news.NewsViewModel")
    public abstract ViewModel binds(NewsViewModel vm);
  }
}
