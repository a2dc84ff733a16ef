/*
 * Supplies GetEpisodeByVideoIdUseCase objects, which need no dependencies, so one shared factory
 * instance serves every caller.
 */
package ru.galbevo.tablet.domain.usecase.serial;

import dagger.internal.Factory;

public final class GetEpisodeByVideoIdUseCase_Factory implements Factory<GetEpisodeByVideoIdUseCase> {
  @Override
  public GetEpisodeByVideoIdUseCase get() {
    return newInstance();
  }

  public static GetEpisodeByVideoIdUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetEpisodeByVideoIdUseCase newInstance() {
    return new GetEpisodeByVideoIdUseCase();
  }

  /**
   * The JVM creates INSTANCE only when create first touches this nested class, and class
   * initialization rules make that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final GetEpisodeByVideoIdUseCase_Factory INSTANCE = new GetEpisodeByVideoIdUseCase_Factory();
  }
}
