/*
 * Binds the horizontal_layout_cell layout: a FrameLayout root holding an ImageView and a TextView.
 * Both inflate overloads inflate the layout detached, attach it only on request, and pass it to
 * bind. bind finds the two children in order and builds the binding, or throws a
 * NullPointerException naming the first id that is missing.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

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
    View root = inflater.inflate(R.layout.horizontal_layout_cell, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLayoutCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id first, so if horLayoutImage is found but horLayoutImagesCount is not,
    // the block is left with id equal to R.id.horLayoutImagesCount. If horLayoutImage itself is
    // missing, the second lookup never runs.
    missingId: {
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

      // Reached only when both children were found; the root cast throws ClassCastException if the
      // view is not a FrameLayout.
      return new HorizontalLayoutCellBinding((FrameLayout) rootView, horLayoutImage,
          horLayoutImagesCount);
    }
    // The int id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
