/*
 * Supplies GetDashContentUseCase objects to Dagger's graph by passing a SerialRepository from the
 * held provider to the constructor; create wraps a provider into a factory, and newInstance skips
 * the provider entirely.
 */
package ru.galbevo.tablet.domain.usecase.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetDashContentUseCase_Factory implements Factory<GetDashContentUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetDashContentUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetDashContentUseCase get() {
    // Nothing is cached here, so a fresh use case is built on each call.
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetDashContentUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetDashContentUseCase_Factory(serialRepositoryProvider);
  }

  public static GetDashContentUseCase newInstance(SerialRepository serialRepository) {
    return new GetDashContentUseCase(serialRepository);
  }
}
