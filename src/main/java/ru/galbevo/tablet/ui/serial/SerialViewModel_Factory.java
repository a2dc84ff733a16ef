/*
 * Builds SerialViewModel instances for Dagger. The factory holds seven Providers, one per
 * constructor dependency, and stores them unresolved until get() is called. On each get() it pulls
 * one value from every Provider and forwards them to newInstance, which is the single place that
 * calls the SerialViewModel constructor. create() is the static wiring entry point, and its
 * parameter order matches the constructor's.
 */
package ru.galbevo.tablet.ui.serial;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.person.GetFullPersonInfoUseCase;
import ru.galbevo.tablet.domain.serial.GetLastWatchedEpisodeUseCase;
import ru.galbevo.tablet.domain.serial.GetSerialByIdUseCase;
import ru.galbevo.tablet.domain.serial.ToggleSerialToFavoriteUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetSimilarSerialsUseCase;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SerialViewModel_Factory implements Factory<SerialViewModel> {
  // None of the seven Provider fields is called before get(), so creating this factory fetches no
  // use case and no saved state.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSerialByIdUseCase> getSerialByIdUseCaseProvider;

  private final Provider<GetFullPersonInfoUseCase> getFullPersonInfoUseCaseProvider;

  private final Provider<ToggleSerialToFavoriteUseCase> toggleSerialToFavoriteUseCaseProvider;

  private final Provider<GetSimilarSerialsUseCase> getSimilarSerialsUseCaseProvider;

  private final Provider<GetLastWatchedEpisodeUseCase> getLastWatchedEpisodeUseCaseProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  public SerialViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSerialByIdUseCase> getSerialByIdUseCaseProvider,
      Provider<GetFullPersonInfoUseCase> getFullPersonInfoUseCaseProvider,
      Provider<ToggleSerialToFavoriteUseCase> toggleSerialToFavoriteUseCaseProvider,
      Provider<GetSimilarSerialsUseCase> getSimilarSerialsUseCaseProvider,
      Provider<GetLastWatchedEpisodeUseCase> getLastWatchedEpisodeUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSerialByIdUseCaseProvider = getSerialByIdUseCaseProvider;
    this.getFullPersonInfoUseCaseProvider = getFullPersonInfoUseCaseProvider;
    this.toggleSerialToFavoriteUseCaseProvider = toggleSerialToFavoriteUseCaseProvider;
    this.getSimilarSerialsUseCaseProvider = getSimilarSerialsUseCaseProvider;
    this.getLastWatchedEpisodeUseCaseProvider = getLastWatchedEpisodeUseCaseProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public SerialViewModel get() {
    // Resolves all seven Providers on every call, in the order of the constructor's parameters.
    // Each call therefore yields a new SerialViewModel, even when some of the Providers return
    // shared objects.
    return newInstance(savedStateHandleProvider.get(), getSerialByIdUseCaseProvider.get(), getFullPersonInfoUseCaseProvider.get(), toggleSerialToFavoriteUseCaseProvider.get(), getSimilarSerialsUseCaseProvider.get(), getLastWatchedEpisodeUseCaseProvider.get(), googleAnalyticUseCaseProvider.get());
  }

  // Static entry point that only wraps the seven Providers in a new factory.
  public static SerialViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSerialByIdUseCase> getSerialByIdUseCaseProvider,
      Provider<GetFullPersonInfoUseCase> getFullPersonInfoUseCaseProvider,
      Provider<ToggleSerialToFavoriteUseCase> toggleSerialToFavoriteUseCaseProvider,
      Provider<GetSimilarSerialsUseCase> getSimilarSerialsUseCaseProvider,
      Provider<GetLastWatchedEpisodeUseCase> getLastWatchedEpisodeUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    return new SerialViewModel_Factory(savedStateHandleProvider, getSerialByIdUseCaseProvider, getFullPersonInfoUseCaseProvider, toggleSerialToFavoriteUseCaseProvider, getSimilarSerialsUseCaseProvider, getLastWatchedEpisodeUseCaseProvider, googleAnalyticUseCaseProvider);
  }

  // Builds the view model directly from dependencies that are already resolved. Since get() routes
  // through here, a change to the SerialViewModel constructor is reflected in this one call.
  public static SerialViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSerialByIdUseCase getSerialByIdUseCase,
      GetFullPersonInfoUseCase getFullPersonInfoUseCase,
      ToggleSerialToFavoriteUseCase toggleSerialToFavoriteUseCase,
      GetSimilarSerialsUseCase getSimilarSerialsUseCase,
      GetLastWatchedEpisodeUseCase getLastWatchedEpisodeUseCase,
      GoogleAnalyticUseCase googleAnalyticUseCase) {
    return new SerialViewModel(savedStateHandle, getSerialByIdUseCase, getFullPersonInfoUseCase, toggleSerialToFavoriteUseCase, getSimilarSerialsUseCase, getLastWatchedEpisodeUseCase, googleAnalyticUseCase);
  }
}
