/*
 * Builds an AuthHolder by passing a user manager, an HTTP logging interceptor, a device type and
 * an app version string to ApiModule.provideAuthHolder. Each input comes from its own provider and
 * is fetched only when get runs, so nothing is resolved at construction. create is the entry a
 * component uses to wire the providers in, and proxyProvideAuthHolder applies the same null
 * rejection to values the caller already holds.
 */
package ru.galbevo.api.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import ru.galbevo.api.api.AuthHolder;
import ru.galbevo.api.models.base.DeviceType;
import ru.galbevo.common.models.auth.UserManager;

public final class ApiModule_ProvideAuthHolderFactory implements Factory<AuthHolder> {
  private final ApiModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  /**
   * Typed only as String, so whatever String binding the component supplies is passed on as the
   * app version.
   */
  private final Provider<String> appVersionProvider;

  public ApiModule_ProvideAuthHolderFactory(
      ApiModule module,
      Provider<UserManager> userManagerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<String> appVersionProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public AuthHolder get() {
    // The four providers are read in argument order on every call, and without a caching wrapper
    // around this factory each call may yield a new AuthHolder.
    return Preconditions.checkNotNull(
        module.provideAuthHolder(
            userManagerProvider.get(),
            loggingInterceptorProvider.get(),
            deviceTypeProvider.get(),
            appVersionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideAuthHolderFactory create(
      ApiModule module,
      Provider<UserManager> userManagerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<String> appVersionProvider) {
    return new ApiModule_ProvideAuthHolderFactory(
        module,
        userManagerProvider,
        loggingInterceptorProvider,
        deviceTypeProvider,
        appVersionProvider);
  }

  /**
   * A null from the module throws NullPointerException here just as in get.
   */
  public static AuthHolder proxyProvideAuthHolder(
      ApiModule instance,
      UserManager userManager,
      HttpLoggingInterceptor loggingInterceptor,
      DeviceType deviceType,
      String appVersion) {
    return Preconditions.checkNotNull(
        instance.provideAuthHolder(userManager, loggingInterceptor, deviceType, appVersion),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
