/*
 * Produces GetLastWatchedEpisodeUseCase instances for Dagger by resolving a SerialRepository
 * through a Provider and wrapping it in a new use case.
 */
package ru.galbevo.tablet.domain.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetLastWatchedEpisodeUseCase_Factory implements Factory<GetLastWatchedEpisodeUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetLastWatchedEpisodeUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetLastWatchedEpisodeUseCase get() {
    return newInstance(serialRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the provider, so no repository is
   * requested until get() is first called.
   */
  public static GetLastWatchedEpisodeUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetLastWatchedEpisodeUseCase_Factory(serialRepositoryProvider);
  }

  public static GetLastWatchedEpisodeUseCase newInstance(SerialRepository serialRepository) {
    return new GetLastWatchedEpisodeUseCase(serialRepository);
  }
}
