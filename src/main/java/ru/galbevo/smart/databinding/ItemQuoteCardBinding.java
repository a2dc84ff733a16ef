/*
 * Binds item_quote_card, exposing a ScrollParallaxImageView background, a CheckBox, two TextViews,
 * a FrameLayout and a SkewedTextView under a ClipPathSkewView root. Both inflate overloads inflate
 * the layout and hand the root to bind, and bind can also wrap a tree inflated elsewhere. bind
 * looks up six children in a fixed order, and the first missing one ends the search with a
 * NullPointerException. No public field aliases the root, so getRoot() is the only way to reach
 * it.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

/** View binding for {@code item_quote_card.xml}. */
public final class ItemQuoteCardBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot(), typed as ClipPathSkewView.
   */
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final ScrollParallaxImageView backgroundImageView;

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
    // Passes no parent, so the root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this step. The explicit addView below is what
    // attaches the view, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quote_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteCardBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id holding the id that was not found. For example, if only quoteTextView is missing, id is
    // R.id.quoteTextView, the three earlier lookups have already succeeded, and skewContainer and
    // stickerTextView are never tried.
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

      // The root type is checked only here, after all six lookups. A tree that has every child but
      // a root that is not a ClipPathSkewView fails with ClassCastException rather than with the
      // missing-view message.
      return new ItemQuoteCardBinding((ClipPathSkewView) rootView, backgroundImageView, likeButton,
          quoteInfoTextView, quoteTextView, skewContainer, stickerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
