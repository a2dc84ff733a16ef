/*
 * Supplies ResourceUtil objects to Dagger: each get() reads a Context from the provider and builds
 * a new ResourceUtil, and newInstance serves callers that already hold a Context.
 */
package ru.galbevo.tablet.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceUtil_Factory implements Factory<ResourceUtil> {
  private final Provider<Context> contextProvider;

  public ResourceUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceUtil get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceUtil_Factory create(Provider<Context> contextProvider) {
    return new ResourceUtil_Factory(contextProvider);
  }

  public static ResourceUtil newInstance(Context context) {
    return new ResourceUtil(context);
  }
}
