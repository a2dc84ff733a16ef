/*
 * Binds the favorite_control layout, a LinearLayout root with two Buttons and two TextViews. bind
 * finds the children one by one in a set order and also maps the root itself onto favoriteControl.
 * It then either returns a full wrapper or throws for the first view it cannot find.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/** Generated layout wrapper for {@code R.layout.favorite_control}. */
public final class FavoriteControlBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /** Backing widget with id {@code download_video}. */
  @NonNull public final Button downloadVideo;

  /**
   * Refers to the same LinearLayout instance that getRoot returns.
   */
  @NonNull public final LinearLayout favoriteControl;

  /** Backing widget with id {@code in_favorites}. */
  @NonNull public final TextView inFavorites;

  /** Backing widget with id {@code loading}. */
  @NonNull public final TextView loading;

  /** Backing widget with id {@code remove_favorite}. */
  @NonNull public final Button removeFavorite;

  private FavoriteControlBinding(@NonNull LinearLayout rootView, @NonNull Button downloadVideo,
      @NonNull LinearLayout favoriteControl, @NonNull TextView inFavorites,
      @NonNull TextView loading, @NonNull Button removeFavorite) {
    this.rootView = rootView;
    this.downloadVideo = downloadVideo;
    this.favoriteControl = favoriteControl;
    this.inFavorites = inFavorites;
    this.loading = loading;
    this.removeFavorite = removeFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it hands back the new root. A later addView attaches
    // it when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.favorite_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the layout children by the given inflated hierarchy, injects them and instantiates a binding object. */
  @NonNull
  public static FavoriteControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.download_video;
      Button downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      // Its place between lookups does not change results: a cast cannot yield null, so it never
      // triggers the break, and only a non-LinearLayout root makes it throw.
      LinearLayout favoriteControl = (LinearLayout) rootView;

      id = R.id.in_favorites;
      TextView inFavorites = ViewBindings.findChildViewById(rootView, id);
      if (inFavorites == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException on assignment to TextView rather than reaching the missing-id path.
      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.remove_favorite;
      Button removeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (removeFavorite == null) {
        break missingId;
      }

      return new FavoriteControlBinding((LinearLayout) rootView, downloadVideo, favoriteControl,
          inFavorites, loading, removeFavorite);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
