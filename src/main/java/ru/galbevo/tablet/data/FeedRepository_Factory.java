/*
 * Builds FeedRepository instances for Dagger. The factory holds two providers, and each get call
 * pulls a CompositeDisposable and an Api from them and passes both to the FeedRepository
 * constructor through newInstance.
 */
package ru.galbevo.tablet.data;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.galbevo.tablet.data.retrofit.Api;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Api> apiProvider;

  public FeedRepository_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Api> apiProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedRepository get() {
    // Both providers are asked again on every call, so whether instances repeat between calls
    // depends on what those providers return.
    return newInstance(compositeDisposableProvider.get(), apiProvider.get());
  }

  public static FeedRepository_Factory create(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Api> apiProvider) {
    return new FeedRepository_Factory(compositeDisposableProvider, apiProvider);
  }

  public static FeedRepository newInstance(CompositeDisposable compositeDisposable, Api api) {
    return new FeedRepository(compositeDisposable, api);
  }
}
