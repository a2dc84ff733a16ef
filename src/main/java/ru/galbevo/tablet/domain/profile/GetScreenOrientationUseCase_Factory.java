/*
 * Creates GetScreenOrientationUseCase objects for Dagger, handing the use case an Android Context
 * taken from a Provider when get() is called.
 */
package ru.galbevo.tablet.domain.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScreenOrientationUseCase_Factory
    implements Factory<GetScreenOrientationUseCase> {
  private final Provider<Context> contextProvider;

  public GetScreenOrientationUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetScreenOrientationUseCase get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor; both forms only store the provider and do not touch the
   * Context until get() runs.
   */
  public static GetScreenOrientationUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetScreenOrientationUseCase_Factory(contextProvider);
  }

  public static GetScreenOrientationUseCase newInstance(Context context) {
    return new GetScreenOrientationUseCase(context);
  }
}
