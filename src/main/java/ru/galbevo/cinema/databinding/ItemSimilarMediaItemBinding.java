/*
 * Inflates the item_similar_media_item layout and keeps typed references to its root frame, poster
 * image and title text. Both inflate overloads funnel into bind, which looks up each required
 * child by ID and fails fast if one is absent. The root frame and itemSimilarMediaLayout end up as
 * the same object, because the layout's root view is itself that frame.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.TopCropImageView;

public final class ItemSimilarMediaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemSimilarMediaLayout;

  @NonNull
  public final TopCropImageView itemSimilarMediaPoster;

  @NonNull
  public final TextView itemSimilarMediaTitle;

  private ItemSimilarMediaItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemSimilarMediaLayout,
      @NonNull TopCropImageView itemSimilarMediaPoster,
      @NonNull TextView itemSimilarMediaTitle) {
    this.rootView = rootView;
    this.itemSimilarMediaLayout = itemSimilarMediaLayout;
    this.itemSimilarMediaPoster = itemSimilarMediaPoster;
    this.itemSimilarMediaTitle = itemSimilarMediaTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attachToRoot stays false so inflate
    // returns the item view itself rather than the parent, which is what bind needs. With
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_similar_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labelled block to the throw below, with id still holding
    // the ID that failed; for example, if the poster is found but the title is not, id is
    // R.id.itemSimilarMediaTitle and the message names that resource.
    missingId: {
      // The root must be a FrameLayout, otherwise this cast throws ClassCastException before any
      // child lookup.
      FrameLayout itemSimilarMediaLayout = (FrameLayout) rootView;

      id = R.id.itemSimilarMediaPoster;
      TopCropImageView itemSimilarMediaPoster = ViewBindings.findChildViewById(rootView, id);
      if (itemSimilarMediaPoster == null) {
        break missingId;
      }

      id = R.id.itemSimilarMediaTitle;
      TextView itemSimilarMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSimilarMediaTitle == null) {
        break missingId;
      }

      return new ItemSimilarMediaItemBinding((FrameLayout) rootView, itemSimilarMediaLayout,
          itemSimilarMediaPoster, itemSimilarMediaTitle);
    }
    // Turns the numeric ID into its resource name, so the exception names the view that is missing
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
