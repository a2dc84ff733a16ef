/*
 * Builds AuthViewModel instances for Dagger. One Provider is kept for each constructor dependency,
 * and each get() call pulls a value from every Provider and hands all of them to newInstance.
 * create() is the static way to wire the factory from Providers. newInstance() builds the view
 * model from dependencies that are already resolved, and it is the single place that calls the
 * AuthViewModel constructor.
 */
package ru.galbevo.tablet.ui.profile.auth_block;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.usecase.user.CheckUserExistsUseCase;
import ru.galbevo.tablet.domain.usecase.user.GetLoginTypeUseCase;
import ru.galbevo.tablet.domain.usecase.user.ResetPasswordUseCase;
import ru.galbevo.tablet.domain.usecase.user.SignInUseCase;
import ru.galbevo.tablet.domain.usecase.user.SignUpUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  // Each Provider is only stored here and is not called until get(), so building the factory
  // resolves no use case.
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<CheckUserExistsUseCase> checkUserExistsUseCaseProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider;

  public AuthViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<CheckUserExistsUseCase> checkUserExistsUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider) {
    this.savedStateProvider = savedStateProvider;
    this.checkUserExistsUseCaseProvider = checkUserExistsUseCaseProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.getLoginTypeUseCaseProvider = getLoginTypeUseCaseProvider;
  }

  @Override
  public AuthViewModel get() {
    // Calls all six Providers once per get(), in the order of the constructor's parameters.
    // Whether a call returns a shared object or a new one depends on how that Provider is scoped,
    // not on this code.
    return newInstance(savedStateProvider.get(), checkUserExistsUseCaseProvider.get(), signInUseCaseProvider.get(), signUpUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), getLoginTypeUseCaseProvider.get());
  }

  // Static entry point that wraps the given Providers in a new factory without resolving any of
  // them.
  public static AuthViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<CheckUserExistsUseCase> checkUserExistsUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<GetLoginTypeUseCase> getLoginTypeUseCaseProvider) {
    return new AuthViewModel_Factory(savedStateProvider, checkUserExistsUseCaseProvider, signInUseCaseProvider, signUpUseCaseProvider, resetPasswordUseCaseProvider, getLoginTypeUseCaseProvider);
  }

  // Skips the Providers entirely. Because get() also routes through here, a change to the
  // AuthViewModel constructor needs updating in this one call.
  public static AuthViewModel newInstance(SavedStateHandle savedState,
      CheckUserExistsUseCase checkUserExistsUseCase, SignInUseCase signInUseCase,
      SignUpUseCase signUpUseCase, ResetPasswordUseCase resetPasswordUseCase,
      GetLoginTypeUseCase getLoginTypeUseCase) {
    return new AuthViewModel(savedState, checkUserExistsUseCase, signInUseCase, signUpUseCase, resetPasswordUseCase, getLoginTypeUseCase);
  }
}
