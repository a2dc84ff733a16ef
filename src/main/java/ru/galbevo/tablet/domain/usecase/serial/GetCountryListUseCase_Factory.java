/*
 * Supplies new GetCountryListUseCase objects to Dagger's graph, each built around a
 * SerialRepository taken from the stored provider; create builds the factory, and newInstance
 * builds a use case directly.
 */
package ru.galbevo.tablet.domain.usecase.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetCountryListUseCase_Factory implements Factory<GetCountryListUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetCountryListUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetCountryListUseCase get() {
    // Resolves the provider on every call, so each get yields a distinct use case instance.
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetCountryListUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetCountryListUseCase_Factory(serialRepositoryProvider);
  }

  public static GetCountryListUseCase newInstance(SerialRepository serialRepository) {
    return new GetCountryListUseCase(serialRepository);
  }
}
