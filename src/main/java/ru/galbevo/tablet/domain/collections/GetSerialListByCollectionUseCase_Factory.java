/*
 * Builds GetSerialListByCollectionUseCase for Dagger from two providers, a Context and a
 * SerialRepository. get resolves both and delegates to newInstance, which calls the constructor;
 * create wraps the providers into a new factory.
 */
package ru.galbevo.tablet.domain.collections;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetSerialListByCollectionUseCase_Factory implements Factory<GetSerialListByCollectionUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SerialRepository> serialRepositoryProvider;

  /**
   * The providers are only stored here; nothing is resolved until get runs.
   */
  public GetSerialListByCollectionUseCase_Factory(Provider<Context> contextProvider,
      Provider<SerialRepository> serialRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public GetSerialListByCollectionUseCase get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // repository provider, and a new use case is built on each call.
    return newInstance(contextProvider.get(), serialRepositoryProvider.get());
  }

  public static GetSerialListByCollectionUseCase_Factory create(
      Provider<Context> contextProvider, Provider<SerialRepository> serialRepositoryProvider) {
    return new GetSerialListByCollectionUseCase_Factory(contextProvider, serialRepositoryProvider);
  }

  public static GetSerialListByCollectionUseCase newInstance(Context context,
      SerialRepository serialRepository) {
    return new GetSerialListByCollectionUseCase(context, serialRepository);
  }
}
