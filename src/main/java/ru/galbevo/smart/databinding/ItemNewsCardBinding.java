/*
 * Holds typed references to the child views of a news card whose root is a ClipPathSkewView
 * holding a background image, several texts, a like check box and a skewed sticker. Inflation
 * always routes through bind, which looks each child up in turn. The holder is constructed only
 * when all children were found, so each public field is non-null.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

public final class ItemNewsCardBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass with this id is accepted. A view with
   * this id that is not an ImageView fails with ClassCastException at the lookup.
   */
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView cardNewsDate;

  @NonNull
  public final CheckBox likeButton;

  @NonNull
  public final TextView newsInfoTextView;

  @NonNull
  public final TextView newsTitleTextView;

  @NonNull
  public final SkewedTextView stickerTextView;

  private ItemNewsCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull ImageView backgroundImageView, @NonNull TextView cardNewsDate,
      @NonNull CheckBox likeButton, @NonNull TextView newsInfoTextView,
      @NonNull TextView newsTitleTextView, @NonNull SkewedTextView stickerTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.cardNewsDate = cardNewsDate;
    this.likeButton = likeButton;
    this.newsInfoTextView = newsInfoTextView;
    this.newsTitleTextView = newsTitleTextView;
    this.stickerTextView = stickerTextView;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only sets up the root's layout params; because attaching is false here, the
    // root is not yet in the hierarchy.
    View root = inflater.inflate(R.layout.item_news_card, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, keeping the layout params built
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCardBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id holding the id just tried. If only stickerTextView is absent,
    // the five earlier lookups succeed, id ends as R.id.stickerTextView, and the exception names
    // that id.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.cardNewsDate;
      TextView cardNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (cardNewsDate == null) {
        break missingId;
      }

      id = R.id.likeButton;
      CheckBox likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.newsInfoTextView;
      TextView newsInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsInfoTextView == null) {
        break missingId;
      }

      id = R.id.newsTitleTextView;
      TextView newsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.stickerTextView;
      SkewedTextView stickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (stickerTextView == null) {
        break missingId;
      }

      // The cast to ClipPathSkewView comes last, so a wrongly typed root is reported only after
      // every child was found.
      return new ItemNewsCardBinding((ClipPathSkewView) rootView, backgroundImageView, cardNewsDate,
          likeButton, newsInfoTextView, newsTitleTextView, stickerTextView);
    }
    // The numeric id becomes a readable resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
