/*
 * Supplies GoogleAnalyticUseCase objects to Dagger's graph, each built from a
 * FirebaseAnalyticRepository and an Android Context fetched from two stored providers. The same
 * use case type is a constructor dependency of the serial-by-id and content-validity use cases,
 * whose factories receive it through their own providers.
 */
package ru.galbevo.tablet.domain.usecase.tech_info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.FirebaseAnalyticRepository;

public final class GoogleAnalyticUseCase_Factory implements Factory<GoogleAnalyticUseCase> {
  private final Provider<FirebaseAnalyticRepository> firebaseAnalyticRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GoogleAnalyticUseCase_Factory(
      Provider<FirebaseAnalyticRepository> firebaseAnalyticRepositoryProvider,
      Provider<Context> contextProvider) {
    this.firebaseAnalyticRepositoryProvider = firebaseAnalyticRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAnalyticUseCase get() {
    // Both providers are resolved on each call, so each get returns a new use case.
    return newInstance(firebaseAnalyticRepositoryProvider.get(), contextProvider.get());
  }

  public static GoogleAnalyticUseCase_Factory create(
      Provider<FirebaseAnalyticRepository> firebaseAnalyticRepositoryProvider,
      Provider<Context> contextProvider) {
    return new GoogleAnalyticUseCase_Factory(firebaseAnalyticRepositoryProvider, contextProvider);
  }

  public static GoogleAnalyticUseCase newInstance(
      FirebaseAnalyticRepository firebaseAnalyticRepository, Context context) {
    return new GoogleAnalyticUseCase(firebaseAnalyticRepository, context);
  }
}
