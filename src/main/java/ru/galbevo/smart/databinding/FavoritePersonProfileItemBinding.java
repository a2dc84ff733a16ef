/*
 * Binds the favorite_person_profile_item layout: a ConstraintLayout root that also fills
 * mainWrapView, plus a poster image and two text views. bind takes the root first, then looks up
 * poster, sub_title and title in that order. It throws with the resource name of the first child
 * that is missing. The inflate overloads build the tree and delegate to bind.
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

public final class FavoritePersonProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView, set from the root cast in bind.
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
    // A given parent only supplies layout params; the manual addView keeps the root, not the
    // parent, as the view that is bound.
    View root = inflater.inflate(R.layout.favorite_person_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritePersonProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned and needs no null check; a root that is not a
      // ConstraintLayout throws ClassCastException here.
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

      // Reached only when all three children exist; rootView and mainWrapView are the same
      // reference.
      return new FavoritePersonProfileItemBinding((ConstraintLayout) rootView, mainWrapView, poster,
          subTitle, title);
    }
    // Example: with poster present but sub_title absent, id holds R.id.sub_title, title is never
    // searched, and the message names sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
