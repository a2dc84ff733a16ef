/*
 * Produces GetListDevicesUseCase objects for Dagger, resolving the UserRepository dependency
 * through a Provider each time one is requested.
 */
package ru.galbevo.tablet.domain.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class GetListDevicesUseCase_Factory implements Factory<GetListDevicesUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetListDevicesUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetListDevicesUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetListDevicesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetListDevicesUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Skips the provider entirely, letting callers that already hold a UserRepository build the use
   * case directly; get() also delegates here, so construction happens in one place.
   */
  public static GetListDevicesUseCase newInstance(UserRepository userRepository) {
    return new GetListDevicesUseCase(userRepository);
  }
}
