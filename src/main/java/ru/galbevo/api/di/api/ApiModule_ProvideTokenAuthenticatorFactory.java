/*
 * Produces a TokenAuthenticator by passing an AuthHolder and a user manager, both fetched from
 * providers at get time, to ApiModule.provideTokenAuthenticator. A null result becomes a
 * NullPointerException with the message shown. create wires the providers in, and
 * proxyProvideTokenAuthenticator runs the same check on values the caller supplies.
 */
package ru.galbevo.api.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galbevo.api.api.AuthHolder;
import ru.galbevo.api.api.interceptor.TokenAuthenticator;
import ru.galbevo.common.models.auth.UserManager;

public final class ApiModule_ProvideTokenAuthenticatorFactory
    implements Factory<TokenAuthenticator> {
  private final ApiModule module;

  /**
   * Supplies the AuthHolder type built from the user manager, logging interceptor, device type and
   * app version.
   */
  private final Provider<AuthHolder> authHolderProvider;

  private final Provider<UserManager> userManagerProvider;

  public ApiModule_ProvideTokenAuthenticatorFactory(
      ApiModule module,
      Provider<AuthHolder> authHolderProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.authHolderProvider = authHolderProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // The AuthHolder is read before the user manager, and both are read on every call.
    return Preconditions.checkNotNull(
        module.provideTokenAuthenticator(
            authHolderProvider.get(), userManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideTokenAuthenticatorFactory create(
      ApiModule module,
      Provider<AuthHolder> authHolderProvider,
      Provider<UserManager> userManagerProvider) {
    return new ApiModule_ProvideTokenAuthenticatorFactory(
        module, authHolderProvider, userManagerProvider);
  }

  /**
   * Bypasses the providers but still rejects a null from the module.
   */
  public static TokenAuthenticator proxyProvideTokenAuthenticator(
      ApiModule instance, AuthHolder authHolder, UserManager userManager) {
    return Preconditions.checkNotNull(
        instance.provideTokenAuthenticator(authHolder, userManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
