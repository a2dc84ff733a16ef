/*
 * Builds a SerialRepository by passing a CompositeDisposable from its provider to CoreModule. The
 * disposable is fetched on every get(), so whether repositories share one depends on that
 * provider, not on this class.
 */
package ru.galbevo.tablet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;

public final class CoreModule_ProvideSerialRepositoryFactory implements Factory<SerialRepository> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CoreModule_ProvideSerialRepositoryFactory(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SerialRepository get() {
    // Nothing is cached, so each call asks the module for a repository again. A null result throws
    // in checkNotNullFromProvides.
    return provideSerialRepository(compositeDisposableProvider.get());
  }

  public static CoreModule_ProvideSerialRepositoryFactory create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CoreModule_ProvideSerialRepositoryFactory(compositeDisposableProvider);
  }

  /**
   * It is static, so a caller that already holds a CompositeDisposable can skip the provider.
   */
  public static SerialRepository provideSerialRepository(
      CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideSerialRepository(compositeDisposable));
  }
}
