/*
 * Wraps the favorites-save prompt layout, whose root is a NestedScrollView, exposing its two
 * buttons saveFavorites and doNotSaveFavorites. bind looks both up by id and rejects a tree
 * lacking either, and the inflate overloads feed it freshly inflated views.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentProfileSaveFavoritesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button doNotSaveFavorites;

  @NonNull
  public final Button saveFavorites;

  private FragmentProfileSaveFavoritesBinding(@NonNull NestedScrollView rootView,
      @NonNull Button doNotSaveFavorites, @NonNull Button saveFavorites) {
    this.rootView = rootView;
    this.doNotSaveFavorites = doNotSaveFavorites;
    this.saveFavorites = saveFavorites;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The narrower return type than View lets callers use scrolling methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentProfileSaveFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSaveFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so bind receives this layout's root; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_save_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSaveFavoritesBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    // doNotSaveFavorites is checked first, so when both buttons are missing it is the one named in
    // the exception.
    missingId: {
      id = R.id.doNotSaveFavorites;
      Button doNotSaveFavorites = ViewBindings.findChildViewById(rootView, id);
      if (doNotSaveFavorites == null) {
        break missingId;
      }

      id = R.id.saveFavorites;
      Button saveFavorites = ViewBindings.findChildViewById(rootView, id);
      if (saveFavorites == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; any other root throws
      // ClassCastException.
      return new FragmentProfileSaveFavoritesBinding((NestedScrollView) rootView, doNotSaveFavorites,
          saveFavorites);
    }
    // The exception carries the resource name of the missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
