/*
 * Builds a VastRepository by passing a CompositeDisposable from its provider to CoreModule. The
 * disposable is fetched on every get(), so any sharing between repositories comes from that
 * provider.
 */
package ru.galbevo.tablet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.galbevo.tablet.data.VastRepository;

public final class CoreModule_ProvideVastRepositoryFactory implements Factory<VastRepository> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CoreModule_ProvideVastRepositoryFactory(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public VastRepository get() {
    // Nothing is cached, so each call asks the module again. A null result throws in
    // checkNotNullFromProvides.
    return provideVastRepository(compositeDisposableProvider.get());
  }

  public static CoreModule_ProvideVastRepositoryFactory create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CoreModule_ProvideVastRepositoryFactory(compositeDisposableProvider);
  }

  /**
   * It is static, so a caller holding a CompositeDisposable can skip the provider.
   */
  public static VastRepository provideVastRepository(CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideVastRepository(compositeDisposable));
  }
}
