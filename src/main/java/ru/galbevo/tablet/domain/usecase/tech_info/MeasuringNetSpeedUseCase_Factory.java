/*
 * Supplies dependency-free MeasuringNetSpeedUseCase objects through one shared, lazily created
 * factory.
 */
package ru.galbevo.tablet.domain.usecase.tech_info;

import dagger.internal.Factory;

public final class MeasuringNetSpeedUseCase_Factory implements Factory<MeasuringNetSpeedUseCase> {
  @Override
  public MeasuringNetSpeedUseCase get() {
    return newInstance();
  }

  public static MeasuringNetSpeedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeasuringNetSpeedUseCase newInstance() {
    return new MeasuringNetSpeedUseCase();
  }

  /**
   * INSTANCE is built on the first call to create, and the JVM's class initialization prevents it
   * from being created twice.
   */
  private static final class InstanceHolder {
    private static final MeasuringNetSpeedUseCase_Factory INSTANCE = new MeasuringNetSpeedUseCase_Factory();
  }
}
