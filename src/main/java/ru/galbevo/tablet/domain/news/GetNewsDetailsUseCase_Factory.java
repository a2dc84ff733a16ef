/*
 * Builds GetNewsDetailsUseCase for Dagger from a NewsRepository and a Context held as providers.
 * get resolves the repository first, then the Context, and hands both to newInstance, which passes
 * them to the constructor in the same order.
 */
package ru.galbevo.tablet.domain.news;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.NewsRepository;

public final class GetNewsDetailsUseCase_Factory implements Factory<GetNewsDetailsUseCase> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Storing providers defers resolution of both dependencies to each get call.
   */
  public GetNewsDetailsUseCase_Factory(Provider<NewsRepository> newsRepositoryProvider,
      Provider<Context> contextProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetNewsDetailsUseCase get() {
    return newInstance(newsRepositoryProvider.get(), contextProvider.get());
  }

  public static GetNewsDetailsUseCase_Factory create(
      Provider<NewsRepository> newsRepositoryProvider, Provider<Context> contextProvider) {
    return new GetNewsDetailsUseCase_Factory(newsRepositoryProvider, contextProvider);
  }

  public static GetNewsDetailsUseCase newInstance(NewsRepository newsRepository, Context context) {
    // Returns a new use case per call.
    return new GetNewsDetailsUseCase(newsRepository, context);
  }
}
