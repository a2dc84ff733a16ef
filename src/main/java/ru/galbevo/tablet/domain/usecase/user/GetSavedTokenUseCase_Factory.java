/*
 * Builds GetSavedTokenUseCase objects for Dagger. The constructor or create() stores a
 * UserRepository provider. Each get() resolves one repository and passes it through newInstance,
 * which calls the use case constructor and returns a new object.
 */
package ru.galbevo.tablet.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class GetSavedTokenUseCase_Factory implements Factory<GetSavedTokenUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetSavedTokenUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetSavedTokenUseCase get() {
    // The repository is looked up again on each call rather than cached here, so the provider's
    // scoping decides whether instances are shared.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetSavedTokenUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetSavedTokenUseCase_Factory(userRepositoryProvider);
  }

  public static GetSavedTokenUseCase newInstance(UserRepository userRepository) {
    return new GetSavedTokenUseCase(userRepository);
  }
}
