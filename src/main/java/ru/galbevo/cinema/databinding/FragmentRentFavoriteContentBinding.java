/*
 * View binding for the favourite-content list screen resolves two views under a FrameLayout root:
 * a RecyclerView for the items and a LinearLayout shown as the empty state. inflate creates the
 * tree and passes it to bind, and bind throws as soon as either view is missing, so any instance
 * it returns holds both.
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

/**
 * Holds final references only; callers decide which of the two views is visible.
 */
public final class FragmentRentFavoriteContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout favoriteContentEmptyView;

  @NonNull
  public final RecyclerView favoriteContentRecyclerView;

  /**
   * Private; only bind calls it, and only once both lookups have succeeded.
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
    // Attachment is left to the addView below so bind receives the inflated root and not the
    // parent; attachToParent set to true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rent_favorite_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentFavoriteContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    // The empty view is checked before the list, so if both are missing the error names the empty
    // view.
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

      // Needs a FrameLayout root; any other root type fails the cast with ClassCastException.
      return new FragmentRentFavoriteContentBinding((FrameLayout) rootView,
          favoriteContentEmptyView, favoriteContentRecyclerView);
    }
    // The id is turned into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
