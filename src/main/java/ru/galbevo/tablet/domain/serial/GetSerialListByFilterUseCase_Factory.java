/*
 * Produces GetSerialListByFilterUseCase instances for Dagger from a SerialRepository and an
 * Android Context, both resolved through Providers only at request time.
 */
package ru.galbevo.tablet.domain.serial;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetSerialListByFilterUseCase_Factory implements Factory<GetSerialListByFilterUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GetSerialListByFilterUseCase_Factory(
      Provider<SerialRepository> serialRepositoryProvider, Provider<Context> contextProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetSerialListByFilterUseCase get() {
    // Queries the repository provider first, then the context provider, and constructs a new use
    // case; nothing is cached between calls.
    return newInstance(serialRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Same effect as the public constructor: it records both providers without resolving either.
   */
  public static GetSerialListByFilterUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider, Provider<Context> contextProvider) {
    return new GetSerialListByFilterUseCase_Factory(serialRepositoryProvider, contextProvider);
  }

  public static GetSerialListByFilterUseCase newInstance(
      SerialRepository serialRepository, Context context) {
    return new GetSerialListByFilterUseCase(serialRepository, context);
  }
}
