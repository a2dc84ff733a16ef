/*
 * Builds ChangeProfileInfoUseCase objects for Dagger's Factory interface, taking the
 * UserRepository from a Provider at the moment get() runs rather than when the factory is made.
 */
package ru.galbevo.tablet.domain.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class ChangeProfileInfoUseCase_Factory implements Factory<ChangeProfileInfoUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ChangeProfileInfoUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeProfileInfoUseCase get() {
    // The provider is queried only here, so the repository is resolved lazily and a new use case
    // is built on every call.
    return newInstance(userRepositoryProvider.get());
  }

  public static ChangeProfileInfoUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangeProfileInfoUseCase_Factory(userRepositoryProvider);
  }

  public static ChangeProfileInfoUseCase newInstance(UserRepository userRepository) {
    return new ChangeProfileInfoUseCase(userRepository);
  }
}
