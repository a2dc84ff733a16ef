/*
 * Binds the fragment_single_block_seasons layout: one recycler view looked up by id, plus the
 * FrameLayout root exposed a second time as newsfeedFullFilmSerialSeasonsContainer. bind is the
 * only path to an instance, and it throws a NullPointerException naming the recycler's id when
 * that view is absent.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentSingleBlockSeasonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView newsfeedFullFilmSeasonsView;

  /**
   * This is the same object as rootView and getRoot(): it is the root itself, not a child found by
   * id.
   */
  @NonNull
  public final FrameLayout newsfeedFullFilmSerialSeasonsContainer;

  private FragmentSingleBlockSeasonsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView newsfeedFullFilmSeasonsView,
      @NonNull FrameLayout newsfeedFullFilmSerialSeasonsContainer) {
    this.rootView = rootView;
    this.newsfeedFullFilmSeasonsView = newsfeedFullFilmSeasonsView;
    this.newsfeedFullFilmSerialSeasonsContainer = newsfeedFullFilmSerialSeasonsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleBlockSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleBlockSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_block_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleBlockSeasonsBinding bind(@NonNull View rootView) {
    // Only one lookup can fail, so whenever the throw is reached id equals
    // R.id.newsfeedFullFilmSeasonsView. It is reported as a name ending in
    // :id/newsfeedFullFilmSeasonsView.
    int id;
    missingId: {
      id = R.id.newsfeedFullFilmSeasonsView;
      RecyclerView newsfeedFullFilmSeasonsView = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullFilmSeasonsView == null) {
        break missingId;
      }

      // No lookup happens here: the container is the root cast to FrameLayout, so a root of any
      // other type throws ClassCastException.
      FrameLayout newsfeedFullFilmSerialSeasonsContainer = (FrameLayout) rootView;

      return new FragmentSingleBlockSeasonsBinding((FrameLayout) rootView,
          newsfeedFullFilmSeasonsView, newsfeedFullFilmSerialSeasonsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
