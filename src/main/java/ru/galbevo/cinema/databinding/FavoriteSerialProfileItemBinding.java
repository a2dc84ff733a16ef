/*
 * Binds the favorite_serial_profile_item layout, whose ConstraintLayout root wraps an ImageView
 * and two TextViews; its shape and lookup order match the person profile item binding field for
 * field. inflate produces the tree. bind casts the root into mainWrapView and resolves poster,
 * sub_title and title, throwing on the first absent child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FavoriteSerialProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root itself rather than a child, so it equals getRoot.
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
    // With attachment left false, the inflater returns the item root that bind expects. When the
    // flag is true, the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.favorite_serial_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteSerialProfileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A direct cast, not a lookup, so it can only fail by ClassCastException, never by reaching
      // the missing-id path.
      ConstraintLayout mainWrapView = (ConstraintLayout) rootView;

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
    // The exception is NullPointerException even though nothing was dereferenced, so callers
    // cannot tell a missing view from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
