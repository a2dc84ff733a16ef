/*
 * Builds CheckUserExistsUseCase objects from two stored providers: one for UserRepository and one
 * for GetLoginTypeUseCase. Each get() resolves both providers and passes the results in
 * constructor order to newInstance, which returns a new use case.
 */
package ru.galbevo.tablet.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class CheckUserExistsUseCase_Factory implements Factory<CheckUserExistsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider;

  public CheckUserExistsUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getLoginTypeUseCaseProvider = getLoginTypeUseCaseProvider;
  }

  @Override
  public CheckUserExistsUseCase get() {
    // The repository is resolved before the login-type use case, and the arguments are positional.
    // If the use case constructor changes its parameter order, this call and newInstance must
    // change with it.
    return newInstance(userRepositoryProvider.get(), getLoginTypeUseCaseProvider.get());
  }

  public static CheckUserExistsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider) {
    return new CheckUserExistsUseCase_Factory(userRepositoryProvider, getLoginTypeUseCaseProvider);
  }

  public static CheckUserExistsUseCase newInstance(UserRepository userRepository,
      GetLoginTypeUseCase getLoginTypeUseCase) {
    return new CheckUserExistsUseCase(userRepository, getLoginTypeUseCase);
  }
}
