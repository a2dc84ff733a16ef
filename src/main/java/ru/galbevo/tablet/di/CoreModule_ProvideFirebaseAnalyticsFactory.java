/*
 * Supplies CoreModule's FirebaseAnalytics to Dagger through one shared, stateless factory
 * instance. Each get() asks the module again, and a null result is rejected by
 * checkNotNullFromProvides.
 */
package ru.galbevo.tablet.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics();
  }

  public static CoreModule_ProvideFirebaseAnalyticsFactory create() {
    // The holder class is initialized only on first access, so the single instance is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalytics provideFirebaseAnalytics() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideFirebaseAnalytics());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideFirebaseAnalyticsFactory INSTANCE = new CoreModule_ProvideFirebaseAnalyticsFactory();
  }
}
