/*
 * Binds the favorite_person_profile_item layout, a ConstraintLayout root with an ImageView and two
 * TextViews. bind takes the root as mainWrapView, then looks up poster, sub_title and title in
 * that order. It builds the wrapper only if all three exist; otherwise it throws, naming the first
 * missing id.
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

/**
 * Holds references only and adds no listeners or state, so getRoot and each field simply point
 * into the inflated tree.
 */
public final class FavoritePersonProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout mainWrapView;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FavoritePersonProfileItemBinding(@NonNull ConstraintLayout rootView,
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
  public static FavoritePersonProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritePersonProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_person_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritePersonProfileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      ConstraintLayout mainWrapView = (ConstraintLayout) rootView;

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // The layout id is sub_title while the field is subTitle. Renaming the id in the layout
      // means changing this constant too, or R.id.sub_title no longer compiles.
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

      return new FavoritePersonProfileItemBinding((ConstraintLayout) rootView, mainWrapView, poster,
          subTitle, title);
    }
    // If poster and title are both missing, the message names poster, since it is checked first
    // and the block is left there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
