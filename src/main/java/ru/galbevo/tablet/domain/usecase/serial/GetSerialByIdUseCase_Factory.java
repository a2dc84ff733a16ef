/*
 * Supplies GetSerialByIdUseCase objects to Dagger's graph, each given a SerialRepository and a
 * GoogleAnalyticUseCase drawn from two stored providers. get resolves both providers and passes
 * them to newInstance, which also serves callers that already have both dependencies.
 */
package ru.galbevo.tablet.domain.usecase.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;

public final class GetSerialByIdUseCase_Factory implements Factory<GetSerialByIdUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get runs.
   */
  public GetSerialByIdUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public GetSerialByIdUseCase get() {
    // Both providers are queried on every call, in constructor-argument order, and each call
    // builds a separate use case.
    return newInstance(serialRepositoryProvider.get(), googleAnalyticUseCaseProvider.get());
  }

  public static GetSerialByIdUseCase_Factory create(
      Provider<SerialRepository> serialRepositoryProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    return new GetSerialByIdUseCase_Factory(serialRepositoryProvider, googleAnalyticUseCaseProvider);
  }

  public static GetSerialByIdUseCase newInstance(SerialRepository serialRepository,
      GoogleAnalyticUseCase googleAnalyticUseCase) {
    return new GetSerialByIdUseCase(serialRepository, googleAnalyticUseCase);
  }
}
