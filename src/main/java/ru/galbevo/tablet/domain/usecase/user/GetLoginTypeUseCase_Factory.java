/*
 * Creates GetLoginTypeUseCase objects, which need no dependencies. create() hands out one shared
 * factory, but each get() still builds a new use case.
 */
package ru.galbevo.tablet.domain.usecase.user;

import dagger.internal.Factory;

public final class GetLoginTypeUseCase_Factory implements Factory<GetLoginTypeUseCase> {
  @Override
  public GetLoginTypeUseCase get() {
    return newInstance();
  }

  public static GetLoginTypeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetLoginTypeUseCase newInstance() {
    return new GetLoginTypeUseCase();
  }

  /**
   * The JVM initialises this holder class only once, on the first call to create(), so the single
   * factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final GetLoginTypeUseCase_Factory INSTANCE = new GetLoginTypeUseCase_Factory();
  }
}
