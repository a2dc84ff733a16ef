/*
 * Holds references to a full gallery item: a FrameLayout root and the poster image inside it. Both
 * inflate overloads hand the inflated view to bind. bind requires the poster as a descendant of
 * the root and otherwise throws with the poster's resource name.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class ItemNewsfeedFullGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root that getRoot returns, kept under its own name.
   */
  @NonNull
  public final FrameLayout newsfeedFullGalleryItemLayout;

  @NonNull
  public final ImageView newsfeedFullGalleryItemPoster;

  private ItemNewsfeedFullGalleryItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout newsfeedFullGalleryItemLayout,
      @NonNull ImageView newsfeedFullGalleryItemPoster) {
    this.rootView = rootView;
    this.newsfeedFullGalleryItemLayout = newsfeedFullGalleryItemLayout;
    this.newsfeedFullGalleryItemPoster = newsfeedFullGalleryItemPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedFullGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsfeedFullGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newsfeed_full_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsfeedFullGalleryItemBinding bind(@NonNull View rootView) {
    // Declared before the block so the code after it can read the id of the failed lookup. Java
    // accepts this because the only break comes after id is assigned.
    int id;
    missingId: {
      // The root itself is this layout, so it is cast rather than searched for. A root that is not
      // a FrameLayout throws ClassCastException before any lookup.
      FrameLayout newsfeedFullGalleryItemLayout = (FrameLayout) rootView;

      id = R.id.newsfeedFullGalleryItemPoster;
      ImageView newsfeedFullGalleryItemPoster = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullGalleryItemPoster == null) {
        break missingId;
      }

      return new ItemNewsfeedFullGalleryItemBinding((FrameLayout) rootView,
          newsfeedFullGalleryItemLayout, newsfeedFullGalleryItemPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
