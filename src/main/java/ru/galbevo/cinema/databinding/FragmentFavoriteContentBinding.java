/*
 * Gives typed access to the fragment_favorite_content layout: a FrameLayout root containing a
 * LinearLayout and a RecyclerView. inflate creates the views from the layout and passes the root
 * to bind. bind requires both children and otherwise throws, naming the missing ID.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentFavoriteContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout favoriteContentEmptyView;

  @NonNull
  public final RecyclerView favoriteContentRecyclerView;

  private FragmentFavoriteContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout favoriteContentEmptyView,
      @NonNull RecyclerView favoriteContentRecyclerView) {
    this.rootView = rootView;
    this.favoriteContentEmptyView = favoriteContentEmptyView;
    this.favoriteContentRecyclerView = favoriteContentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout's FrameLayout root. A non-null
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_favorite_content, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteContentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a missing favoriteContentEmptyView breaks with id at
    // R.id.favoriteContentEmptyView before the RecyclerView is searched.
    missingId: {
      id = R.id.favoriteContentEmptyView;
      LinearLayout favoriteContentEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContentEmptyView == null) {
        break missingId;
      }

      id = R.id.favoriteContentRecyclerView;
      RecyclerView favoriteContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContentRecyclerView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentFavoriteContentBinding((FrameLayout) rootView, favoriteContentEmptyView,
          favoriteContentRecyclerView);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
