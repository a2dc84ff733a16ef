/*
 * Supplies ToggleSerialToFavoriteUseCase instances to Dagger, taking a SerialRepository from a
 * Provider at request time and passing it to a newly constructed use case.
 */
package ru.galbevo.tablet.domain.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class ToggleSerialToFavoriteUseCase_Factory implements Factory<ToggleSerialToFavoriteUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public ToggleSerialToFavoriteUseCase_Factory(
      Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public ToggleSerialToFavoriteUseCase get() {
    return newInstance(serialRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that only records the provider; the repository stays
   * unresolved until get() runs.
   */
  public static ToggleSerialToFavoriteUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new ToggleSerialToFavoriteUseCase_Factory(serialRepositoryProvider);
  }

  public static ToggleSerialToFavoriteUseCase newInstance(SerialRepository serialRepository) {
    return new ToggleSerialToFavoriteUseCase(serialRepository);
  }
}
