/*
 * Binds the horizontal_layout_cell layout: a FrameLayout root with a required ImageView and a
 * required TextView. The inflate overloads inflate the layout detached, add the root to the parent
 * when asked, and delegate to bind. bind looks up the two children in order and throws a
 * NullPointerException naming the first missing id.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class HorizontalLayoutCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView horLayoutImage;

  @NonNull
  public final TextView horLayoutImagesCount;

  private HorizontalLayoutCellBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView horLayoutImage, @NonNull TextView horLayoutImagesCount) {
    this.rootView = rootView;
    this.horLayoutImage = horLayoutImage;
    this.horLayoutImagesCount = horLayoutImagesCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLayoutCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLayoutCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, so the result is the cell root itself; parent only provides
    // layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.horizontal_layout_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLayoutCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Order matters for the error: if both children are absent, the message names
      // horLayoutImage.
      id = R.id.horLayoutImage;
      ImageView horLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (horLayoutImage == null) {
        break missingId;
      }

      id = R.id.horLayoutImagesCount;
      TextView horLayoutImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (horLayoutImagesCount == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new HorizontalLayoutCellBinding((FrameLayout) rootView, horLayoutImage,
          horLayoutImagesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
