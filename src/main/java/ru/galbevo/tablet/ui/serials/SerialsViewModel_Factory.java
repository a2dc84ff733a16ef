/*
 * Builds SerialsViewModel instances for Dagger from ten providers: a SavedStateHandle and nine use
 * cases. The constructor and create only store the providers. Each get() call asks every provider
 * for a value, in the order of the SerialsViewModel constructor parameters, and passes the values
 * to newInstance, which calls that constructor. Because the providers are queried on every get(),
 * whether two view models share a use case instance depends on how each provider is scoped, not on
 * this factory.
 */
package ru.galbevo.tablet.ui.serials;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.collections.GetRowCollectionUseCase;
import ru.galbevo.tablet.domain.profile.GetScreenOrientationUseCase;
import ru.galbevo.tablet.domain.serial.GetPopularSearchQueryUseCase;
import ru.galbevo.tablet.domain.serial.GetRandomSerialUseCase;
import ru.galbevo.tablet.domain.serial.GetSerialListByFilterUseCase;
import ru.galbevo.tablet.domain.serial.GetSerialListBySearchQueryUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetCountryListUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetGenresListUseCase;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;

public final class SerialsViewModel_Factory implements Factory<SerialsViewModel> {
  /**
   * Queried again on each get(), so every view model built by this factory takes whatever handle
   * the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The use case providers follow the same order as the SerialsViewModel constructor parameters,
   * which keeps the positional arguments in get() and newInstance lined up.
   */
  private final Provider<GetSerialListByFilterUseCase> getSerialListByFilterUseCaseProvider;

  private final Provider<GetRowCollectionUseCase> getRowCollectionUseCaseProvider;

  private final Provider<GetGenresListUseCase> getGenresListUseCaseProvider;

  private final Provider<GetCountryListUseCase> getCountryListUseCaseProvider;

  private final Provider<GetScreenOrientationUseCase> getScreenOrientationUseCaseProvider;

  private final Provider<GetSerialListBySearchQueryUseCase> getSerialListBySearchQueryUseCaseProvider;

  private final Provider<GetRandomSerialUseCase> getRandomSerialUseCaseProvider;

  private final Provider<GetPopularSearchQueryUseCase> getPopularSearchQueryUseCaseProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  /**
   * Only stores the providers; no value is requested until get(), so building the factory creates
   * no use case.
   */
  public SerialsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSerialListByFilterUseCase> getSerialListByFilterUseCaseProvider,
      Provider<GetRowCollectionUseCase> getRowCollectionUseCaseProvider,
      Provider<GetGenresListUseCase> getGenresListUseCaseProvider,
      Provider<GetCountryListUseCase> getCountryListUseCaseProvider,
      Provider<GetScreenOrientationUseCase> getScreenOrientationUseCaseProvider,
      Provider<GetSerialListBySearchQueryUseCase> getSerialListBySearchQueryUseCaseProvider,
      Provider<GetRandomSerialUseCase> getRandomSerialUseCaseProvider,
      Provider<GetPopularSearchQueryUseCase> getPopularSearchQueryUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSerialListByFilterUseCaseProvider = getSerialListByFilterUseCaseProvider;
    this.getRowCollectionUseCaseProvider = getRowCollectionUseCaseProvider;
    this.getGenresListUseCaseProvider = getGenresListUseCaseProvider;
    this.getCountryListUseCaseProvider = getCountryListUseCaseProvider;
    this.getScreenOrientationUseCaseProvider = getScreenOrientationUseCaseProvider;
    this.getSerialListBySearchQueryUseCaseProvider = getSerialListBySearchQueryUseCaseProvider;
    this.getRandomSerialUseCaseProvider = getRandomSerialUseCaseProvider;
    this.getPopularSearchQueryUseCaseProvider = getPopularSearchQueryUseCaseProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  /**
   * Resolves every dependency at call time and delegates to newInstance; Java evaluates the
   * arguments left to right, so a provider that throws stops get() before any later provider is
   * called or any view model is built.
   */
  @Override
  public SerialsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getSerialListByFilterUseCaseProvider.get(), getRowCollectionUseCaseProvider.get(), getGenresListUseCaseProvider.get(), getCountryListUseCaseProvider.get(), getScreenOrientationUseCaseProvider.get(), getSerialListBySearchQueryUseCaseProvider.get(), getRandomSerialUseCaseProvider.get(), getPopularSearchQueryUseCaseProvider.get(), googleAnalyticUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory on every call.
   */
  public static SerialsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSerialListByFilterUseCase> getSerialListByFilterUseCaseProvider,
      Provider<GetRowCollectionUseCase> getRowCollectionUseCaseProvider,
      Provider<GetGenresListUseCase> getGenresListUseCaseProvider,
      Provider<GetCountryListUseCase> getCountryListUseCaseProvider,
      Provider<GetScreenOrientationUseCase> getScreenOrientationUseCaseProvider,
      Provider<GetSerialListBySearchQueryUseCase> getSerialListBySearchQueryUseCaseProvider,
      Provider<GetRandomSerialUseCase> getRandomSerialUseCaseProvider,
      Provider<GetPopularSearchQueryUseCase> getPopularSearchQueryUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    return new SerialsViewModel_Factory(savedStateHandleProvider, getSerialListByFilterUseCaseProvider, getRowCollectionUseCaseProvider, getGenresListUseCaseProvider, getCountryListUseCaseProvider, getScreenOrientationUseCaseProvider, getSerialListBySearchQueryUseCaseProvider, getRandomSerialUseCaseProvider, getPopularSearchQueryUseCaseProvider, googleAnalyticUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, so a caller can construct it without
   * going through providers.
   */
  public static SerialsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSerialListByFilterUseCase getSerialListByFilterUseCase,
      GetRowCollectionUseCase getRowCollectionUseCase, GetGenresListUseCase getGenresListUseCase,
      GetCountryListUseCase getCountryListUseCase,
      GetScreenOrientationUseCase getScreenOrientationUseCase,
      GetSerialListBySearchQueryUseCase getSerialListBySearchQueryUseCase,
      GetRandomSerialUseCase getRandomSerialUseCase,
      GetPopularSearchQueryUseCase getPopularSearchQueryUseCase,
      GoogleAnalyticUseCase googleAnalyticUseCase) {
    return new SerialsViewModel(savedStateHandle, getSerialListByFilterUseCase, getRowCollectionUseCase, getGenresListUseCase, getCountryListUseCase, getScreenOrientationUseCase, getSerialListBySearchQueryUseCase, getRandomSerialUseCase, getPopularSearchQueryUseCase, googleAnalyticUseCase);
  }
}
