/*
 * Builds ResetPasswordUseCase objects from stored providers for UserRepository and
 * GetLoginTypeUseCase. Each get() resolves both providers, repository first, and passes the
 * results to newInstance, which calls the constructor with the same two arguments.
 */
package ru.galbevo.tablet.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider;

  public ResetPasswordUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getLoginTypeUseCaseProvider = getLoginTypeUseCaseProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // Both providers are consulted on every call, so nothing is cached between use cases. The
    // argument order here and in newInstance must follow the use case constructor's parameter
    // order.
    return newInstance(userRepositoryProvider.get(), getLoginTypeUseCaseProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider) {
    return new ResetPasswordUseCase_Factory(userRepositoryProvider, getLoginTypeUseCaseProvider);
  }

  /**
   * Static, so a caller holding both dependencies can build the use case without going through
   * providers.
   */
  public static ResetPasswordUseCase newInstance(UserRepository userRepository,
      GetLoginTypeUseCase getLoginTypeUseCase) {
    return new ResetPasswordUseCase(userRepository, getLoginTypeUseCase);
  }
}
