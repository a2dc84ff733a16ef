/*
 * Fills the two use-case fields of a MainTabletActivity from Dagger Providers. create wraps the
 * providers, and injectMembers asks each provider for an instance and hands it to a static method
 * that writes the activity field directly.
 */
package ru.galbevo.tablet;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.usecase.user.GetSavedTokenUseCase;
import ru.galbevo.tablet.domain.usecase.user.SetGuestUserUseCase;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainTabletActivity_MembersInjector implements MembersInjector<MainTabletActivity> {
  private final Provider<GetSavedTokenUseCase> getSavedTokenUseCaseProvider;

  private final Provider<SetGuestUserUseCase> setGuestUserUseCaseProvider;

  public MainTabletActivity_MembersInjector(Provider<GetSavedTokenUseCase> getSavedTokenUseCaseProvider,
      Provider<SetGuestUserUseCase> setGuestUserUseCaseProvider) {
    this.getSavedTokenUseCaseProvider = getSavedTokenUseCaseProvider;
    this.setGuestUserUseCaseProvider = setGuestUserUseCaseProvider;
  }

  public static MembersInjector<MainTabletActivity> create(
      Provider<GetSavedTokenUseCase> getSavedTokenUseCaseProvider,
      Provider<SetGuestUserUseCase> setGuestUserUseCaseProvider) {
    return new MainTabletActivity_MembersInjector(getSavedTokenUseCaseProvider, setGuestUserUseCaseProvider);
  }

  @Override
  public void injectMembers(MainTabletActivity instance) {
    // get() is called again on every injectMembers call, so whether the activity receives a shared
    // or a fresh use case depends on how each Provider is bound.
    injectGetSavedTokenUseCase(instance, getSavedTokenUseCaseProvider.get());
    injectSetGuestUserUseCase(instance, setGuestUserUseCaseProvider.get());
  }

  // Public and static so the field can be set without an injector instance; it assigns a
  // non-private field of the activity.
  public static void injectGetSavedTokenUseCase(MainTabletActivity instance,
      GetSavedTokenUseCase getSavedTokenUseCase) {
    instance.getSavedTokenUseCase = getSavedTokenUseCase;
  }

  public static void injectSetGuestUserUseCase(MainTabletActivity instance,
      SetGuestUserUseCase setGuestUserUseCase) {
    instance.setGuestUserUseCase = setGuestUserUseCase;
  }
}
