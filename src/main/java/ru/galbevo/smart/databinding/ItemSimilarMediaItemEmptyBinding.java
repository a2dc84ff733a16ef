/*
 * Binds item_similar_media_item_empty, whose only bound view is its FrameLayout root, so getRoot
 * and itemSimilarMediaEmptyLayout return the same object. No children are looked up, so bind needs
 * nothing but a FrameLayout root.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.smart.R;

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
    // parent supplies layout parameters only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_similar_media_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarMediaItemEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    FrameLayout itemSimilarMediaEmptyLayout = (FrameLayout) rootView;

    return new ItemSimilarMediaItemEmptyBinding((FrameLayout) rootView, itemSimilarMediaEmptyLayout
        );
  }
}
