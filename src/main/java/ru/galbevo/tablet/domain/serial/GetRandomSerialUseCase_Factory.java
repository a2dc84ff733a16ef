/*
 * Creates GetRandomSerialUseCase instances for Dagger from a SerialRepository obtained lazily
 * through a Provider.
 */
package ru.galbevo.tablet.domain.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetRandomSerialUseCase_Factory implements Factory<GetRandomSerialUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetRandomSerialUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetRandomSerialUseCase get() {
    // Resolves the repository only now, not in the constructor, and returns a new use case on
    // every call rather than a cached one.
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetRandomSerialUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetRandomSerialUseCase_Factory(serialRepositoryProvider);
  }

  public static GetRandomSerialUseCase newInstance(SerialRepository serialRepository) {
    return new GetRandomSerialUseCase(serialRepository);
  }
}
