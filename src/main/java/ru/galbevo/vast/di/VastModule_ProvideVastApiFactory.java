/*
 * Adapts VastModule's VastApi method to Dagger's Factory: get() and the static proxy both call the
 * module each time, so each call may yield a new VastApi, and both reject null.
 */
package ru.galbevo.vast.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galbevo.vast.api.VastApi;

public final class VastModule_ProvideVastApiFactory implements Factory<VastApi> {
  private final VastModule module;

  public VastModule_ProvideVastApiFactory(VastModule module) {
    this.module = module;
  }

  @Override
  public VastApi get() {
    return Preconditions.checkNotNull(
        module.provideVastApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VastModule_ProvideVastApiFactory create(VastModule module) {
    return new VastModule_ProvideVastApiFactory(module);
  }

  /**
   * DaggerVastComponent uses this static form to build the VastApi it then hands to the presenter
   * factory.
   */
  public static VastApi proxyProvideVastApi(VastModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVastApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
