/*
 * Supplies GetAutoplayTrailersUseCase instances to Dagger by pulling SharedPreferences from a
 * Provider and passing it to the use case constructor.
 */
package ru.galbevo.tablet.domain.profile;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAutoplayTrailersUseCase_Factory
    implements Factory<GetAutoplayTrailersUseCase> {
  private final Provider<SharedPreferences> preferencesProvider;

  public GetAutoplayTrailersUseCase_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetAutoplayTrailersUseCase get() {
    // No instance is cached here; every get() constructs a fresh use case around whatever
    // SharedPreferences the provider returns at that moment.
    return newInstance(preferencesProvider.get());
  }

  public static GetAutoplayTrailersUseCase_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new GetAutoplayTrailersUseCase_Factory(preferencesProvider);
  }

  public static GetAutoplayTrailersUseCase newInstance(SharedPreferences preferences) {
    return new GetAutoplayTrailersUseCase(preferences);
  }
}
