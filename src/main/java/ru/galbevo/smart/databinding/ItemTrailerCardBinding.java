/*
 * Wraps the item_trailer_card layout, whose root is a ClipPathSkewView, and holds typed references
 * to its two images and three text views. Both inflate overloads funnel into bind, which resolves
 * every child by ID in a fixed order and throws on the first one missing, so a returned binding
 * never holds a null field. The cardTrailerLayout field names the root itself, so getRoot and
 * cardTrailerLayout hand back the same object.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public final class ItemTrailerCardBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final ImageView cardTrailerBackground;

  @NonNull
  public final TextView cardTrailerGenre;

  /**
   * Same object as rootView, since bind fills both from the one root.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view twice. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_trailer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Children are checked in this order. For example, if the background is present but the
      // genre is absent, id holds R.id.cardTrailerGenre when the block exits, and the news, title
      // and icon lookups never run.
      id = R.id.cardTrailerBackground;
      ImageView cardTrailerBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardTrailerBackground == null) {
        break missingId;
      }

      id = R.id.cardTrailerGenre;
      TextView cardTrailerGenre = ViewBindings.findChildViewById(rootView, id);
      if (cardTrailerGenre == null) {
        break missingId;
      }

      // The root view itself has this ID, so it needs no lookup and cannot be reported missing.
      // The cast throws ClassCastException if the root is another type.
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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
