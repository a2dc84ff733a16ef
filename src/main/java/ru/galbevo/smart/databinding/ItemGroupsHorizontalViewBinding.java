/*
 * Holds typed references to the views of one horizontal group item: a FrameLayout root containing
 * a top-cropped background image and a title text. Both inflate overloads end in bind, and bind
 * can also take a view that was inflated elsewhere. bind finds the children under the root and
 * builds the holder. The fields never change after construction.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.TopCropImageView;

public final class ItemGroupsHorizontalViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopCropImageView itemGroupsHorizontalBg;

  /**
   * Refers to the root itself rather than to a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout itemGroupsHorizontalLayout;

  @NonNull
  public final TextView itemGroupsHorizontalTitle;

  private ItemGroupsHorizontalViewBinding(@NonNull FrameLayout rootView,
      @NonNull TopCropImageView itemGroupsHorizontalBg,
      @NonNull FrameLayout itemGroupsHorizontalLayout,
      @NonNull TextView itemGroupsHorizontalTitle) {
    this.rootView = rootView;
    this.itemGroupsHorizontalBg = itemGroupsHorizontalBg;
    this.itemGroupsHorizontalLayout = itemGroupsHorizontalLayout;
    this.itemGroupsHorizontalTitle = itemGroupsHorizontalTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the new root layout params that fit that parent, while attaching is
    // done by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_groups_horizontal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsHorizontalViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block with id still set to the view just sought, so the
    // message below names the first missing child.
    missingId: {
      id = R.id.itemGroupsHorizontalBg;
      TopCropImageView itemGroupsHorizontalBg = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupsHorizontalBg == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because findChildViewById searches only below the
      // root. A root of another class throws ClassCastException here.
      FrameLayout itemGroupsHorizontalLayout = (FrameLayout) rootView;

      id = R.id.itemGroupsHorizontalTitle;
      TextView itemGroupsHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupsHorizontalTitle == null) {
        break missingId;
      }

      return new ItemGroupsHorizontalViewBinding((FrameLayout) rootView, itemGroupsHorizontalBg,
          itemGroupsHorizontalLayout, itemGroupsHorizontalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
