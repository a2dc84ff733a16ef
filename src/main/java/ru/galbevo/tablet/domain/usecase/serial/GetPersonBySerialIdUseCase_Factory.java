/*
 * Supplies GetPersonBySerialIdUseCase objects to Dagger's graph, each built with the
 * SerialRepository the held provider returns at that moment; create and newInstance are static
 * entry points for the factory and for direct construction.
 */
package ru.galbevo.tablet.domain.usecase.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetPersonBySerialIdUseCase_Factory implements Factory<GetPersonBySerialIdUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetPersonBySerialIdUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetPersonBySerialIdUseCase get() {
    // The repository is fetched on each call, so how long it lives follows the provider's binding
    // rather than this factory.
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetPersonBySerialIdUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetPersonBySerialIdUseCase_Factory(serialRepositoryProvider);
  }

  public static GetPersonBySerialIdUseCase newInstance(SerialRepository serialRepository) {
    return new GetPersonBySerialIdUseCase(serialRepository);
  }
}
