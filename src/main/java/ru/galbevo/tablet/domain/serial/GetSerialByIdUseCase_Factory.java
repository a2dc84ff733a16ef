/*
 * Assembles GetSerialByIdUseCase for Dagger from a SerialRepository and a GoogleAnalyticUseCase,
 * both kept as Providers. Neither dependency is resolved until get() runs, and each get() builds a
 * new use case from whatever the two providers return at that moment.
 */
package ru.galbevo.tablet.domain.serial;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.data.SerialRepository;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;

public final class GetSerialByIdUseCase_Factory implements Factory<GetSerialByIdUseCase> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  public GetSerialByIdUseCase_Factory(Provider<SerialRepository> serialRepositoryProvider,
                                      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public GetSerialByIdUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is queried before the
    // analytics one; this order matches the newInstance and constructor parameters.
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
