/*
 * Binds the item_favorites layout, a FrameLayout root holding one ImageView found by the id
 * iconImageView. inflate creates the tree from R.layout.item_favorites and passes the root to
 * bind. bind returns a binding only when the icon is found; otherwise it throws a
 * NullPointerException naming that id.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class ItemFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  private ItemFavoritesBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand when attachToParent is true, so parent must then be non-null; the
    // method returns the item root either way.
    View root = inflater.inflate(R.layout.item_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports iconImageView.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the icon is found; another root type throws
      // ClassCastException here.
      return new ItemFavoritesBinding((FrameLayout) rootView, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
