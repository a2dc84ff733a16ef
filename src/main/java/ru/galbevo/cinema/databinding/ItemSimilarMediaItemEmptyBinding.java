/*
 * Inflates the item_similar_media_item_empty layout, whose only bound view is its root
 * FrameLayout. Both inflate overloads delegate to bind, which needs no child lookups, so apart
 * from a null root or a root of another type it cannot fail. rootView and
 * itemSimilarMediaEmptyLayout always refer to the same object.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.cinema.R;

public final class ItemSimilarMediaItemEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemSimilarMediaEmptyLayout;

  private ItemSimilarMediaItemEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemSimilarMediaEmptyLayout) {
    this.rootView = rootView;
    this.itemSimilarMediaEmptyLayout = itemSimilarMediaEmptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarMediaItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarMediaItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the inflated item rather than the parent;
    // attaching is done by hand below, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_similar_media_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarMediaItemEmptyBinding bind(@NonNull View rootView) {
    // This explicit check gives a clear NullPointerException for a null root, since the cast below
    // would pass a null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout itemSimilarMediaEmptyLayout = (FrameLayout) rootView;
    return new ItemSimilarMediaItemEmptyBinding((FrameLayout) rootView, itemSimilarMediaEmptyLayout);
  }
}
