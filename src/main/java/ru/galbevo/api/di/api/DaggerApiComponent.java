/*
 * Wires the API layer into an object graph and injects its Api into an ApiSdk. The Builder gathers
 * a Context, a DeviceType and an app version string, fills in a default ApiModule, and refuses to
 * build while any of the three is missing. initialize then chains providers so that Context feeds
 * UserManager, UserManager feeds AuthHolder, AuthHolder feeds HeaderInterceptor, and those feed
 * Retrofit and then Api. Apart from the three builder values, each provider is wrapped in
 * DoubleCheck, so within one component every such dependency is created once on first use and then
 * reused. inject resolves that chain only when it is called.
 */
package ru.galbevo.api.di.api;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import ru.galbevo.api.api.Api;
import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.api.ApiSdk_MembersInjector;
import ru.galbevo.api.api.AuthHolder;
import ru.galbevo.api.api.interceptor.HeaderInterceptor;
import ru.galbevo.api.api.interceptor.ServerErrorInterceptor;
import ru.galbevo.api.models.base.DeviceType;
import ru.galbevo.common.models.auth.UserManager;
import ru.galbevo.common.models.auth.UserManager_Factory;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<HttpLoggingInterceptor> provideloggingInterceptorProvider;

  /**
   * Wraps the Context given to the Builder. Since build rejects a null Context, this provider
   * always returns a non-null value.
   */
  private Provider<Context> contextProvider;

  /**
   * One UserManager per component, shared by AuthHolder, HeaderInterceptor and Retrofit through
   * the same cached provider.
   */
  private Provider<UserManager> userManagerProvider;

  private Provider<DeviceType> headerDeviceTypeProvider;

  private Provider<String> headerAppVersionProvider;

  private Provider<AuthHolder> provideAuthHolderProvider;

  private Provider<HeaderInterceptor> provideHeaderInterceptorProvider;

  private Provider<ServerErrorInterceptor> provideServerInterceptorProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Last link of the chain; its first get triggers creation of Retrofit and, through it, every
   * cached dependency above.
   */
  private Provider<Api> provideApiProvider;

  private DaggerApiComponent(Builder builder) {
    initialize(builder);
  }

  public static ApiComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));
    this.provideloggingInterceptorProvider =
        DoubleCheck.provider(ApiModule_ProvideloggingInterceptorFactory.create(builder.apiModule));
    // InstanceFactory returns the builder's own object and needs no DoubleCheck wrapper, because
    // it always hands back the same reference.
    this.contextProvider = InstanceFactory.create(builder.context);
    this.userManagerProvider = DoubleCheck.provider(UserManager_Factory.create(contextProvider));
    this.headerDeviceTypeProvider = InstanceFactory.create(builder.headerDeviceType);
    this.headerAppVersionProvider = InstanceFactory.create(builder.headerAppVersion);
    // The logging interceptor passed here is the same cached instance later given to Retrofit.
    this.provideAuthHolderProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAuthHolderFactory.create(
                builder.apiModule,
                userManagerProvider,
                provideloggingInterceptorProvider,
                headerDeviceTypeProvider,
                headerAppVersionProvider));
    // Created after provideAuthHolderProvider because it needs that provider as its last input.
    this.provideHeaderInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHeaderInterceptorFactory.create(
                builder.apiModule,
                userManagerProvider,
                headerDeviceTypeProvider,
                headerAppVersionProvider,
                provideAuthHolderProvider));
    this.provideServerInterceptorProvider =
        DoubleCheck.provider(ApiModule_ProvideServerInterceptorFactory.create(builder.apiModule));
    // Gson, the logging interceptor, the header interceptor, the server interceptor and the user
    // manager all come from cached providers, so Retrofit receives the same instances that other
    // consumers in this component get.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule,
                provideGsonProvider,
                provideloggingInterceptorProvider,
                provideHeaderInterceptorProvider,
                provideServerInterceptorProvider,
                userManagerProvider));
    this.provideApiProvider =
        DoubleCheck.provider(ApiModule_ProvideApiFactory.create(builder.apiModule, provideRetrofitProvider));
  }

  @Override
  public void inject(ApiSdk sdk) {
    injectApiSdk(sdk);
  }

  private ApiSdk injectApiSdk(ApiSdk instance) {
    // The first call builds the whole chain, and later inject calls on other ApiSdk objects reuse
    // the same Api.
    ApiSdk_MembersInjector.injectSetApi(instance, provideApiProvider.get());
    return instance;
  }

  private static final class Builder implements ApiComponent.Builder {
    private ApiModule apiModule;

    private Context context;

    private DeviceType headerDeviceType;

    private String headerAppVersion;

    @Override
    public ApiComponent build() {
      // No method in this Builder sets apiModule, so build always supplies a new ApiModule here.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      if (headerDeviceType == null) {
        throw new IllegalStateException(DeviceType.class.getCanonicalName() + " must be set");
      }
      if (headerAppVersion == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      return new DaggerApiComponent(this);
    }

    @Override
    public Builder context(Context context) {
      // A null argument throws at the setter, so a null value never waits until build to be
      // rejected.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder headerDeviceType(DeviceType headerDeviceType) {
      this.headerDeviceType = Preconditions.checkNotNull(headerDeviceType);
      return this;
    }

    @Override
    public Builder headerAppVersion(String headerAppVersion) {
      this.headerAppVersion = Preconditions.checkNotNull(headerAppVersion);
      return this;
    }
  }
}
