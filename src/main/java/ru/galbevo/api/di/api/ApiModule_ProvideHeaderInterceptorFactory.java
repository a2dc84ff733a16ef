/*
 * Produces a HeaderInterceptor from a user manager, device type, app version string and an
 * AuthHolder by delegating to ApiModule.provideHeaderInterceptor. All four come from providers
 * read at get time. The AuthHolder input means a component must wire an AuthHolder provider before
 * creating this factory. A null result from the module is turned into a NullPointerException with
 * the message shown.
 */
package ru.galbevo.api.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galbevo.api.api.AuthHolder;
import ru.galbevo.api.api.interceptor.HeaderInterceptor;
import ru.galbevo.api.models.base.DeviceType;
import ru.galbevo.common.models.auth.UserManager;

public final class ApiModule_ProvideHeaderInterceptorFactory
    implements Factory<HeaderInterceptor> {
  private final ApiModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<String> appVersionProvider;

  /**
   * Supplies the same AuthHolder type that ApiModule_ProvideAuthHolderFactory builds, so the
   * header interceptor and any other AuthHolder consumer can share one instance if the provider
   * caches.
   */
  private final Provider<AuthHolder> authHolderProvider;

  public ApiModule_ProvideHeaderInterceptorFactory(
      ApiModule module,
      Provider<UserManager> userManagerProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<String> appVersionProvider,
      Provider<AuthHolder> authHolderProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.appVersionProvider = appVersionProvider;
    this.authHolderProvider = authHolderProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The argument order here, with AuthHolder last, differs from the constructor's parameter
    // order only in naming, not in position, so a changed module signature must be matched in this
    // call.
    return Preconditions.checkNotNull(
        module.provideHeaderInterceptor(
            userManagerProvider.get(),
            deviceTypeProvider.get(),
            appVersionProvider.get(),
            authHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideHeaderInterceptorFactory create(
      ApiModule module,
      Provider<UserManager> userManagerProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<String> appVersionProvider,
      Provider<AuthHolder> authHolderProvider) {
    return new ApiModule_ProvideHeaderInterceptorFactory(
        module,
        userManagerProvider,
        deviceTypeProvider,
        appVersionProvider,
        authHolderProvider);
  }

  /**
   * Lets a caller that holds all four values skip the providers while keeping the non-null rule.
   */
  public static HeaderInterceptor proxyProvideHeaderInterceptor(
      ApiModule instance,
      UserManager userManager,
      DeviceType deviceType,
      String appVersion,
      AuthHolder authHolder) {
    return Preconditions.checkNotNull(
        instance.provideHeaderInterceptor(userManager, deviceType, appVersion, authHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
