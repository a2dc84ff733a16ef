/*
 * Supplies GetVastUseCase objects to Dagger's graph, each built from a VastRepository obtained
 * from the stored provider at request time; newInstance holds the actual constructor call.
 */
package ru.galbevo.tablet.domain.usecase.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.VastRepository;

public final class GetVastUseCase_Factory implements Factory<GetVastUseCase> {
  private final Provider<VastRepository> vastRepositoryProvider;

  public GetVastUseCase_Factory(Provider<VastRepository> vastRepositoryProvider) {
    this.vastRepositoryProvider = vastRepositoryProvider;
  }

  @Override
  public GetVastUseCase get() {
    // Every call produces a new use case.
    return newInstance(vastRepositoryProvider.get());
  }

  public static GetVastUseCase_Factory create(Provider<VastRepository> vastRepositoryProvider) {
    return new GetVastUseCase_Factory(vastRepositoryProvider);
  }

  public static GetVastUseCase newInstance(VastRepository vastRepository) {
    return new GetVastUseCase(vastRepository);
  }
}
