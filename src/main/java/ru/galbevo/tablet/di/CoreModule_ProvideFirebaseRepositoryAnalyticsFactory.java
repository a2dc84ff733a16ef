/*
 * Builds a FirebaseAnalyticRepository from an application Context and a FirebaseAnalytics
 * instance. Each factory keeps its two providers and pulls both values when get() is called, first
 * the context and then the analytics, before passing them to CoreModule.
 */
package ru.galbevo.tablet.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galbevo.tablet.data.FirebaseAnalyticRepository;

public final class CoreModule_ProvideFirebaseRepositoryAnalyticsFactory implements Factory<FirebaseAnalyticRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticProvider;

  public CoreModule_ProvideFirebaseRepositoryAnalyticsFactory(Provider<Context> appContextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticProvider) {
    this.appContextProvider = appContextProvider;
    this.firebaseAnalyticProvider = firebaseAnalyticProvider;
  }

  @Override
  public FirebaseAnalyticRepository get() {
    // Nothing is cached here, so every call reaches the module again. A null from the module
    // becomes an exception in checkNotNullFromProvides.
    return provideFirebaseRepositoryAnalytics(appContextProvider.get(), firebaseAnalyticProvider.get());
  }

  public static CoreModule_ProvideFirebaseRepositoryAnalyticsFactory create(
      Provider<Context> appContextProvider, Provider<FirebaseAnalytics> firebaseAnalyticProvider) {
    // Each call creates a new factory, because the factory holds provider state and cannot share
    // one instance the way the parameterless factories do.
    return new CoreModule_ProvideFirebaseRepositoryAnalyticsFactory(appContextProvider, firebaseAnalyticProvider);
  }

  /**
   * It is static, so callers that already hold both values can skip the providers.
   */
  public static FirebaseAnalyticRepository provideFirebaseRepositoryAnalytics(Context appContext,
      FirebaseAnalytics firebaseAnalytic) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideFirebaseRepositoryAnalytics(appContext, firebaseAnalytic));
  }
}
