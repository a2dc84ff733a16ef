/*
 * Binds item_review_card, made of a TopCropImageView background, three TextViews and a
 * ClipPathSkewView root. inflate loads the layout and defers to bind, which finds each child by id
 * and stops at the first absent one with a NullPointerException naming it. The root is also stored
 * as cardReviewLayout, so cardReviewLayout and getRoot() return the same object.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

/** View binding for {@code item_review_card.xml}. */
public final class ItemReviewCardBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final TopCropImageView cardReviewBg;

  @NonNull
  public final TextView cardReviewDetailed;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ClipPathSkewView cardReviewLayout;

  @NonNull
  public final TextView cardReviewTitle;

  @NonNull
  public final TextView cardReviewUnderTitle;

  private ItemReviewCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull TopCropImageView cardReviewBg, @NonNull TextView cardReviewDetailed,
      @NonNull ClipPathSkewView cardReviewLayout, @NonNull TextView cardReviewTitle,
      @NonNull TextView cardReviewUnderTitle) {
    this.rootView = rootView;
    this.cardReviewBg = cardReviewBg;
    this.cardReviewDetailed = cardReviewDetailed;
    this.cardReviewLayout = cardReviewLayout;
    this.cardReviewTitle = cardReviewTitle;
    this.cardReviewUnderTitle = cardReviewUnderTitle;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this method decides attachment itself. attachToParent true then
    // adds the root directly, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_review_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewCardBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups before the cast run first, so a wrong root type is reported only after
    // cardReviewBg and cardReviewDetailed are found. If cardReviewBg is missing, the
    // NullPointerException wins even when the root is not a ClipPathSkewView.
    missingId: {
      id = R.id.cardReviewBg;
      TopCropImageView cardReviewBg = ViewBindings.findChildViewById(rootView, id);
      if (cardReviewBg == null) {
        break missingId;
      }

      id = R.id.cardReviewDetailed;
      TextView cardReviewDetailed = ViewBindings.findChildViewById(rootView, id);
      if (cardReviewDetailed == null) {
        break missingId;
      }

      // No id lookup here; a root of another type throws ClassCastException, which bypasses the
      // missing-view message entirely.
      ClipPathSkewView cardReviewLayout = (ClipPathSkewView) rootView;

      id = R.id.cardReviewTitle;
      TextView cardReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardReviewTitle == null) {
        break missingId;
      }

      id = R.id.cardReviewUnderTitle;
      TextView cardReviewUnderTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardReviewUnderTitle == null) {
        break missingId;
      }

      return new ItemReviewCardBinding((ClipPathSkewView) rootView, cardReviewBg,
          cardReviewDetailed, cardReviewLayout, cardReviewTitle, cardReviewUnderTitle);
    }
    // getResourceName returns the package:type/entry form of the id, and the message appends it
    // after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
