/*
 * Supplies GetNewsUseCase to Dagger, built from a NewsRepository and a Context taken from their
 * providers at each get call. create wraps the two providers in a factory, and newInstance builds
 * the use case directly from ready values.
 */
package ru.galbevo.tablet.domain.news;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.NewsRepository;

public final class GetNewsUseCase_Factory implements Factory<GetNewsUseCase> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GetNewsUseCase_Factory(Provider<NewsRepository> newsRepositoryProvider,
      Provider<Context> contextProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetNewsUseCase get() {
    // Each call yields a separate use case built from whatever the two providers return at that
    // moment.
    return newInstance(newsRepositoryProvider.get(), contextProvider.get());
  }

  public static GetNewsUseCase_Factory create(Provider<NewsRepository> newsRepositoryProvider,
      Provider<Context> contextProvider) {
    return new GetNewsUseCase_Factory(newsRepositoryProvider, contextProvider);
  }

  public static GetNewsUseCase newInstance(NewsRepository newsRepository, Context context) {
    return new GetNewsUseCase(newsRepository, context);
  }
}
