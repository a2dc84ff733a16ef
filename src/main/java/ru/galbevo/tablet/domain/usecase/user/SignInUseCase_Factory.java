/*
 * Builds SignInUseCase objects from three stored providers: one for UserRepository, one for
 * GetLoginTypeUseCase and one for GoogleAnalyticUseCase. create() and the constructor only keep
 * the providers. Each get() resolves all three and passes them in order to newInstance, which
 * calls the use case constructor.
 */
package ru.galbevo.tablet.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;

public final class SignInUseCase_Factory implements Factory<SignInUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  public SignInUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getLoginTypeUseCaseProvider = getLoginTypeUseCaseProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public SignInUseCase get() {
    // The providers are asked in order: repository, then login type, then analytics. Nothing is
    // cached, so each call yields a new SignInUseCase whose dependencies are shared only if their
    // bindings are scoped.
    return newInstance(userRepositoryProvider.get(), getLoginTypeUseCaseProvider.get(), googleAnalyticUseCaseProvider.get());
  }

  public static SignInUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    return new SignInUseCase_Factory(userRepositoryProvider, getLoginTypeUseCaseProvider, googleAnalyticUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies. The parameter order
   * must stay the same as the SignInUseCase constructor.
   */
  public static SignInUseCase newInstance(UserRepository userRepository,
      GetLoginTypeUseCase getLoginTypeUseCase, GoogleAnalyticUseCase googleAnalyticUseCase) {
    return new SignInUseCase(userRepository, getLoginTypeUseCase, googleAnalyticUseCase);
  }
}
