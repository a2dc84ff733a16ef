/*
 * Supplies GetGenresListUseCase objects to Dagger's graph, giving each one the SerialRepository
 * returned by the stored provider; newInstance is the construction path that get uses, and callers
 * that already hold a repository can call it directly.
 */
package ru.galbevo.tablet.domain.usecase.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetGenresListUseCase_Factory implements Factory<GetGenresListUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetGenresListUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetGenresListUseCase get() {
    // Builds a new use case on every call.
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetGenresListUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetGenresListUseCase_Factory(serialRepositoryProvider);
  }

  public static GetGenresListUseCase newInstance(SerialRepository serialRepository) {
    return new GetGenresListUseCase(serialRepository);
  }
}
