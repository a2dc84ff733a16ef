/*
 * Builds a UserRepository from a CompositeDisposable, SharedPreferences and a UserManager, each
 * held as a provider on the factory instance. Every get() resolves the three values in that order
 * and passes them to CoreModule. A null repository from the module is turned into an exception by
 * checkNotNullFromProvides.
 */
package ru.galbevo.tablet.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.galbevo.common.models.auth.UserManager;
import ru.galbevo.tablet.data.UserRepository;

public final class CoreModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<UserManager> userManagerProvider;

  public CoreModule_ProvideUserRepositoryFactory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<UserManager> userManagerProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesProvider = preferencesProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserRepository get() {
    // No repository is kept here, so each call reaches both the providers and the module again.
    // Whether the same objects come back depends on those providers and on the module.
    return provideUserRepository(compositeDisposableProvider.get(), preferencesProvider.get(), userManagerProvider.get());
  }

  public static CoreModule_ProvideUserRepositoryFactory create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<UserManager> userManagerProvider) {
    // A new factory per call, because each one is bound to its own provider triple.
    return new CoreModule_ProvideUserRepositoryFactory(compositeDisposableProvider, preferencesProvider, userManagerProvider);
  }

  /**
   * It is static, so code that already holds the three values can build a repository without
   * providers.
   */
  public static UserRepository provideUserRepository(CompositeDisposable compositeDisposable,
      SharedPreferences preferences, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideUserRepository(compositeDisposable, preferences, userManager));
  }
}
