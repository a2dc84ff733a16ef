/*
 * Binds the fragment_rent_favorite_content layout, a FrameLayout root holding a RecyclerView and a
 * LinearLayout named as its empty view. Both inflate overloads delegate to bind. bind requires
 * both children and otherwise throws with the missing id's resource name.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class FragmentRentFavoriteContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout favoriteContentEmptyView;

  @NonNull
  public final RecyclerView favoriteContentRecyclerView;

  /**
   * Receives views already resolved by bind(). Private access keeps construction on that checked
   * path.
   */
  private FragmentRentFavoriteContentBinding(@NonNull FrameLayout rootView,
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
  public static FragmentRentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching is a separate addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rent_favorite_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentFavoriteContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty view is checked first, so when both ids are missing the error names
      // favoriteContentEmptyView.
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

      // FrameLayout cast: a layout with another root class fails here with ClassCastException.
      return new FragmentRentFavoriteContentBinding((FrameLayout) rootView, favoriteContentEmptyView,
          favoriteContentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
