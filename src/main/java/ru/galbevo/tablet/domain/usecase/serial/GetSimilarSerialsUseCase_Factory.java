/*
 * Supplies GetSimilarSerialsUseCase objects to Dagger's graph, building each from the
 * SerialRepository the stored provider hands back; create makes a factory from a provider, and
 * newInstance constructs the use case directly from a repository.
 */
package ru.galbevo.tablet.domain.usecase.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetSimilarSerialsUseCase_Factory implements Factory<GetSimilarSerialsUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetSimilarSerialsUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    // Only the provider is kept here; the repository itself is resolved later, in get.
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetSimilarSerialsUseCase get() {
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetSimilarSerialsUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetSimilarSerialsUseCase_Factory(serialRepositoryProvider);
  }

  public static GetSimilarSerialsUseCase newInstance(SerialRepository serialRepository) {
    return new GetSimilarSerialsUseCase(serialRepository);
  }
}
