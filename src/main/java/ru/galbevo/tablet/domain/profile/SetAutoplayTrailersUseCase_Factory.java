/*
 * Supplies SetAutoplayTrailersUseCase instances to Dagger, passing in SharedPreferences obtained
 * from a Provider when get() is called.
 */
package ru.galbevo.tablet.domain.profile;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAutoplayTrailersUseCase_Factory
    implements Factory<SetAutoplayTrailersUseCase> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SetAutoplayTrailersUseCase_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SetAutoplayTrailersUseCase get() {
    return newInstance(preferencesProvider.get());
  }

  public static SetAutoplayTrailersUseCase_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SetAutoplayTrailersUseCase_Factory(preferencesProvider);
  }

  /**
   * Bypasses the provider for callers that already hold SharedPreferences; get() routes through
   * here so both paths construct the use case the same way.
   */
  public static SetAutoplayTrailersUseCase newInstance(SharedPreferences preferences) {
    return new SetAutoplayTrailersUseCase(preferences);
  }
}
