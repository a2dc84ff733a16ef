/*
 * Declares the single method that injects dependencies into a given SerialsFragment.
 */
package ru.galbevo.tablet.ui.serials;

public interface SerialsFragment_GeneratedInjector {
  void injectSerialsFragment(SerialsFragment serialsFragment);
}
