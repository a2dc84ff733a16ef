/*
 * Builds NewsRepository instances for Dagger. The factory holds two providers, and each get call
 * pulls a CompositeDisposable and an Api from them and passes both to the NewsRepository
 * constructor through newInstance.
 */
package ru.galbevo.tablet.data;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.galbevo.tablet.data.retrofit.Api;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Api> apiProvider;

  public NewsRepository_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Api> apiProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsRepository get() {
    // Both providers are asked again on every call, so whether instances repeat between calls
    // depends on what those providers return.
    return newInstance(compositeDisposableProvider.get(), apiProvider.get());
  }

  public static NewsRepository_Factory create(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Api> apiProvider) {
    return new NewsRepository_Factory(compositeDisposableProvider, apiProvider);
  }

  public static NewsRepository newInstance(CompositeDisposable compositeDisposable, Api api) {
    return new NewsRepository(compositeDisposable, api);
  }
}
