/*
 * Wires a VastFragment to its presenter using a VastModule. A caller must call builder(), pass a
 * module through vastModule, then call build(); inject then builds a VastApi from the module,
 * passes it to the module's presenter method, and sets the result on the fragment.
 */
package ru.galbevo.vast.di;

import dagger.internal.Preconditions;

import ru.galbevo.vast.VastContract;
import ru.galbevo.vast.VastFragment;
import ru.galbevo.vast.VastFragment_MembersInjector;

public final class DaggerVastComponent implements VastComponent {
  private VastModule vastModule;

  private DaggerVastComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached, so every inject call makes a new VastApi and a new Presenter; two fragments
   * never share them.
   */
  private VastContract.Presenter getPresenter() {
    return VastModule_ProvidePresenterFactory.proxyProvidePresenter(
        vastModule, VastModule_ProvideVastApiFactory.proxyProvideVastApi(vastModule));
  }

  private void initialize(final Builder builder) {
    this.vastModule = builder.vastModule;
  }

  @Override
  public void inject(VastFragment vastFragment) {
    injectVastFragment(vastFragment);
  }

  private VastFragment injectVastFragment(VastFragment instance) {
    VastFragment_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private VastModule vastModule;

    private Builder() { }

    public VastComponent build() {
      // A missing module fails at build time with this message, not later inside inject.
      if (vastModule == null) {
        throw new IllegalStateException(VastModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVastComponent(this);
    }

    public Builder vastModule(VastModule vastModule) {
      this.vastModule = Preconditions.checkNotNull(vastModule);
      return this;
    }
  }
}
