/*
 * Dagger Factory that builds PlayerViewModel from a SavedStateHandle and five serial-related use
 * cases. The constructor only stores the six providers, and nothing is resolved until get() is
 * called. Each get() asks every provider for a value in constructor order, passes the results to
 * newInstance and returns a new view model every time. create is a static entry point that wraps
 * the same six providers.
 */
package ru.galbevo.tablet.ui.player.fragment;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.usecase.serial.GetDashContentUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetEpisodeByVideoIdUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetNextEpisodeUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetSerialByIdUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetVastUseCase;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  /**
   * Supplies the view model's saved state. Each field that follows holds one provider per
   * remaining constructor parameter.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSerialByIdUseCase> getSerialByIdUseCaseProvider;

  private final Provider<GetNextEpisodeUseCase> getNextEpisodeUseCaseProvider;

  private final Provider<GetEpisodeByVideoIdUseCase> getEpisodeByVideoIdUseCaseProvider;

  private final Provider<GetDashContentUseCase> getDashContentUseCaseProvider;

  private final Provider<GetVastUseCase> getVastUseCaseProvider;

  public PlayerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSerialByIdUseCase> getSerialByIdUseCaseProvider,
      Provider<GetNextEpisodeUseCase> getNextEpisodeUseCaseProvider,
      Provider<GetEpisodeByVideoIdUseCase> getEpisodeByVideoIdUseCaseProvider,
      Provider<GetDashContentUseCase> getDashContentUseCaseProvider,
      Provider<GetVastUseCase> getVastUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSerialByIdUseCaseProvider = getSerialByIdUseCaseProvider;
    this.getNextEpisodeUseCaseProvider = getNextEpisodeUseCaseProvider;
    this.getEpisodeByVideoIdUseCaseProvider = getEpisodeByVideoIdUseCaseProvider;
    this.getDashContentUseCaseProvider = getDashContentUseCaseProvider;
    this.getVastUseCaseProvider = getVastUseCaseProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Providers are resolved here, on every call. If a provider creates new instances, each view
    // model gets its own use cases; this factory keeps nothing between calls.
    return newInstance(savedStateHandleProvider.get(), getSerialByIdUseCaseProvider.get(), getNextEpisodeUseCaseProvider.get(), getEpisodeByVideoIdUseCaseProvider.get(), getDashContentUseCaseProvider.get(), getVastUseCaseProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSerialByIdUseCase> getSerialByIdUseCaseProvider,
      Provider<GetNextEpisodeUseCase> getNextEpisodeUseCaseProvider,
      Provider<GetEpisodeByVideoIdUseCase> getEpisodeByVideoIdUseCaseProvider,
      Provider<GetDashContentUseCase> getDashContentUseCaseProvider,
      Provider<GetVastUseCase> getVastUseCaseProvider) {
    return new PlayerViewModel_Factory(savedStateHandleProvider, getSerialByIdUseCaseProvider, getNextEpisodeUseCaseProvider, getEpisodeByVideoIdUseCaseProvider, getDashContentUseCaseProvider, getVastUseCaseProvider);
  }

  public static PlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSerialByIdUseCase getSerialByIdUseCase, GetNextEpisodeUseCase getNextEpisodeUseCase,
      GetEpisodeByVideoIdUseCase getEpisodeByVideoIdUseCase,
      GetDashContentUseCase getDashContentUseCase, GetVastUseCase getVastUseCase) {
    // Arguments are passed by position, so their order must stay in step with PlayerViewModel's
    // constructor whenever either one changes.
    return new PlayerViewModel(savedStateHandle, getSerialByIdUseCase, getNextEpisodeUseCase, getEpisodeByVideoIdUseCase, getDashContentUseCase, getVastUseCase);
  }
}
