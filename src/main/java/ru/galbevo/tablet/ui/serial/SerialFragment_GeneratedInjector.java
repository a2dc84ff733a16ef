/*
 * Declares the method through which Dagger injects dependencies into a SerialFragment.
 */
package ru.galbevo.tablet.ui.serial;

public interface SerialFragment_GeneratedInjector {
  void injectSerialFragment(SerialFragment serialFragment);
}
