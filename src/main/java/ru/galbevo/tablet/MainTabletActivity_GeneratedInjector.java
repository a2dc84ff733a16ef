/*
 * Declares the one method that injects a MainTabletActivity's dependencies.
 */
package ru.galbevo.tablet;

public interface MainTabletActivity_GeneratedInjector {
  void injectMainTabletActivity(MainTabletActivity mainTabletActivity);
}
