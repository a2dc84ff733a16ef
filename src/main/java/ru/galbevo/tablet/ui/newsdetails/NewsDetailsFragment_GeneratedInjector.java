/*
 * Declares the hook through which the injection component fills a NewsDetailsFragment's injected
 * members.
 */
package ru.galbevo.tablet.ui.newsdetails;

public interface NewsDetailsFragment_GeneratedInjector {
  void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment);
}
