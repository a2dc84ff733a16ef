/*
 * Builds the Retrofit client by passing Gson, an HTTP logging interceptor, a header interceptor, a
 * server error interceptor and a user manager to ApiModule.provideRetrofit. Each input sits behind
 * its own provider and is resolved only inside get, so this factory can be created before those
 * objects exist. It therefore sits at the end of a chain: HeaderInterceptor needs an AuthHolder,
 * and Retrofit needs the HeaderInterceptor. create is used by the component for wiring, and
 * proxyProvideRetrofit applies the same non-null check to ready values.
 */
package ru.galbevo.api.di.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import ru.galbevo.api.api.interceptor.HeaderInterceptor;
import ru.galbevo.api.api.interceptor.ServerErrorInterceptor;
import ru.galbevo.common.models.auth.UserManager;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Built by ApiModule_ProvideServerInterceptorFactory, which needs only the module.
   */
  private final Provider<ServerErrorInterceptor> serverErrorInterceptorProvider;

  /**
   * The user manager is passed to Retrofit as well as to the AuthHolder and header interceptor, so
   * a caching provider gives all three the same instance.
   */
  private final Provider<UserManager> userManagerProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ServerErrorInterceptor> serverErrorInterceptorProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.serverErrorInterceptorProvider = serverErrorInterceptorProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public Retrofit get() {
    // All five providers are read on every call, in argument order, and a null Retrofit from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            gsonProvider.get(),
            loggingInterceptorProvider.get(),
            headerInterceptorProvider.get(),
            serverErrorInterceptorProvider.get(),
            userManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideRetrofitFactory create(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ServerErrorInterceptor> serverErrorInterceptorProvider,
      Provider<UserManager> userManagerProvider) {
    return new ApiModule_ProvideRetrofitFactory(
        module,
        gsonProvider,
        loggingInterceptorProvider,
        headerInterceptorProvider,
        serverErrorInterceptorProvider,
        userManagerProvider);
  }

  /**
   * Static path with the five inputs already in hand, keeping the rule that the module may not
   * return null.
   */
  public static Retrofit proxyProvideRetrofit(
      ApiModule instance,
      Gson gson,
      HttpLoggingInterceptor loggingInterceptor,
      HeaderInterceptor headerInterceptor,
      ServerErrorInterceptor serverErrorInterceptor,
      UserManager userManager) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(
            gson, loggingInterceptor, headerInterceptor, serverErrorInterceptor, userManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
