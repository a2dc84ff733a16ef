/*
 * Supplies GetTransferKeyUseCase instances to Dagger, drawing the UserRepository from a Provider
 * and wrapping it in a new use case per request.
 */
package ru.galbevo.tablet.domain.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class GetTransferKeyUseCase_Factory implements Factory<GetTransferKeyUseCase> {
  /**
   * Kept as a Provider rather than resolved in the constructor, so the repository is only obtained
   * once get() runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public GetTransferKeyUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetTransferKeyUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetTransferKeyUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetTransferKeyUseCase_Factory(userRepositoryProvider);
  }

  public static GetTransferKeyUseCase newInstance(UserRepository userRepository) {
    return new GetTransferKeyUseCase(userRepository);
  }
}
