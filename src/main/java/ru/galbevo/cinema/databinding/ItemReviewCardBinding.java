/*
 * Binds the review card layout to typed references for a top-cropped background image and three
 * text views. The root is exposed both through getRoot and as cardReviewLayout. inflate creates
 * the tree from the layout resource, optionally adds it to a parent, and then calls bind. bind
 * checks the children in a fixed order, casting the root partway through. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public final class ItemReviewCardBinding implements ViewBinding {
  /**
   * The layout's root view, also stored as cardReviewLayout.
   */
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final TopCropImageView cardReviewBg;

  @NonNull
  public final TextView cardReviewDetailed;

  /**
   * The same object as rootView, not a separate child; it is taken from the root cast in bind.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Adding it to the parent happens through
    // the explicit addView call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The background and detailed-text lookups run before the root cast. If the background is
      // missing from a root of the wrong type, the caller sees the NullPointerException, not a
      // ClassCastException.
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

      // The cast takes place after two lookups have succeeded. A root that is not a
      // ClipPathSkewView fails here, before the title lookups run.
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

      // The root is cast again for the rootView parameter; this succeeds because the same cast
      // already passed above.
      return new ItemReviewCardBinding((ClipPathSkewView) rootView, cardReviewBg, cardReviewDetailed,
          cardReviewLayout, cardReviewTitle, cardReviewUnderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
