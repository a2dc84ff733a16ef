/*
 * Binds the favorite_control layout: two buttons, two text views, and favoriteControl, which is
 * the root LinearLayout itself. bind reads the download button first, then takes the root as
 * favoriteControl without a lookup, then finds the remaining three children. A missing child ends
 * the search and throws with its resource name.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class FavoriteControlBinding implements ViewBinding {
  @NonNull
  public final Button downloadVideo;

  /**
   * Alias of rootView, set from the root cast in bind.
   */
  @NonNull
  public final LinearLayout favoriteControl;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inFavorites;

  @NonNull
  public final TextView loading;

  @NonNull
  public final Button removeFavorite;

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
    // The parent only supplies layout params; attachment happens through addView, so the inflated
    // root reaches bind.
    View root = inflater.inflate(R.layout.favorite_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteControlBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report it.
    int id;
    missingId: {
      id = R.id.download_video;
      Button downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      // id still holds R.id.download_video here, but no break can happen at this step, so the
      // error path never reports that id for this field; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout favoriteControl = (LinearLayout) rootView;

      id = R.id.in_favorites;
      TextView inFavorites = ViewBindings.findChildViewById(rootView, id);
      if (inFavorites == null) {
        break missingId;
      }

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

      // rootView and favoriteControl are passed as the same reference.
      return new FavoriteControlBinding((LinearLayout) rootView, downloadVideo, favoriteControl,
          inFavorites, loading, removeFavorite);
    }
    // Reached only through a break; id names the first missing child among download_video,
    // in_favorites, loading and remove_favorite, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
