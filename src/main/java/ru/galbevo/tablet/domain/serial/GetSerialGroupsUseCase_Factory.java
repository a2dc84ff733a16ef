/*
 * Builds GetSerialGroupsUseCase objects for Dagger, combining a SerialRepository and an Android
 * Context, each drawn from its own Provider when get() is called.
 */
package ru.galbevo.tablet.domain.serial;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class GetSerialGroupsUseCase_Factory implements Factory<GetSerialGroupsUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  /**
   * Stored as a Provider like the repository, so the Context is looked up on every get() rather
   * than captured once at construction.
   */
  private final Provider<Context> contextProvider;

  public GetSerialGroupsUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider,
                                        Provider<Context> contextProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetSerialGroupsUseCase get() {
    return newInstance(serialRepositoryProvider.get(), contextProvider.get());
  }

  public static GetSerialGroupsUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider,
      Provider<Context> contextProvider) {
    return new GetSerialGroupsUseCase_Factory(serialRepositoryProvider, contextProvider);
  }

  /**
   * Takes the repository before the context, the same order in which get() resolves them and the
   * use case constructor receives them.
   */
  public static GetSerialGroupsUseCase newInstance(SerialRepository serialRepository,
                                                   Context context) {
    return new GetSerialGroupsUseCase(serialRepository, context);
  }
}
