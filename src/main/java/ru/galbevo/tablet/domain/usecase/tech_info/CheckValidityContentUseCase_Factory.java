/*
 * Supplies CheckValidityContentUseCase objects to Dagger's graph, each constructed with an RxJava
 * CompositeDisposable and a GoogleAnalyticUseCase taken from two stored providers. get resolves
 * both and delegates to newInstance, which callers with ready dependencies can use directly.
 */
package ru.galbevo.tablet.domain.usecase.tech_info;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CheckValidityContentUseCase_Factory implements Factory<CheckValidityContentUseCase> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  /**
   * Keeps both providers unresolved until get is called.
   */
  public CheckValidityContentUseCase_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public CheckValidityContentUseCase get() {
    // Whether two use cases share one CompositeDisposable depends on how that provider is bound;
    // this factory only passes along whatever the provider's get returns.
    return newInstance(compositeDisposableProvider.get(), googleAnalyticUseCaseProvider.get());
  }

  public static CheckValidityContentUseCase_Factory create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    return new CheckValidityContentUseCase_Factory(compositeDisposableProvider, googleAnalyticUseCaseProvider);
  }

  public static CheckValidityContentUseCase newInstance(CompositeDisposable compositeDisposable,
      GoogleAnalyticUseCase googleAnalyticUseCase) {
    return new CheckValidityContentUseCase(compositeDisposable, googleAnalyticUseCase);
  }
}
