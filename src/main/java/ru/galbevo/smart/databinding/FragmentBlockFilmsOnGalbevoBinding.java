/*
 * inflate builds the layout and passes the tree to bind, which looks up the progress bar and then
 * the media view among the root's descendants. bind returns only when both are found. Otherwise it
 * throws NullPointerException carrying the resource name of the first ID that came back null. The
 * binding holds references only and does not start or show any loading itself.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.newsfeedFull.galbevoMedia.GalbevoMediaLayout;

/**
 * Binding for fragment_block_films_on_galbevo: a FrameLayout root with a ProgressBar and a
 * GalbevoMediaLayout, both required.
 */
public final class FragmentBlockFilmsOnGalbevoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar blockFilmsOnGalbevoProgress;

  @NonNull
  public final GalbevoMediaLayout blockFilmsOnGalbevoView;

  private FragmentBlockFilmsOnGalbevoBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar blockFilmsOnGalbevoProgress,
      @NonNull GalbevoMediaLayout blockFilmsOnGalbevoView) {
    this.rootView = rootView;
    this.blockFilmsOnGalbevoProgress = blockFilmsOnGalbevoProgress;
    this.blockFilmsOnGalbevoView = blockFilmsOnGalbevoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockFilmsOnGalbevoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockFilmsOnGalbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attachment is a separate addView so bind
    // receives the new FrameLayout root, and a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_block_films_on_galbevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockFilmsOnGalbevoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is searched first. If both views are missing, the error names
      // blockFilmsOnGalbevoProgress and the media view is never looked up.
      id = R.id.blockFilmsOnGalbevoProgress;
      ProgressBar blockFilmsOnGalbevoProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockFilmsOnGalbevoProgress == null) {
        break missingId;
      }

      id = R.id.blockFilmsOnGalbevoView;
      // The lookup is typed to GalbevoMediaLayout. A view of another class under this ID throws
      // ClassCastException here rather than the missing-view error.
      GalbevoMediaLayout blockFilmsOnGalbevoView = ViewBindings.findChildViewById(rootView, id);
      if (blockFilmsOnGalbevoView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout here throws ClassCastException if the layout's top element
      // is another type, even with both children present.
      return new FragmentBlockFilmsOnGalbevoBinding((FrameLayout) rootView,
          blockFilmsOnGalbevoProgress, blockFilmsOnGalbevoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
