/*
 * Binds the collections_fragment layout, which exposes no child views. Only the FrameLayout root
 * is kept; bind checks it for null and casts it.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.galbevo.tablet.R;

public final class CollectionsFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  private CollectionsFragmentBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CollectionsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CollectionsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Any parent given here only supplies layout params. Attaching happens separately, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.collections_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CollectionsFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, this cast throws ClassCastException.
    return new CollectionsFragmentBinding((FrameLayout) rootView);
  }
}
