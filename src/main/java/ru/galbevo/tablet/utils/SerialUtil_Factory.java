/*
 * Supplies SerialUtil objects to Dagger: each get() asks the provider for a ResourceUtil and wraps
 * it in a new SerialUtil, and newInstance serves callers that already hold one.
 */
package ru.galbevo.tablet.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerialUtil_Factory implements Factory<SerialUtil> {
  private final Provider<ResourceUtil> resourceUtilProvider;

  public SerialUtil_Factory(Provider<ResourceUtil> resourceUtilProvider) {
    this.resourceUtilProvider = resourceUtilProvider;
  }

  @Override
  public SerialUtil get() {
    return newInstance(resourceUtilProvider.get());
  }

  public static SerialUtil_Factory create(Provider<ResourceUtil> resourceUtilProvider) {
    return new SerialUtil_Factory(resourceUtilProvider);
  }

  public static SerialUtil newInstance(ResourceUtil resourceUtil) {
    return new SerialUtil(resourceUtil);
  }
}
