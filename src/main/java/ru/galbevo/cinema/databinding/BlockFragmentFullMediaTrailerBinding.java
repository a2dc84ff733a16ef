/*
 * Binds a trailer tile layout: a FrameLayout root holding a top-cropped poster image plus duration
 * and title texts. Both inflate overloads end in bind, which checks the three children in order
 * and throws, naming the first one that is absent. The root itself doubles as the
 * blockMediaTrailerLayout field, so that field and getRoot return the same object.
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

public final class BlockFragmentFullMediaTrailerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopCropImageView blockMediaTrailerIvPoster;

  /**
   * Always the same instance that getRoot returns; bind sets it from the root rather than from a
   * lookup.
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
    // The inflater itself never attaches, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.block_fragment_full_media_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFragmentFullMediaTrailerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.blockMediaTrailerIvPoster;
      TopCropImageView blockMediaTrailerIvPoster = ViewBindings.findChildViewById(rootView, id);
      if (blockMediaTrailerIvPoster == null) {
        break missingId;
      }

      // No lookup and no id update here: this field is the root itself, so it cannot be missing. A
      // root that is not a FrameLayout throws ClassCastException at this cast.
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

      // Reached only when the poster, duration and title were all found. The root is passed twice,
      // once as rootView and once as the layout field.
      return new BlockFragmentFullMediaTrailerBinding((FrameLayout) rootView,
          blockMediaTrailerIvPoster, blockMediaTrailerLayout, blockMediaTrailerTvDuration,
          blockMediaTrailerTvTitle);
    }
    // id is the one set just before the failed lookup, so the message names the first absent
    // child; for example, a missing title with poster and duration present yields the resource
    // name of blockMediaTrailerTvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
