/*
 * Builds NewsDetailsViewModel instances under Dagger's Factory contract. The constructor stores
 * one Provider per view model dependency. Each get call resolves those providers and passes the
 * results to newInstance, which holds the only call to the view model constructor. create is a
 * static equivalent of the constructor.
 */
package ru.galbevo.tablet.ui.newsdetails;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.news.GetNewsDetailsUseCase;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;

public final class NewsDetailsViewModel_Factory implements Factory<NewsDetailsViewModel> {
  private final Provider<GetNewsDetailsUseCase> getNewsDetailsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  public NewsDetailsViewModel_Factory(
      Provider<GetNewsDetailsUseCase> getNewsDetailsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    // Providers are stored without being called, so no dependency is resolved before get.
    this.getNewsDetailsUseCaseProvider = getNewsDetailsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public NewsDetailsViewModel get() {
    // Providers are resolved in constructor-parameter order: news use case, saved state handle,
    // analytics. Each call builds a new view model; whether its dependencies are shared depends on
    // the providers. If one provider throws, the later ones are not called and no view model is
    // created.
    return newInstance(getNewsDetailsUseCaseProvider.get(), savedStateHandleProvider.get(), googleAnalyticUseCaseProvider.get());
  }

  public static NewsDetailsViewModel_Factory create(
      Provider<GetNewsDetailsUseCase> getNewsDetailsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    // Does the same as the constructor.
    return new NewsDetailsViewModel_Factory(getNewsDetailsUseCaseProvider, savedStateHandleProvider, googleAnalyticUseCaseProvider);
  }

  public static NewsDetailsViewModel newInstance(GetNewsDetailsUseCase getNewsDetailsUseCase,
      SavedStateHandle savedStateHandle, GoogleAnalyticUseCase googleAnalyticUseCase) {
    // Can also be called directly with dependencies already in hand, bypassing the providers.
    return new NewsDetailsViewModel(getNewsDetailsUseCase, savedStateHandle, googleAnalyticUseCase);
  }
}
