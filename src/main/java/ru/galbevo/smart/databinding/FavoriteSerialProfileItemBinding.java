/*
 * Wraps an inflated favorite_serial_profile_item layout in typed references to its root and three
 * child views. Both inflate methods build the view tree and pass it to bind. bind looks up the
 * poster, subtitle and title views, stops at the first one not found, and throws with that view's
 * resource name. Callers may also call bind directly on a tree they inflated some other way.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FavoriteSerialProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself instead of searching for it,
   * because the child lookup never matches the root view.
   */
  @NonNull
  public final ConstraintLayout mainWrapView;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FavoriteSerialProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainWrapView, @NonNull ImageView poster,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainWrapView = mainWrapView;
    this.poster = poster;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteSerialProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteSerialProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attach stays false so the inflater
    // returns the new root, which bind needs, not the parent.
    View root = inflater.inflate(R.layout.favorite_serial_profile_item, parent, false);
    // Attaching happens here instead, and a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteSerialProfileItemBinding bind(@NonNull View rootView) {
    ConstraintLayout mainWrapView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FavoriteSerialProfileItemBinding((ConstraintLayout) rootView, mainWrapView, poster,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
