/*
 * Builds GetUserPlaylistUseCase objects for Dagger from a SerialRepository pulled lazily out of a
 * Provider.
 */
package ru.galbevo.tablet.domain.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetUserPlaylistUseCase_Factory implements Factory<GetUserPlaylistUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetUserPlaylistUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetUserPlaylistUseCase get() {
    // The provider is read only here, so a new use case is created on every call and the factory
    // holds no instance of its own.
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetUserPlaylistUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetUserPlaylistUseCase_Factory(serialRepositoryProvider);
  }

  public static GetUserPlaylistUseCase newInstance(SerialRepository serialRepository) {
    return new GetUserPlaylistUseCase(serialRepository);
  }
}
