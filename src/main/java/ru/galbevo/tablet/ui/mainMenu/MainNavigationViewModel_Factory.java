/*
 * Builds MainNavigationViewModel for Dagger and Hilt from a SavedStateHandle provider, its only
 * dependency. Each get() resolves the handle again and constructs a new view model. create() wraps
 * a provider just as the constructor does, and newInstance() builds from a handle directly.
 */
package ru.galbevo.tablet.ui.mainMenu;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigationViewModel_Factory implements Factory<MainNavigationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MainNavigationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MainNavigationViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static MainNavigationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MainNavigationViewModel_Factory(savedStateHandleProvider);
  }

  public static MainNavigationViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MainNavigationViewModel(savedStateHandle);
  }
}
