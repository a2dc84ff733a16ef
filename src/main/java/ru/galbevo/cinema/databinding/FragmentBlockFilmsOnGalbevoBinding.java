/*
 * Gives typed access to the two children of the fragment_block_films_on_galbevo layout and to its
 * FrameLayout root. inflate builds the tree from the layout resource and passes the root to bind.
 * bind checks for the progress bar first and then the GalbevoMediaLayout, throwing on the first
 * one it cannot find.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeedFull.galbevoMedia.GalbevoMediaLayout;

/**
 * Holds fragment_block_films_on_galbevo: a progress bar and a GalbevoMediaLayout. Both are
 * required.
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
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockFilmsOnGalbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout root that bind expects. A
    // passed parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_block_films_on_galbevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockFilmsOnGalbevoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. When both views are missing, the break
    // happens at the progress bar, so the message names blockFilmsOnGalbevoProgress.
    missingId: {
      id = R.id.blockFilmsOnGalbevoProgress;
      ProgressBar blockFilmsOnGalbevoProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockFilmsOnGalbevoProgress == null) {
        break missingId;
      }

      id = R.id.blockFilmsOnGalbevoView;
      GalbevoMediaLayout blockFilmsOnGalbevoView = ViewBindings.findChildViewById(rootView, id);
      if (blockFilmsOnGalbevoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentBlockFilmsOnGalbevoBinding((FrameLayout) rootView,
          blockFilmsOnGalbevoProgress, blockFilmsOnGalbevoView);
    }
    // getResourceName converts the failing int ID into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
