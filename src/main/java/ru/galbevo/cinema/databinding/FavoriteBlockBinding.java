/*
 * Binds the favorite_block layout, a ConstraintLayout root holding two TextViews, a RecyclerView
 * and an ImageView. Either inflate overload creates the view tree and passes it to bind. bind
 * checks the four children in declaration order and throws on the first absent one. The fields
 * stay fixed to the views found at bind time.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/** Generated layout wrapper for {@code R.layout.favorite_block}. */
public final class FavoriteBlockBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /** Backing widget with id {@code favorite_empty_view}. */
  @NonNull public final TextView favoriteEmptyView;

  /** Backing widget with id {@code favorite_serials_recycler_view}. */
  @NonNull public final RecyclerView favoriteSerialsRecyclerView;

  /** Backing widget with id {@code title}. */
  @NonNull public final TextView title;

  /** Backing widget with id {@code title_image}. */
  @NonNull public final ImageView titleImage;

  private FavoriteBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteEmptyView, @NonNull RecyclerView favoriteSerialsRecyclerView,
      @NonNull TextView title, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.favoriteEmptyView = favoriteEmptyView;
    this.favoriteSerialsRecyclerView = favoriteSerialsRecyclerView;
    this.title = title;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root. Adding to parent happens only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.favorite_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the layout children by the given inflated hierarchy, injects them and instantiates a binding object. */
  @NonNull
  public static FavoriteBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor and falls through to the error path, with
    // id naming the view that was not found.
    missingId: {
      id = R.id.favorite_empty_view;
      TextView favoriteEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEmptyView == null) {
        break missingId;
      }

      id = R.id.favorite_serials_recycler_view;
      RecyclerView favoriteSerialsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSerialsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is a project-wide id that other layouts reuse. The search covers only this
      // root's descendants, so a title view elsewhere is never picked up.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The root cast happens only after every child was found; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FavoriteBlockBinding((ConstraintLayout) rootView, favoriteEmptyView,
          favoriteSerialsRecyclerView, title, titleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
