/*
 * Hands the SerialViewModel key string from SerialViewModel_HiltModules.KeyModule to Dagger
 * through one shared factory instance, and rejects a null result from that module.
 */
package ru.galbevo.tablet.ui.serial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SerialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SerialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance held by InstanceHolder. That nested class is loaded only on first use,
    // so the JVM's class-initialization rules create the instance once, lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the module's result in a not-null check, so a null from KeyModule.provide() fails here
    // instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(SerialViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SerialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SerialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
