/*
 * Builds GetFavoriteSerialListUseCase objects for Dagger, pulling the SerialRepository from a
 * Provider at request time and passing it to the use case constructor.
 */
package ru.galbevo.tablet.domain.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetFavoriteSerialListUseCase_Factory implements Factory<GetFavoriteSerialListUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetFavoriteSerialListUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetFavoriteSerialListUseCase get() {
    // The factory stores no result, so each call constructs a separate use case; whether those
    // share a repository depends on what the provider hands back.
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetFavoriteSerialListUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetFavoriteSerialListUseCase_Factory(serialRepositoryProvider);
  }

  public static GetFavoriteSerialListUseCase newInstance(SerialRepository serialRepository) {
    return new GetFavoriteSerialListUseCase(serialRepository);
  }
}
