/*
 * Supplies CoreModule's CompositeDisposable to Dagger through one shared, stateless factory
 * instance. Each get() asks the module again, and a null result is rejected by
 * checkNotNullFromProvides.
 */
package ru.galbevo.tablet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CoreModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable();
  }

  public static CoreModule_ProvideCompositeDisposableFactory create() {
    // The holder class is initialized only on first access, so the single instance is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static CompositeDisposable provideCompositeDisposable() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideCompositeDisposable());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideCompositeDisposableFactory INSTANCE = new CoreModule_ProvideCompositeDisposableFactory();
  }
}
