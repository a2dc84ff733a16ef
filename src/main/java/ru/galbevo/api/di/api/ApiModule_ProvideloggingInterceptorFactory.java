/*
 * Supplies the okhttp HttpLoggingInterceptor from ApiModule.provideloggingInterceptor, which takes
 * no inputs, and throws NullPointerException if the module returns null.
 */
package ru.galbevo.api.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideloggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideloggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The module is called on every get, so a single shared interceptor relies on the caller
    // caching this factory.
    return Preconditions.checkNotNull(
        module.provideloggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideloggingInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideloggingInterceptorFactory(module);
  }

  /**
   * Static form that takes the module directly and keeps the same null check.
   */
  public static HttpLoggingInterceptor proxyProvideloggingInterceptor(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideloggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
