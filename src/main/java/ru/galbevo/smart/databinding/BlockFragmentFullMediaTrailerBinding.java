/*
 * Wraps the trailer block layout: a FrameLayout root holding a poster image, a duration label and
 * a title label. inflate builds the tree from R.layout.block_fragment_full_media_trailer and
 * passes the root to bind. bind finds the three children by ID and throws on the first one absent.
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

public final class BlockFragmentFullMediaTrailerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopCropImageView blockMediaTrailerIvPoster;

  /**
   * Refers to the same object as rootView, so the layout root is exposed under this public name as
   * well.
   */
  @NonNull
  public final FrameLayout blockMediaTrailerLayout;

  @NonNull
  public final TextView blockMediaTrailerTvDuration;

  @NonNull
  public final TextView blockMediaTrailerTvTitle;

  private BlockFragmentFullMediaTrailerBinding(@NonNull FrameLayout rootView,
      @NonNull TopCropImageView blockMediaTrailerIvPoster,
      @NonNull FrameLayout blockMediaTrailerLayout, @NonNull TextView blockMediaTrailerTvDuration,
      @NonNull TextView blockMediaTrailerTvTitle) {
    this.rootView = rootView;
    this.blockMediaTrailerIvPoster = blockMediaTrailerIvPoster;
    this.blockMediaTrailerLayout = blockMediaTrailerLayout;
    this.blockMediaTrailerTvDuration = blockMediaTrailerTvDuration;
    this.blockMediaTrailerTvTitle = blockMediaTrailerTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFragmentFullMediaTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFragmentFullMediaTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root LayoutParams from the container while
    // still returning the layout root for bind.
    View root = inflater.inflate(R.layout.block_fragment_full_media_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFragmentFullMediaTrailerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockMediaTrailerIvPoster;
      // The poster's class in the layout must be TopCropImageView, or this assignment throws
      // ClassCastException.
      TopCropImageView blockMediaTrailerIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (blockMediaTrailerIvPoster == null) {
        break missingId;
      }

      // This view is the root itself, which findChildViewById does not search. It is therefore
      // taken by cast rather than lookup and needs no null check.
      FrameLayout blockMediaTrailerLayout = (FrameLayout) rootView;

      id = R.id.blockMediaTrailerTvDuration;
      TextView blockMediaTrailerTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (blockMediaTrailerTvDuration == null) {
        break missingId;
      }

      id = R.id.blockMediaTrailerTvTitle;
      TextView blockMediaTrailerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockMediaTrailerTvTitle == null) {
        break missingId;
      }

      return new BlockFragmentFullMediaTrailerBinding((FrameLayout) rootView,
          blockMediaTrailerIvPoster, blockMediaTrailerLayout, blockMediaTrailerTvDuration,
          blockMediaTrailerTvTitle);
    }
    // id names whichever of the poster, duration or title lookups failed; the root cast cannot end
    // up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
