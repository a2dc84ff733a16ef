/*
 * Creates PlayerActivityViewModel instances under Dagger's Factory contract from nine
 * dependencies: a SavedStateHandle, seven use cases and a PlayerInteractor. The constructor stores
 * one Provider per dependency without calling it. Each get call resolves every provider and passes
 * the results to newInstance, which holds the only call to the view model constructor. create is a
 * static equivalent of the constructor.
 */
package ru.galbevo.tablet.ui.player.activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.serial.GetUserPlaylistUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetDashContentUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetEpisodeByVideoIdUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetNextEpisodeUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetSerialByIdUseCase;
import ru.galbevo.tablet.domain.usecase.serial.GetVastUseCase;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;
import ru.galbevo.tablet.ui.player.fragment.PlayerInteractor;

public final class PlayerActivityViewModel_Factory implements Factory<PlayerActivityViewModel> {
  /**
   * The providers are stored in the view model constructor's parameter order. Every provider type
   * is distinct, so a mismatch in the positional argument lists below fails to compile rather than
   * passing the wrong dependency.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSerialByIdUseCase> getSerialByIdUseCaseProvider;

  private final Provider<GetNextEpisodeUseCase> getNextEpisodeUseCaseProvider;

  private final Provider<GetEpisodeByVideoIdUseCase> getEpisodeByVideoIdUseCaseProvider;

  private final Provider<GetDashContentUseCase> getDashContentUseCaseProvider;

  private final Provider<GetVastUseCase> getVastUseCaseProvider;

  private final Provider<GetUserPlaylistUseCase> getUserPlaylistUseCaseProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  /**
   * The interactor comes from the player fragment package, so the activity's view model shares a
   * type with that package.
   */
  private final Provider<PlayerInteractor> playerInteractorProvider;

  public PlayerActivityViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSerialByIdUseCase> getSerialByIdUseCaseProvider,
      Provider<GetNextEpisodeUseCase> getNextEpisodeUseCaseProvider,
      Provider<GetEpisodeByVideoIdUseCase> getEpisodeByVideoIdUseCaseProvider,
      Provider<GetDashContentUseCase> getDashContentUseCaseProvider,
      Provider<GetVastUseCase> getVastUseCaseProvider,
      Provider<GetUserPlaylistUseCase> getUserPlaylistUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider,
      Provider<PlayerInteractor> playerInteractorProvider) {
    // Assignments only; no dependency is resolved before get.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSerialByIdUseCaseProvider = getSerialByIdUseCaseProvider;
    this.getNextEpisodeUseCaseProvider = getNextEpisodeUseCaseProvider;
    this.getEpisodeByVideoIdUseCaseProvider = getEpisodeByVideoIdUseCaseProvider;
    this.getDashContentUseCaseProvider = getDashContentUseCaseProvider;
    this.getVastUseCaseProvider = getVastUseCaseProvider;
    this.getUserPlaylistUseCaseProvider = getUserPlaylistUseCaseProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
    this.playerInteractorProvider = playerInteractorProvider;
  }

  @Override
  public PlayerActivityViewModel get() {
    // Resolves all nine providers in field order and builds a new view model on each call. Whether
    // the view models share their dependencies depends on the providers. If one provider throws,
    // the later ones are not called and no view model is created.
    return newInstance(savedStateHandleProvider.get(), getSerialByIdUseCaseProvider.get(), getNextEpisodeUseCaseProvider.get(), getEpisodeByVideoIdUseCaseProvider.get(), getDashContentUseCaseProvider.get(), getVastUseCaseProvider.get(), getUserPlaylistUseCaseProvider.get(), googleAnalyticUseCaseProvider.get(), playerInteractorProvider.get());
  }

  public static PlayerActivityViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSerialByIdUseCase> getSerialByIdUseCaseProvider,
      Provider<GetNextEpisodeUseCase> getNextEpisodeUseCaseProvider,
      Provider<GetEpisodeByVideoIdUseCase> getEpisodeByVideoIdUseCaseProvider,
      Provider<GetDashContentUseCase> getDashContentUseCaseProvider,
      Provider<GetVastUseCase> getVastUseCaseProvider,
      Provider<GetUserPlaylistUseCase> getUserPlaylistUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider,
      Provider<PlayerInteractor> playerInteractorProvider) {
    // Does the same as the constructor.
    return new PlayerActivityViewModel_Factory(savedStateHandleProvider, getSerialByIdUseCaseProvider, getNextEpisodeUseCaseProvider, getEpisodeByVideoIdUseCaseProvider, getDashContentUseCaseProvider, getVastUseCaseProvider, getUserPlaylistUseCaseProvider, googleAnalyticUseCaseProvider, playerInteractorProvider);
  }

  public static PlayerActivityViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSerialByIdUseCase getSerialByIdUseCase, GetNextEpisodeUseCase getNextEpisodeUseCase,
      GetEpisodeByVideoIdUseCase getEpisodeByVideoIdUseCase,
      GetDashContentUseCase getDashContentUseCase, GetVastUseCase getVastUseCase,
      GetUserPlaylistUseCase getUserPlaylistUseCase,
      GoogleAnalyticUseCase googleAnalyticUseCase, PlayerInteractor playerInteractor) {
    // Can also be called directly with all nine dependencies already in hand, bypassing the
    // providers; the argument order must match the view model constructor.
    return new PlayerActivityViewModel(savedStateHandle, getSerialByIdUseCase, getNextEpisodeUseCase, getEpisodeByVideoIdUseCase, getDashContentUseCase, getVastUseCase, getUserPlaylistUseCase, googleAnalyticUseCase, playerInteractor);
  }
}
