/*
 * Builds GetUserDataUseCase objects for Dagger. A UserRepository provider is kept from
 * construction, and each get() resolves one repository and passes it to newInstance, which calls
 * the constructor directly and returns a new use case.
 */
package ru.galbevo.tablet.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class GetUserDataUseCase_Factory implements Factory<GetUserDataUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserDataUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserDataUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserDataUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetUserDataUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the use case without a factory.
   */
  public static GetUserDataUseCase newInstance(UserRepository userRepository) {
    return new GetUserDataUseCase(userRepository);
  }
}
