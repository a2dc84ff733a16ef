/*
 * Inflates or wraps the fragment_favorite_person layout and holds typed references to its
 * LinearLayout root and two required children. Both inflate overloads end in bind. bind looks up
 * each child by id beneath the given root and throws a NullPointerException naming the first id it
 * cannot find, so a built instance has every field set.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentFavoritePersonBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout without a check, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout favoritePersonEmptyView;

  @NonNull
  public final RecyclerView favoritePersonRecyclerView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentFavoritePersonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout favoritePersonEmptyView,
      @NonNull RecyclerView favoritePersonRecyclerView) {
    this.rootView = rootView;
    this.favoritePersonEmptyView = favoritePersonEmptyView;
    this.favoritePersonRecyclerView = favoritePersonRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the root is added by hand afterwards when
    // asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritePersonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block. Control reaches the code
    // after the block only when some view was missing.
    missingId: {
      LinearLayout favoritePersonEmptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.favoritePersonEmptyView);
      if (favoritePersonEmptyView == null) {
        id = R.id.favoritePersonEmptyView;
        break missingId;
      }

      RecyclerView favoritePersonRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.favoritePersonRecyclerView);
      if (favoritePersonRecyclerView == null) {
        id = R.id.favoritePersonRecyclerView;
        break missingId;
      }

      return new FragmentFavoritePersonBinding((LinearLayout) rootView, favoritePersonEmptyView,
          favoritePersonRecyclerView);
    }
    // Turns the numeric id into its full resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
