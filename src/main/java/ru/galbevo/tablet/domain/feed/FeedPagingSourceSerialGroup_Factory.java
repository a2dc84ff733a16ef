/*
 * Lets Dagger build FeedPagingSourceSerialGroup from two use cases: get resolves the group-feed
 * and promo-serials use cases through their providers, then newInstance hands them to the paging
 * source constructor in that order. Holding providers instead of instances defers the creation of
 * both use cases until a paging source is requested.
 */
package ru.galbevo.tablet.domain.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPagingSourceSerialGroup_Factory implements Factory<FeedPagingSourceSerialGroup> {
  private final Provider<GetFeedSerialGroupUseCase> getFeedSerialGroupUseCaseProvider;

  private final Provider<GetFeedPromoSerialsUseCase> getFeedPromoSerialsUseCaseProvider;

  public FeedPagingSourceSerialGroup_Factory(
      Provider<GetFeedSerialGroupUseCase> getFeedSerialGroupUseCaseProvider,
      Provider<GetFeedPromoSerialsUseCase> getFeedPromoSerialsUseCaseProvider) {
    this.getFeedSerialGroupUseCaseProvider = getFeedSerialGroupUseCaseProvider;
    this.getFeedPromoSerialsUseCaseProvider = getFeedPromoSerialsUseCaseProvider;
  }

  @Override
  public FeedPagingSourceSerialGroup get() {
    // Every call yields a new paging source, with new dependencies unless their providers return
    // shared ones.
    return newInstance(getFeedSerialGroupUseCaseProvider.get(), getFeedPromoSerialsUseCaseProvider.get());
  }

  public static FeedPagingSourceSerialGroup_Factory create(
      Provider<GetFeedSerialGroupUseCase> getFeedSerialGroupUseCaseProvider,
      Provider<GetFeedPromoSerialsUseCase> getFeedPromoSerialsUseCaseProvider) {
    return new FeedPagingSourceSerialGroup_Factory(getFeedSerialGroupUseCaseProvider, getFeedPromoSerialsUseCaseProvider);
  }

  public static FeedPagingSourceSerialGroup newInstance(
      GetFeedSerialGroupUseCase getFeedSerialGroupUseCase,
      GetFeedPromoSerialsUseCase getFeedPromoSerialsUseCase) {
    return new FeedPagingSourceSerialGroup(getFeedSerialGroupUseCase, getFeedPromoSerialsUseCase);
  }
}
