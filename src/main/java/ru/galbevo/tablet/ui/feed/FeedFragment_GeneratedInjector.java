/*
 * Declares the call through which a component injects FeedFragment's dependencies.
 */
package ru.galbevo.tablet.ui.feed;

public interface FeedFragment_GeneratedInjector {
  void injectFeedFragment(FeedFragment feedFragment);
}
