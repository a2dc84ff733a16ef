/*
 * Builds CheckUserAuthUseCase objects for Dagger. The UserRepository provider is stored when the
 * factory is made. Each get() resolves one repository and passes it through newInstance to the
 * constructor, so a new use case is returned each time.
 */
package ru.galbevo.tablet.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class CheckUserAuthUseCase_Factory implements Factory<CheckUserAuthUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CheckUserAuthUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckUserAuthUseCase get() {
    // The provider is asked again on every call; whether the repository object is shared depends
    // on its binding, not on this factory.
    return newInstance(userRepositoryProvider.get());
  }

  public static CheckUserAuthUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckUserAuthUseCase_Factory(userRepositoryProvider);
  }

  public static CheckUserAuthUseCase newInstance(UserRepository userRepository) {
    return new CheckUserAuthUseCase(userRepository);
  }
}
