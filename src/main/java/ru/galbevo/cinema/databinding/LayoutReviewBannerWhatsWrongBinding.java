/*
 * Binds the layout_review_banner_whats_wrong layout, rooted at a ConstraintLayout, to two Buttons,
 * a background View and a title TextView. Both inflate overloads build the tree and route its root
 * through bind. bind locates each child by id and throws on the first one it cannot find, so a
 * returned instance always has every field set. The ids match the other review banners, so this
 * bind succeeds on any ConstraintLayout tree containing them.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class LayoutReviewBannerWhatsWrongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button negativeReviewBannerButton;

  @NonNull
  public final Button positiveReviewBannerButton;

  /**
   * Typed as View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View reviewBackgroundView;

  @NonNull
  public final TextView titleReviewBannerTextView;

  private LayoutReviewBannerWhatsWrongBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button negativeReviewBannerButton, @NonNull Button positiveReviewBannerButton,
      @NonNull View reviewBackgroundView, @NonNull TextView titleReviewBannerTextView) {
    this.rootView = rootView;
    this.negativeReviewBannerButton = negativeReviewBannerButton;
    this.positiveReviewBannerButton = positiveReviewBannerButton;
    this.reviewBackgroundView = reviewBackgroundView;
    this.titleReviewBannerTextView = titleReviewBannerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewBannerWhatsWrongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML get no LayoutParams at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewBannerWhatsWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root; the parent serves only to build
    // its LayoutParams.
    View root = inflater.inflate(R.layout.layout_review_banner_whats_wrong, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewBannerWhatsWrongBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.negativeReviewBannerButton;
      // If a view with this id exists but is not a Button, the generic lookup throws
      // ClassCastException on assignment instead of reporting it as missing.
      Button negativeReviewBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeReviewBannerButton == null) {
        break missingId;
      }

      id = R.id.positiveReviewBannerButton;
      Button positiveReviewBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveReviewBannerButton == null) {
        break missingId;
      }

      id = R.id.reviewBackgroundView;
      View reviewBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (reviewBackgroundView == null) {
        break missingId;
      }

      id = R.id.titleReviewBannerTextView;
      TextView titleReviewBannerTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleReviewBannerTextView == null) {
        break missingId;
      }

      // Only reached when all four children were found; the root cast happens last and throws
      // ClassCastException for a non-ConstraintLayout root.
      return new LayoutReviewBannerWhatsWrongBinding((ConstraintLayout) rootView,
          negativeReviewBannerButton, positiveReviewBannerButton, reviewBackgroundView,
          titleReviewBannerTextView);
    }
    // Because id is updated before each lookup, a tree lacking only positiveReviewBannerButton
    // yields a message with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
