/*
 * Supplies GetSerialListBySearchQueryUseCase objects to Dagger, resolving the SerialRepository
 * through a Provider whenever one is requested instead of when the factory is built.
 */
package ru.galbevo.tablet.domain.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetSerialListBySearchQueryUseCase_Factory
    implements Factory<GetSerialListBySearchQueryUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetSerialListBySearchQueryUseCase_Factory(
      Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetSerialListBySearchQueryUseCase get() {
    // Each call yields a distinct use case; the repository passed in is whatever the provider
    // returns at this point, possibly a shared instance.
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetSerialListBySearchQueryUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetSerialListBySearchQueryUseCase_Factory(serialRepositoryProvider);
  }

  public static GetSerialListBySearchQueryUseCase newInstance(
      SerialRepository serialRepository) {
    return new GetSerialListBySearchQueryUseCase(serialRepository);
  }
}
