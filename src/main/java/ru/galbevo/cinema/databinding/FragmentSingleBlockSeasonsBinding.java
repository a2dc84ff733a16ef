/*
 * Exposes the views of fragment_single_block_seasons: one RecyclerView found by ID and the root
 * FrameLayout, which is also offered under its container name. The inflate overloads build the
 * layout and pass its root to bind. bind checks the one required child and throws with its
 * resource name if it is absent.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentSingleBlockSeasonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView newsfeedFullFilmSeasonsView;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child.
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
    // Inflates unattached and attaches by hand below, so the returned view is this layout's root.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_single_block_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleBlockSeasonsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    missingId: {
      // This is the only lookup, so it is the only ID that can appear in the missing-view error.
      id = R.id.newsfeedFullFilmSeasonsView;
      RecyclerView newsfeedFullFilmSeasonsView = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullFilmSeasonsView == null) {
        break missingId;
      }

      // The root is not looked up; it serves as the container. A root that is not a FrameLayout
      // throws ClassCastException instead of the missing-view error.
      FrameLayout newsfeedFullFilmSerialSeasonsContainer = (FrameLayout) rootView;

      return new FragmentSingleBlockSeasonsBinding((FrameLayout) rootView,
          newsfeedFullFilmSeasonsView, newsfeedFullFilmSerialSeasonsContainer);
    }
    // The message gives the RecyclerView's full resource name, since that is the only view id can
    // hold here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
