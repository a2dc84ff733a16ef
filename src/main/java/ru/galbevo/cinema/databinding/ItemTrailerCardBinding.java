/*
 * Gives typed access to the views of the item_trailer_card layout, whose root is a
 * ClipPathSkewView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up five children by id, reuses the root itself as the layout field and hands everything to
 * the private constructor. An instance therefore holds references fixed at creation, and bind
 * alone serves when the tree was inflated elsewhere.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public final class ItemTrailerCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; after bind it is the same object as cardTrailerLayout.
   */
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final ImageView cardTrailerBackground;

  @NonNull
  public final TextView cardTrailerGenre;

  @NonNull
  public final ClipPathSkewView cardTrailerLayout;

  @NonNull
  public final TextView cardTrailerNews;

  @NonNull
  public final TextView cardTrailerTitle;

  @NonNull
  public final ImageView cardTrailerTypeIcon;

  private ItemTrailerCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull ImageView cardTrailerBackground, @NonNull TextView cardTrailerGenre,
      @NonNull ClipPathSkewView cardTrailerLayout, @NonNull TextView cardTrailerNews,
      @NonNull TextView cardTrailerTitle, @NonNull ImageView cardTrailerTypeIcon) {
    this.rootView = rootView;
    this.cardTrailerBackground = cardTrailerBackground;
    this.cardTrailerGenre = cardTrailerGenre;
    this.cardTrailerLayout = cardTrailerLayout;
    this.cardTrailerNews = cardTrailerNews;
    this.cardTrailerTitle = cardTrailerTitle;
    this.cardTrailerTypeIcon = cardTrailerTypeIcon;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout_ attributes are not applied until some later addView supplies parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies LayoutParams and inflate
    // returns the inflated root rather than the parent; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_trailer_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerCardBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.cardTrailerBackground;
      // findChildViewById is generic, so a view with this id but of an incompatible class fails
      // with ClassCastException on this assignment instead of yielding null.
      ImageView cardTrailerBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardTrailerBackground == null) {
        break missingId;
      }

      id = R.id.cardTrailerGenre;
      TextView cardTrailerGenre = ViewBindings.findChildViewById(rootView, id);
      if (cardTrailerGenre == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as cardTrailerLayout, so this field and getRoot()
      // return the same object; a root that is not a ClipPathSkewView throws ClassCastException.
      ClipPathSkewView cardTrailerLayout = (ClipPathSkewView) rootView;

      id = R.id.cardTrailerNews;
      TextView cardTrailerNews = ViewBindings.findChildViewById(rootView, id);
      if (cardTrailerNews == null) {
        break missingId;
      }

      id = R.id.cardTrailerTitle;
      TextView cardTrailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTrailerTitle == null) {
        break missingId;
      }

      id = R.id.cardTrailerTypeIcon;
      ImageView cardTrailerTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTrailerTypeIcon == null) {
        break missingId;
      }

      return new ItemTrailerCardBinding((ClipPathSkewView) rootView, cardTrailerBackground,
          cardTrailerGenre, cardTrailerLayout, cardTrailerNews, cardTrailerTitle,
          cardTrailerTypeIcon);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order; a tree lacking cardTrailerNews, for example, gives a name ending in
    // id/cardTrailerNews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
