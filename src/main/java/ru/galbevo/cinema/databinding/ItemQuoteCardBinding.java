/*
 * Binds the quote card layout to typed references for six required child views: a parallax
 * background, a like CheckBox, two text views, a FrameLayout and a skewed sticker text. inflate
 * creates the tree and optionally attaches it, then defers to bind. bind resolves each child by id
 * and only then builds the binding, casting the root to ClipPathSkewView. No field other than
 * rootView refers to the root itself. The first child that cannot be found stops binding with an
 * exception carrying that child's resource name.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

public final class ItemQuoteCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ClipPathSkewView type, so callers need no cast.
   */
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final ScrollParallaxImageView backgroundImageView;

  /**
   * A CheckBox, so it carries its own checked state in addition to any text.
   */
  @NonNull
  public final CheckBox likeButton;

  @NonNull
  public final TextView quoteInfoTextView;

  @NonNull
  public final TextView quoteTextView;

  @NonNull
  public final FrameLayout skewContainer;

  @NonNull
  public final SkewedTextView stickerTextView;

  private ItemQuoteCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull ScrollParallaxImageView backgroundImageView, @NonNull CheckBox likeButton,
      @NonNull TextView quoteInfoTextView, @NonNull TextView quoteTextView,
      @NonNull FrameLayout skewContainer, @NonNull SkewedTextView stickerTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.likeButton = likeButton;
    this.quoteInfoTextView = quoteInfoTextView;
    this.quoteTextView = quoteTextView;
    this.skewContainer = skewContainer;
    this.stickerTextView = stickerTextView;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done separately below, and only
    // when requested.
    View root = inflater.inflate(R.layout.item_quote_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after a break id names the view that failed. For
    // example, if the background, like button and info text are found but quoteTextView is not, id
    // is R.id.quoteTextView when the block is left.
    missingId: {
      id = R.id.backgroundImageView;
      ScrollParallaxImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      CheckBox likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.quoteInfoTextView;
      TextView quoteInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteInfoTextView == null) {
        break missingId;
      }

      id = R.id.quoteTextView;
      TextView quoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteTextView == null) {
        break missingId;
      }

      id = R.id.skewContainer;
      FrameLayout skewContainer = ViewBindings.findChildViewById(rootView, id);
      if (skewContainer == null) {
        break missingId;
      }

      id = R.id.stickerTextView;
      SkewedTextView stickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (stickerTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. A root of another type whose
      // children are all present fails with ClassCastException at this point.
      return new ItemQuoteCardBinding((ClipPathSkewView) rootView, backgroundImageView, likeButton,
          quoteInfoTextView, quoteTextView, skewContainer, stickerTextView);
    }
    // getResourceName gives the full resource name, for example
    // ru.galbevo.cinema:id/stickerTextView, which makes the failing view easy to find in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
