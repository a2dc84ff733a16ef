/*
 * Obtains a ServerErrorInterceptor from ApiModule.provideServerInterceptor, which takes no inputs,
 * and throws NullPointerException if the module returns null.
 */
package ru.galbevo.api.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galbevo.api.api.interceptor.ServerErrorInterceptor;

public final class ApiModule_ProvideServerInterceptorFactory
    implements Factory<ServerErrorInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideServerInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ServerErrorInterceptor get() {
    // The module is asked again on every call, so sharing one interceptor depends on a caching
    // wrapper around this factory.
    return Preconditions.checkNotNull(
        module.provideServerInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideServerInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideServerInterceptorFactory(module);
  }

  /**
   * Static form taking the module directly, with the same null check.
   */
  public static ServerErrorInterceptor proxyProvideServerInterceptor(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideServerInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
