/*
 * Creates a new UserManager on every get() call, taking a Context from the supplied provider at
 * that moment, not when the factory is built.
 */
package ru.galbevo.common.models.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<Context> contextProvider;

  public UserManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserManager get() {
    return new UserManager(contextProvider.get());
  }

  public static UserManager_Factory create(Provider<Context> contextProvider) {
    return new UserManager_Factory(contextProvider);
  }
}
