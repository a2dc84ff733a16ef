/*
 * Supplies GetExtIpUseCase objects to Dagger's graph, handing each one the RxJava
 * CompositeDisposable returned by the stored provider; create and newInstance are static shortcuts
 * for building the factory or the use case.
 */
package ru.galbevo.tablet.domain.usecase.tech_info;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GetExtIpUseCase_Factory implements Factory<GetExtIpUseCase> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public GetExtIpUseCase_Factory(Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GetExtIpUseCase get() {
    // The disposable is requested again on each call, and each call builds a separate use case.
    return newInstance(compositeDisposableProvider.get());
  }

  public static GetExtIpUseCase_Factory create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new GetExtIpUseCase_Factory(compositeDisposableProvider);
  }

  public static GetExtIpUseCase newInstance(CompositeDisposable compositeDisposable) {
    return new GetExtIpUseCase(compositeDisposable);
  }
}
