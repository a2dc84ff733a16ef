/*
 * Builds GetFullPersonInfoUseCase for Dagger from a SerialRepository and a GoogleAnalyticUseCase,
 * both held as providers. get resolves the repository first and the analytics use case second,
 * then newInstance passes them to the constructor in that order. create wraps the two providers in
 * a factory.
 */
package ru.galbevo.tablet.domain.person;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;

public final class GetFullPersonInfoUseCase_Factory implements Factory<GetFullPersonInfoUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  /**
   * Nothing is resolved here, so the analytics use case is not obtained until the first get call.
   */
  public GetFullPersonInfoUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public GetFullPersonInfoUseCase get() {
    return newInstance(serialRepositoryProvider.get(), googleAnalyticUseCaseProvider.get());
  }

  public static GetFullPersonInfoUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    return new GetFullPersonInfoUseCase_Factory(serialRepositoryProvider, googleAnalyticUseCaseProvider);
  }

  /**
   * Lets callers construct the use case directly from existing dependencies.
   */
  public static GetFullPersonInfoUseCase newInstance(SerialRepository serialRepository,
      GoogleAnalyticUseCase googleAnalyticUseCase) {
    return new GetFullPersonInfoUseCase(serialRepository, googleAnalyticUseCase);
  }
}
