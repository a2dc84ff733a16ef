/*
 * Fills the presenter field of a VastFragment that already exists. injectMembers asks the provider
 * for a presenter on every call, while the static injectPresenter takes one already built, which
 * lets a component inject without holding a provider.
 */
package ru.galbevo.vast;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VastFragment_MembersInjector implements MembersInjector<VastFragment> {
  private final Provider<VastContract.Presenter> presenterProvider;

  public VastFragment_MembersInjector(Provider<VastContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VastFragment> create(
      Provider<VastContract.Presenter> presenterProvider) {
    return new VastFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VastFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VastFragment instance, VastContract.Presenter presenter) {
    // Direct assignment works only while the fragment's presenter field is not private.
    instance.presenter = presenter;
  }
}
