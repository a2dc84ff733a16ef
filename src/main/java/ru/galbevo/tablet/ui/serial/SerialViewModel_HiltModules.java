/*
 * Registers SerialViewModel with Dagger multibindings. BindsModule binds it into a ViewModel map
 * keyed by its fully qualified class name, and KeyModule contributes that same name to a set of
 * keys.
 */
package ru.galbevo.tablet.ui.serial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SerialViewModel_HiltModules {
  private SerialViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to equal the string returned by KeyModule.provide(), so that the map binding
     * and the set entry match.
     */
    @Binds
    @IntoMap
    @StringKey("ru.galbevo.tablet.ui.serial.SerialViewModel")
    public abstract ViewModel binds(SerialViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.galbevo.tablet.ui.serial.SerialViewModel";
    }
  }
}
