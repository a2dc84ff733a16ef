/*
 * Supplies GroupSerialsPageSource objects to Dagger. Each get() resolves a GetSerialGroupsUseCase
 * from the stored provider and builds a new page source around it, so two calls never share a
 * source. create() wraps a provider, and newInstance() builds a source straight from a use case.
 */
package ru.galbevo.tablet.ui.collections.paging;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.serial.GetSerialGroupsUseCase;

public final class GroupSerialsPageSource_Factory implements Factory<GroupSerialsPageSource> {
  private final Provider<GetSerialGroupsUseCase> getSerialGroupsUseCaseProvider;

  public GroupSerialsPageSource_Factory(
      Provider<GetSerialGroupsUseCase> getSerialGroupsUseCaseProvider) {
    this.getSerialGroupsUseCaseProvider = getSerialGroupsUseCaseProvider;
  }

  @Override
  public GroupSerialsPageSource get() {
    return newInstance(getSerialGroupsUseCaseProvider.get());
  }

  public static GroupSerialsPageSource_Factory create(
      Provider<GetSerialGroupsUseCase> getSerialGroupsUseCaseProvider) {
    return new GroupSerialsPageSource_Factory(getSerialGroupsUseCaseProvider);
  }

  public static GroupSerialsPageSource newInstance(GetSerialGroupsUseCase getSerialGroupsUseCase) {
    return new GroupSerialsPageSource(getSerialGroupsUseCase);
  }
}
