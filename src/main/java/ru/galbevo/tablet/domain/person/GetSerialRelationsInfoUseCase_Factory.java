/*
 * Provides GetSerialRelationsInfoUseCase to Dagger from a single SerialRepository provider: get
 * resolves the repository and passes it through newInstance to the constructor.
 */
package ru.galbevo.tablet.domain.person;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetSerialRelationsInfoUseCase_Factory implements Factory<GetSerialRelationsInfoUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetSerialRelationsInfoUseCase_Factory(
      Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetSerialRelationsInfoUseCase get() {
    // The repository is fetched on each call, and a new use case is returned every time.
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetSerialRelationsInfoUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetSerialRelationsInfoUseCase_Factory(serialRepositoryProvider);
  }

  /**
   * Bypasses the provider when a repository is already available.
   */
  public static GetSerialRelationsInfoUseCase newInstance(SerialRepository serialRepository) {
    return new GetSerialRelationsInfoUseCase(serialRepository);
  }
}
