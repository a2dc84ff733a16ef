/*
 * Adapts VastModule's presenter method to Dagger's Factory. get() pulls a VastApi from its
 * provider and asks the module for a presenter, while the static proxy takes a VastApi directly;
 * both reject a null result.
 */
package ru.galbevo.vast.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galbevo.vast.VastContract;
import ru.galbevo.vast.api.VastApi;

public final class VastModule_ProvidePresenterFactory implements Factory<VastContract.Presenter> {
  private final VastModule module;

  private final Provider<VastApi> vastApiProvider;

  public VastModule_ProvidePresenterFactory(
      VastModule module, Provider<VastApi> vastApiProvider) {
    this.module = module;
    this.vastApiProvider = vastApiProvider;
  }

  @Override
  public VastContract.Presenter get() {
    // The module method may not return null; checkNotNull fails fast with this message instead of
    // letting null reach the fragment.
    return Preconditions.checkNotNull(
        module.providePresenter(vastApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VastModule_ProvidePresenterFactory create(VastModule module, Provider<VastApi> vastApiProvider) {
    return new VastModule_ProvidePresenterFactory(module, vastApiProvider);
  }

  /**
   * DaggerVastComponent calls this static path with a VastApi it has just built, so no provider or
   * factory object is needed.
   */
  public static VastContract.Presenter proxyProvidePresenter(VastModule instance, VastApi vastApi) {
    return Preconditions.checkNotNull(
        instance.providePresenter(vastApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
