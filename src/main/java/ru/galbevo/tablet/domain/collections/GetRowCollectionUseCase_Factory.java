/*
 * Hands Dagger a GetRowCollectionUseCase by resolving a Context from its provider and passing it
 * to the use case constructor; create builds the factory and newInstance builds the use case
 * without a provider.
 */
package ru.galbevo.tablet.domain.collections;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRowCollectionUseCase_Factory implements Factory<GetRowCollectionUseCase> {
  private final Provider<Context> contextProvider;

  public GetRowCollectionUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetRowCollectionUseCase get() {
    // Each call constructs a fresh use case.
    return newInstance(contextProvider.get());
  }

  public static GetRowCollectionUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetRowCollectionUseCase_Factory(contextProvider);
  }

  public static GetRowCollectionUseCase newInstance(Context context) {
    return new GetRowCollectionUseCase(context);
  }
}
