/*
 * Supplies dependency-free GetNextEpisodeUseCase objects through a single lazily created factory.
 */
package ru.galbevo.tablet.domain.usecase.serial;

import dagger.internal.Factory;

public final class GetNextEpisodeUseCase_Factory implements Factory<GetNextEpisodeUseCase> {
  @Override
  public GetNextEpisodeUseCase get() {
    return newInstance();
  }

  /**
   * Always returns the same factory, but get on that factory still builds a new use case each
   * time.
   */
  public static GetNextEpisodeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetNextEpisodeUseCase newInstance() {
    return new GetNextEpisodeUseCase();
  }

  private static final class InstanceHolder {
    private static final GetNextEpisodeUseCase_Factory INSTANCE = new GetNextEpisodeUseCase_Factory();
  }
}
