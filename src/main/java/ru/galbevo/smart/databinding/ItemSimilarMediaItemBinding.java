/*
 * Binds item_similar_media_item, whose FrameLayout root holds a poster and a title. inflate builds
 * the view tree and bind fetches the two children by id, failing with a NullPointerException
 * naming the first missing id. The root is exposed both by getRoot and as itemSimilarMediaLayout,
 * which are the same object.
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
    // Inflates with attachToRoot false and adds the view afterwards, so when attachToParent is
    // true a non-null parent is required.
    View root = inflater.inflate(R.layout.item_similar_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarMediaItemBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup sets id first, so breaking out of this block leaves the id of the view that
      // was not found; lookups stop at the first miss, poster before title.
      missingId: {
        // The root itself is the layout field; a root that is not a FrameLayout throws
        // ClassCastException here.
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
      // getResourceName turns the numeric id into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
