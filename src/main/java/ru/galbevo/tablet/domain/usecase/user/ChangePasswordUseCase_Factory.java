/*
 * Builds ChangePasswordUseCase objects for Dagger. The constructor or create() keeps a
 * UserRepository provider, and each get() asks that provider for a repository and passes it to
 * newInstance. So every call returns a new use case.
 */
package ru.galbevo.tablet.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ChangePasswordUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without a factory
   * instance.
   */
  public static ChangePasswordUseCase newInstance(UserRepository userRepository) {
    return new ChangePasswordUseCase(userRepository);
  }
}
