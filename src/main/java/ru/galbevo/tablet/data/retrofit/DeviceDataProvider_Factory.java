/*
 * Creates DeviceDataProvider objects for Dagger by taking a UserManager from the held provider on
 * each get call and handing it to the constructor through newInstance.
 */
package ru.galbevo.tablet.data.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.common.models.auth.UserManager;

public final class DeviceDataProvider_Factory implements Factory<DeviceDataProvider> {
  private final Provider<UserManager> userManagerProvider;

  public DeviceDataProvider_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DeviceDataProvider get() {
    return newInstance(userManagerProvider.get());
  }

  public static DeviceDataProvider_Factory create(Provider<UserManager> userManagerProvider) {
    return new DeviceDataProvider_Factory(userManagerProvider);
  }

  /**
   * This static entry skips the provider, for callers that already hold a UserManager.
   */
  public static DeviceDataProvider newInstance(UserManager userManager) {
    return new DeviceDataProvider(userManager);
  }
}
