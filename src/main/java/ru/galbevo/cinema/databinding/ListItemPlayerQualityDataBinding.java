/*
 * Binds the list_item_player_quality_data layout, a FrameLayout holding quality and size
 * TextViews, to typed fields. inflate builds the tree and delegates to bind, which finds both
 * TextViews by id and reuses the root as videoQualityContainer. Lookup stops at the first missing
 * id and throws with its full resource name.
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

public final class ListItemPlayerQualityDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoQuality;

  /**
   * Set from the root itself, so it and getRoot() always refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout videoQualityContainer;

  @NonNull
  public final TextView videoSize;

  private ListItemPlayerQualityDataBinding(@NonNull FrameLayout rootView,
      @NonNull TextView videoQuality, @NonNull FrameLayout videoQualityContainer,
      @NonNull TextView videoSize) {
    this.rootView = rootView;
    this.videoQuality = videoQuality;
    this.videoQualityContainer = videoQualityContainer;
    this.videoSize = videoSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerQualityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerQualityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_player_quality_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerQualityDataBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.video_quality;
      TextView videoQuality = ViewBindings.findChildViewById(rootView, id);
      if (videoQuality == null) {
        break missingId;
      }

      // Cast before the video_size lookup, so a non-FrameLayout root throws ClassCastException
      // here even when video_size is absent.
      FrameLayout videoQualityContainer = (FrameLayout) rootView;

      id = R.id.video_size;
      TextView videoSize = ViewBindings.findChildViewById(rootView, id);
      if (videoSize == null) {
        break missingId;
      }

      return new ListItemPlayerQualityDataBinding((FrameLayout) rootView, videoQuality,
          videoQualityContainer, videoSize);
    }
    // id still holds the failed lookup, for example video_size when only the size view is missing,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
