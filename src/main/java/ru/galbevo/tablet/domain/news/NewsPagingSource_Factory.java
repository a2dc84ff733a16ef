/*
 * Gives Dagger a NewsPagingSource built around a GetNewsUseCase obtained from its provider, with
 * create for the factory and newInstance for direct construction.
 */
package ru.galbevo.tablet.domain.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPagingSource_Factory implements Factory<NewsPagingSource> {
  private final Provider<GetNewsUseCase> getNewsUseCaseProvider;

  public NewsPagingSource_Factory(Provider<GetNewsUseCase> getNewsUseCaseProvider) {
    this.getNewsUseCaseProvider = getNewsUseCaseProvider;
  }

  @Override
  public NewsPagingSource get() {
    // The use case is resolved per call, so each paging source is created anew.
    return newInstance(getNewsUseCaseProvider.get());
  }

  public static NewsPagingSource_Factory create(
      Provider<GetNewsUseCase> getNewsUseCaseProvider) {
    return new NewsPagingSource_Factory(getNewsUseCaseProvider);
  }

  public static NewsPagingSource newInstance(GetNewsUseCase getNewsUseCase) {
    return new NewsPagingSource(getNewsUseCase);
  }
}
