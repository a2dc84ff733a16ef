/*
 * Hilt implements this interface to fill in the injected members of a CollectionsFragment.
 */
package ru.galbevo.tablet.ui.collections;

public interface CollectionsFragment_GeneratedInjector {
  void injectCollectionsFragment(CollectionsFragment collectionsFragment);
}
