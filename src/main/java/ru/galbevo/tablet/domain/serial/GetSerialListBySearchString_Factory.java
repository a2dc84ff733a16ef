/*
 * Creates GetSerialListBySearchString instances for Dagger, wrapping a SerialRepository obtained
 * from a Provider at the time get() is invoked.
 */
package ru.galbevo.tablet.domain.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetSerialListBySearchString_Factory
    implements Factory<GetSerialListBySearchString> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public GetSerialListBySearchString_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetSerialListBySearchString get() {
    return newInstance(serialRepositoryProvider.get());
  }

  public static GetSerialListBySearchString_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new GetSerialListBySearchString_Factory(serialRepositoryProvider);
  }

  /**
   * Builds the object straight from a repository the caller already holds; get() delegates here
   * after resolving the provider.
   */
  public static GetSerialListBySearchString newInstance(SerialRepository serialRepository) {
    return new GetSerialListBySearchString(serialRepository);
  }
}
