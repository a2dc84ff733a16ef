/*
 * Supplies NewsViewModel to Dagger from two providers fixed at construction, one for
 * NewsPagingSource and one for the analytics use case. create() is the static form of the
 * constructor and, like it, only stores the providers without resolving either.
 */
package ru.galbevo.tablet.ui.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.news.NewsPagingSource;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;

/**
 * Builds NewsViewModel. Each get() resolves the analytics provider again and hands the
 * NewsPagingSource provider on, for the view model to take a new source from.
 */
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NewsPagingSource> newsPagingSourceProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  public NewsViewModel_Factory(Provider<NewsPagingSource> newsPagingSourceProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.newsPagingSourceProvider = newsPagingSourceProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public NewsViewModel get() {
    return newInstance(newsPagingSourceProvider, googleAnalyticUseCaseProvider.get());
  }

  public static NewsViewModel_Factory create(
      Provider<NewsPagingSource> newsPagingSourceProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    return new NewsViewModel_Factory(newsPagingSourceProvider, googleAnalyticUseCaseProvider);
  }

  /**
   * Parameter order must match NewsViewModel's constructor. The first argument is a Provider
   * rather than a paging source, so direct callers must supply one.
   */
  public static NewsViewModel newInstance(Provider<NewsPagingSource> newsPagingSource,
      GoogleAnalyticUseCase googleAnalyticUseCase) {
    return new NewsViewModel(newsPagingSource, googleAnalyticUseCase);
  }
}
