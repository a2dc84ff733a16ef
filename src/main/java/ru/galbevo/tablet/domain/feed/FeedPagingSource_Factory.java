/*
 * Creates FeedPagingSource objects for Dagger, wiring the same two feed use cases as the
 * serial-group paging source. The providers passed to create or the constructor are kept
 * unresolved; get pulls one instance from each and forwards them through newInstance to the
 * constructor.
 */
package ru.galbevo.tablet.domain.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPagingSource_Factory implements Factory<FeedPagingSource> {
  private final Provider<GetFeedSerialGroupUseCase> getFeedSerialGroupUseCaseProvider;

  private final Provider<GetFeedPromoSerialsUseCase> getFeedPromoSerialsUseCaseProvider;

  public FeedPagingSource_Factory(
      Provider<GetFeedSerialGroupUseCase> getFeedSerialGroupUseCaseProvider,
      Provider<GetFeedPromoSerialsUseCase> getFeedPromoSerialsUseCaseProvider) {
    this.getFeedSerialGroupUseCaseProvider = getFeedSerialGroupUseCaseProvider;
    this.getFeedPromoSerialsUseCaseProvider = getFeedPromoSerialsUseCaseProvider;
  }

  @Override
  public FeedPagingSource get() {
    // The order here must match the FeedPagingSource constructor: group use case first, promo use
    // case second.
    return newInstance(getFeedSerialGroupUseCaseProvider.get(), getFeedPromoSerialsUseCaseProvider.get());
  }

  public static FeedPagingSource_Factory create(
      Provider<GetFeedSerialGroupUseCase> getFeedSerialGroupUseCaseProvider,
      Provider<GetFeedPromoSerialsUseCase> getFeedPromoSerialsUseCaseProvider) {
    return new FeedPagingSource_Factory(getFeedSerialGroupUseCaseProvider, getFeedPromoSerialsUseCaseProvider);
  }

  /**
   * Callable without Dagger when both use cases are already at hand.
   */
  public static FeedPagingSource newInstance(
      GetFeedSerialGroupUseCase getFeedSerialGroupUseCase,
      GetFeedPromoSerialsUseCase getFeedPromoSerialsUseCase) {
    return new FeedPagingSource(getFeedSerialGroupUseCase, getFeedPromoSerialsUseCase);
  }
}
