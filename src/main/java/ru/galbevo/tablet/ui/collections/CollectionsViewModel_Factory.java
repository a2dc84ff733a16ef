package ru.galbevo.tablet.ui.collections;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.collections.GetRowCollectionUseCase;
import ru.galbevo.tablet.domain.collections.GetSerialListByCollectionUseCase;
import ru.galbevo.tablet.domain.serial.GetSerialGroupsUseCase;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;
import ru.galbevo.tablet.ui.collections.paging.GroupSerialsPageSource;

/**
 * Builds CollectionsViewModel objects from six stored providers. The constructor and create() only
 * keep the providers, so no dependency is resolved until get() runs. Each get() then resolves five
 * of them and calls the ViewModel constructor through newInstance. The paging-source provider is
 * not resolved here; it is passed through as a Provider, so the ViewModel decides when, and how
 * often, it asks for a GroupSerialsPageSource.
 */
public final class CollectionsViewModel_Factory implements Factory<CollectionsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This is the only provider this factory never calls get() on. Its Provider object itself is the
   * constructor argument, so each request the ViewModel makes goes to whatever binding backs it.
   */
  private final Provider<GroupSerialsPageSource> groupSerialsPageSourceProvider;

  private final Provider<GetSerialListByCollectionUseCase> getSerialListByCollectionUseCaseProvider;

  private final Provider<GetSerialGroupsUseCase> getSerialGroupsUseCaseProvider;

  private final Provider<GetRowCollectionUseCase> getRowCollectionUseCaseProvider;

  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  public CollectionsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupSerialsPageSource> groupSerialsPageSourceProvider,
      Provider<GetSerialListByCollectionUseCase> getSerialListByCollectionUseCaseProvider,
      Provider<GetSerialGroupsUseCase> getSerialGroupsUseCaseProvider,
      Provider<GetRowCollectionUseCase> getRowCollectionUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.groupSerialsPageSourceProvider = groupSerialsPageSourceProvider;
    this.getSerialListByCollectionUseCaseProvider = getSerialListByCollectionUseCaseProvider;
    this.getSerialGroupsUseCaseProvider = getSerialGroupsUseCaseProvider;
    this.getRowCollectionUseCaseProvider = getRowCollectionUseCaseProvider;
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public CollectionsViewModel get() {
    // The other five providers are called, in this order, before construction; the paging source's
    // is handed on. The argument order must match the CollectionsViewModel constructor's parameter
    // list exactly.
    return newInstance(savedStateHandleProvider.get(), groupSerialsPageSourceProvider, getSerialListByCollectionUseCaseProvider.get(), getSerialGroupsUseCaseProvider.get(), getRowCollectionUseCaseProvider.get(), googleAnalyticUseCaseProvider.get());
  }

  /**
   * Only wraps the given providers. Nothing is resolved until get(), so bindings that are not
   * ready yet can still be wired in here.
   */
  public static CollectionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupSerialsPageSource> groupSerialsPageSourceProvider,
      Provider<GetSerialListByCollectionUseCase> getSerialListByCollectionUseCaseProvider,
      Provider<GetSerialGroupsUseCase> getSerialGroupsUseCaseProvider,
      Provider<GetRowCollectionUseCase> getRowCollectionUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    return new CollectionsViewModel_Factory(savedStateHandleProvider, groupSerialsPageSourceProvider, getSerialListByCollectionUseCaseProvider, getSerialGroupsUseCaseProvider, getRowCollectionUseCaseProvider, googleAnalyticUseCaseProvider);
  }

  /**
   * Unlike the other parameters, the second one stays a Provider rather than a resolved value. A
   * caller building the ViewModel directly must pass a Provider of GroupSerialsPageSource, and the
   * arguments must follow the constructor's order.
   */
  public static CollectionsViewModel newInstance(SavedStateHandle savedStateHandle,
      Provider<GroupSerialsPageSource> groupSerialsPageSource,
      GetSerialListByCollectionUseCase getSerialListByCollectionUseCase,
      GetSerialGroupsUseCase getSerialGroupsUseCase,
      GetRowCollectionUseCase getRowCollectionUseCase,
      GoogleAnalyticUseCase googleAnalyticUseCase) {
    return new CollectionsViewModel(savedStateHandle, groupSerialsPageSource, getSerialListByCollectionUseCase, getSerialGroupsUseCase, getRowCollectionUseCase, googleAnalyticUseCase);
  }
}
