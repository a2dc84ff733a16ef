/*
 * Builds FeedViewModel for Dagger and Hilt from seven providers that are held from construction
 * on: the saved-state handle, the feed paging source, the promo-serial and random-serial use
 * cases, the media Player, DataStoreManager and the analytics use case. get() hands them to
 * newInstance(), which calls the view model's constructor with the arguments in that same order.
 * create() and the public constructor are interchangeable ways to wire the providers.
 * newInstance() also lets a caller build the view model from ready objects.
 */
package ru.galbevo.tablet.ui.feed;

import androidx.lifecycle.SavedStateHandle;
import androidx.media3.common.Player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.DataStoreManager;
import ru.galbevo.tablet.domain.feed.FeedPagingSourceSerialGroup;
import ru.galbevo.tablet.domain.feed.GetFeedPromoSerialsUseCase;
import ru.galbevo.tablet.domain.serial.GetRandomSerialUseCase;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Kept as a provider and never resolved here, so FeedViewModel decides when and how often it
   * takes a FeedPagingSourceSerialGroup.
   */
  private final Provider<FeedPagingSourceSerialGroup> feedPagingSourceProvider;

  private final Provider<GetFeedPromoSerialsUseCase> getFeedPromoSerialsUseCaseProvider;

  private final Provider<GetRandomSerialUseCase> getRandomSerialUseCaseProvider;

  private final Provider<Player> playerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  public FeedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FeedPagingSourceSerialGroup> feedPagingSourceProvider,
      Provider<GetFeedPromoSerialsUseCase> getFeedPromoSerialsUseCaseProvider,
      Provider<GetRandomSerialUseCase> getRandomSerialUseCaseProvider,
      Provider<Player> playerProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.feedPagingSourceProvider = feedPagingSourceProvider;
    this.getFeedPromoSerialsUseCaseProvider = getFeedPromoSerialsUseCaseProvider;
    this.getRandomSerialUseCaseProvider = getRandomSerialUseCaseProvider;
    this.playerProvider = playerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public FeedViewModel get() {
    // Every other provider is queried on each call; the paging source's is handed on. Whether this
    // view model shares the Player with others depends only on how that binding is scoped.
    return newInstance(savedStateHandleProvider.get(), feedPagingSourceProvider, getFeedPromoSerialsUseCaseProvider.get(), getRandomSerialUseCaseProvider.get(), playerProvider.get(), dataStoreManagerProvider.get(), googleAnalyticUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. It stores the providers without calling any of them, so
   * no dependency is created until get() runs.
   */
  public static FeedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FeedPagingSourceSerialGroup> feedPagingSourceProvider,
      Provider<GetFeedPromoSerialsUseCase> getFeedPromoSerialsUseCaseProvider,
      Provider<GetRandomSerialUseCase> getRandomSerialUseCaseProvider,
      Provider<Player> playerProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    return new FeedViewModel_Factory(savedStateHandleProvider, feedPagingSourceProvider, getFeedPromoSerialsUseCaseProvider, getRandomSerialUseCaseProvider, playerProvider, dataStoreManagerProvider, googleAnalyticUseCaseProvider);
  }

  /**
   * Argument order must match FeedViewModel's constructor. The second parameter is a Provider
   * rather than a paging source, so direct callers must supply one.
   */
  public static FeedViewModel newInstance(SavedStateHandle savedStateHandle,
      Provider<FeedPagingSourceSerialGroup> feedPagingSource,
      GetFeedPromoSerialsUseCase getFeedPromoSerialsUseCase,
      GetRandomSerialUseCase getRandomSerialUseCase, Player player,
      DataStoreManager dataStoreManager, GoogleAnalyticUseCase googleAnalyticUseCase) {
    return new FeedViewModel(savedStateHandle, feedPagingSource, getFeedPromoSerialsUseCase, getRandomSerialUseCase, player, dataStoreManager, googleAnalyticUseCase);
  }
}
