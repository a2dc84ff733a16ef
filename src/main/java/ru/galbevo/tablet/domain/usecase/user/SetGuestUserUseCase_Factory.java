/*
 * Builds SetGuestUserUseCase objects for Dagger. The UserRepository provider is stored at
 * construction. Each get() pulls one repository and passes it through newInstance to the
 * constructor, which returns a new use case.
 */
package ru.galbevo.tablet.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class SetGuestUserUseCase_Factory implements Factory<SetGuestUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SetGuestUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SetGuestUserUseCase get() {
    // Resolution happens here on each call, not when the factory is created, so the repository
    // binding can be set up after the factory.
    return newInstance(userRepositoryProvider.get());
  }

  public static SetGuestUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SetGuestUserUseCase_Factory(userRepositoryProvider);
  }

  public static SetGuestUserUseCase newInstance(UserRepository userRepository) {
    return new SetGuestUserUseCase(userRepository);
  }
}
