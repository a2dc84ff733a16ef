/*
 * Provides GetFeedSerialGroupUseCase instances to Dagger from a FeedRepository provider and a
 * Context provider. Neither is resolved in the constructor; get resolves both, in that order, and
 * passes them to newInstance, which calls the use case constructor.
 */
package ru.galbevo.tablet.domain.feed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.FeedRepository;

public final class GetFeedSerialGroupUseCase_Factory implements Factory<GetFeedSerialGroupUseCase> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GetFeedSerialGroupUseCase_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<Context> contextProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetFeedSerialGroupUseCase get() {
    // No instance is cached, so repeated calls return distinct use case objects.
    return newInstance(feedRepositoryProvider.get(), contextProvider.get());
  }

  public static GetFeedSerialGroupUseCase_Factory create(
      Provider<FeedRepository> feedRepositoryProvider, Provider<Context> contextProvider) {
    return new GetFeedSerialGroupUseCase_Factory(feedRepositoryProvider, contextProvider);
  }

  /**
   * Usable directly when the repository and Context already exist.
   */
  public static GetFeedSerialGroupUseCase newInstance(FeedRepository feedRepository,
      Context context) {
    return new GetFeedSerialGroupUseCase(feedRepository, context);
  }
}
