/*
 * Assembles RemoveDeviceUseCase for Dagger from two dependencies, a UserRepository and a
 * SetGuestUserUseCase, each held as a Provider and resolved only when get() runs. The factory
 * caches nothing, so every get() yields a new use case.
 */
package ru.galbevo.tablet.domain.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;
import ru.galbevo.tablet.domain.usecase.user.SetGuestUserUseCase;

public final class RemoveDeviceUseCase_Factory implements Factory<RemoveDeviceUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SetGuestUserUseCase> setGuestUserUseCaseProvider;

  public RemoveDeviceUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
                                     Provider<SetGuestUserUseCase> setGuestUserUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.setGuestUserUseCaseProvider = setGuestUserUseCaseProvider;
  }

  @Override
  public RemoveDeviceUseCase get() {
    // Java evaluates the arguments left to right, so the repository provider is queried before the
    // SetGuestUserUseCase provider, in the same order the newInstance and RemoveDeviceUseCase
    // constructor parameters expect.
    return newInstance(userRepositoryProvider.get(), setGuestUserUseCaseProvider.get());
  }

  public static RemoveDeviceUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SetGuestUserUseCase> setGuestUserUseCaseProvider) {
    return new RemoveDeviceUseCase_Factory(userRepositoryProvider, setGuestUserUseCaseProvider);
  }

  public static RemoveDeviceUseCase newInstance(
      UserRepository userRepository, SetGuestUserUseCase setGuestUserUseCase) {
    return new RemoveDeviceUseCase(userRepository, setGuestUserUseCase);
  }
}
