/*
 * Supplies GetPopularSearchQueryUseCase objects to Dagger, taking the SerialRepository from a
 * Provider each time get() runs and constructing a fresh use case around it.
 */
package ru.galbevo.tablet.domain.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetPopularSearchQueryUseCase_Factory implements Factory<GetPopularSearchQueryUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetPopularSearchQueryUseCase_Factory(
      Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetPopularSearchQueryUseCase get() {
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetPopularSearchQueryUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetPopularSearchQueryUseCase_Factory(serialRepositoryProvider);
  }

  /**
   * Direct construction path without a provider; get() funnels through here so the use case is
   * created in one place for both routes.
   */
  public static GetPopularSearchQueryUseCase newInstance(SerialRepository serialRepository) {
    return new GetPopularSearchQueryUseCase(serialRepository);
  }
}
