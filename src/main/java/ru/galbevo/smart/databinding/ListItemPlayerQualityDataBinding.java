/*
 * Binds the views of the list_item_player_quality_data layout to typed fields. The layout's root
 * is a FrameLayout. Both inflate overloads inflate the layout detached and then call bind, which
 * finds the two TextViews by id and throws if either is absent. The container field and the root
 * are the same FrameLayout object.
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

public final class ListItemPlayerQualityDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoQuality;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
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
    // With attachToRoot false, a non-null parent still supplies layout params, and the view is
    // added below only when asked. If attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_player_quality_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerQualityDataBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the first id not found. For example,
    // it holds video_size when only video_quality exists.
    int id;
    missingId: {
      id = R.id.video_quality;
      TextView videoQuality = ViewBindings.findChildViewById(rootView, id);
      if (videoQuality == null) {
        break missingId;
      }

      FrameLayout videoQualityContainer = (FrameLayout) rootView;

      id = R.id.video_size;
      TextView videoSize = ViewBindings.findChildViewById(rootView, id);
      if (videoSize == null) {
        break missingId;
      }

      return new ListItemPlayerQualityDataBinding((FrameLayout) rootView, videoQuality,
          videoQualityContainer, videoSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
