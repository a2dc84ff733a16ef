/*
 * Declares the call through which a component injects NewsFragment's dependencies.
 */
package ru.galbevo.tablet.ui.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
