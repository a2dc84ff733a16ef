/*
 * Hands an ApiSdk its Api by calling setApi, taking the value from the stored provider each time
 * injectMembers runs.
 */
package ru.galbevo.api.api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiSdk_MembersInjector implements MembersInjector<ApiSdk> {
  private final Provider<Api> apiProvider;

  public ApiSdk_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ApiSdk> create(Provider<Api> apiProvider) {
    return new ApiSdk_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ApiSdk instance) {
    injectSetApi(instance, apiProvider.get());
  }

  /**
   * Static form that takes an Api already in hand, so a component that holds its own Api provider
   * can inject without building this class.
   */
  public static void injectSetApi(ApiSdk instance, Api api) {
    instance.setApi(api);
  }
}
