/*
 * Supplies GetTechInformationUseCase objects to Dagger's graph by combining four dependencies: a
 * UserRepository, a CheckValidityContentUseCase, a GetExtIpUseCase and an Android Context, each
 * drawn from its own stored provider. get resolves all four in constructor order and passes them
 * to newInstance, which callers holding the dependencies can also call directly.
 */
package ru.galbevo.tablet.domain.usecase.tech_info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.UserRepository;

public final class GetTechInformationUseCase_Factory implements Factory<GetTechInformationUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CheckValidityContentUseCase> checkValidityContentUseCaseProvider;

  private final Provider<GetExtIpUseCase> getExtIpUseCaseProvider;

  /**
   * The Context provider decides which Context is passed in; this factory does not choose between
   * an application context and an activity context.
   */
  private final Provider<Context> contextProvider;

  public GetTechInformationUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CheckValidityContentUseCase> checkValidityContentUseCaseProvider,
      Provider<GetExtIpUseCase> getExtIpUseCaseProvider, Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.checkValidityContentUseCaseProvider = checkValidityContentUseCaseProvider;
    this.getExtIpUseCaseProvider = getExtIpUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetTechInformationUseCase get() {
    // All four providers are queried on every call, in the order the constructor declares its
    // parameters, and the resulting use case is not cached.
    return newInstance(userRepositoryProvider.get(), checkValidityContentUseCaseProvider.get(), getExtIpUseCaseProvider.get(), contextProvider.get());
  }

  public static GetTechInformationUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CheckValidityContentUseCase> checkValidityContentUseCaseProvider,
      Provider<GetExtIpUseCase> getExtIpUseCaseProvider, Provider<Context> contextProvider) {
    return new GetTechInformationUseCase_Factory(userRepositoryProvider, checkValidityContentUseCaseProvider, getExtIpUseCaseProvider, contextProvider);
  }

  public static GetTechInformationUseCase newInstance(UserRepository userRepository,
      CheckValidityContentUseCase checkValidityContentUseCase,
      GetExtIpUseCase getExtIpUseCase, Context context) {
    return new GetTechInformationUseCase(userRepository, checkValidityContentUseCase, getExtIpUseCase, context);
  }
}
