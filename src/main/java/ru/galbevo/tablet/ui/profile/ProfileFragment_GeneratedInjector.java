/*
 * Declares the one method a component implements to inject dependencies into a ProfileFragment.
 */
package ru.galbevo.tablet.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
