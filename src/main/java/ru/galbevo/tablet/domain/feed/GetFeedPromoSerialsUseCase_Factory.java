/*
 * Supplies GetFeedPromoSerialsUseCase to Dagger by combining a FeedRepository and a Context, each
 * drawn from its own provider when get is called. get goes through newInstance, which invokes the
 * constructor with the repository first and the Context second.
 */
package ru.galbevo.tablet.domain.feed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.FeedRepository;

public final class GetFeedPromoSerialsUseCase_Factory implements Factory<GetFeedPromoSerialsUseCase> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GetFeedPromoSerialsUseCase_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<Context> contextProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetFeedPromoSerialsUseCase get() {
    // The repository provider is queried before the Context provider, and a new use case results
    // each time.
    return newInstance(feedRepositoryProvider.get(), contextProvider.get());
  }

  public static GetFeedPromoSerialsUseCase_Factory create(
      Provider<FeedRepository> feedRepositoryProvider, Provider<Context> contextProvider) {
    return new GetFeedPromoSerialsUseCase_Factory(feedRepositoryProvider, contextProvider);
  }

  public static GetFeedPromoSerialsUseCase newInstance(FeedRepository feedRepository,
      Context context) {
    return new GetFeedPromoSerialsUseCase(feedRepository, context);
  }
}
