/*
 * Produces the Api from CoreModule using an application Context, a DeviceDataProvider and a
 * FirebaseAnalyticRepository. Each of these comes from its own provider, held by the factory
 * instance. Its get() resolves all three on every call and passes them to the module in that
 * order. A null Api is turned into an exception by checkNotNullFromProvides.
 */
package ru.galbevo.tablet.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galbevo.tablet.data.FirebaseAnalyticRepository;
import ru.galbevo.tablet.data.retrofit.Api;
import ru.galbevo.tablet.data.retrofit.DeviceDataProvider;

public final class CoreModule_ProvideMainServiceFactory implements Factory<Api> {
  private final Provider<Context> appContextProvider;

  private final Provider<DeviceDataProvider> deviceDataProvider;

  private final Provider<FirebaseAnalyticRepository> firebaseAnalyticRepositoryProvider;

  public CoreModule_ProvideMainServiceFactory(Provider<Context> appContextProvider,
      Provider<DeviceDataProvider> deviceDataProvider,
      Provider<FirebaseAnalyticRepository> firebaseAnalyticRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.firebaseAnalyticRepositoryProvider = firebaseAnalyticRepositoryProvider;
  }

  @Override
  public Api get() {
    // The providers are called left to right on each call, so any work they do runs again every
    // time; this factory stores no Api.
    return provideMainService(appContextProvider.get(), deviceDataProvider.get(), firebaseAnalyticRepositoryProvider.get());
  }

  public static CoreModule_ProvideMainServiceFactory create(Provider<Context> appContextProvider,
      Provider<DeviceDataProvider> deviceDataProvider,
      Provider<FirebaseAnalyticRepository> firebaseAnalyticRepositoryProvider) {
    // A new factory per create call, since each one is tied to its own three providers.
    return new CoreModule_ProvideMainServiceFactory(appContextProvider, deviceDataProvider, firebaseAnalyticRepositoryProvider);
  }

  /**
   * It is static, so code holding all three values can obtain an Api without going through
   * providers.
   */
  public static Api provideMainService(Context appContext, DeviceDataProvider deviceDataProvider,
      FirebaseAnalyticRepository firebaseAnalyticRepository) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideMainService(appContext, deviceDataProvider, firebaseAnalyticRepository));
  }
}
