/*
 * Builds GetUserInfoUseCase objects for Dagger from a UserRepository obtained through a Provider
 * at request time.
 */
package ru.galbevo.tablet.domain.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserInfoUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    // A new use case results from every call; whether the repository is shared between calls is
    // decided by the provider, not by this factory.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserInfoUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetUserInfoUseCase_Factory(userRepositoryProvider);
  }

  public static GetUserInfoUseCase newInstance(UserRepository userRepository) {
    return new GetUserInfoUseCase(userRepository);
  }
}
