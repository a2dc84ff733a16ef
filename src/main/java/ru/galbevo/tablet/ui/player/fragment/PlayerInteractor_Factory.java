/*
 * Dagger Factory for PlayerInteractor: each get() pulls a Context from the provider and builds a
 * new interactor through newInstance. This class does no caching.
 */
package ru.galbevo.tablet.ui.player.fragment;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerInteractor_Factory implements Factory<PlayerInteractor> {
  private final Provider<Context> contextProvider;

  public PlayerInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerInteractor get() {
    return newInstance(contextProvider.get());
  }

  public static PlayerInteractor_Factory create(Provider<Context> contextProvider) {
    return new PlayerInteractor_Factory(contextProvider);
  }

  /**
   * A plain constructor call that can be used without a provider.
   */
  public static PlayerInteractor newInstance(Context context) {
    return new PlayerInteractor(context);
  }
}
