/*
 * Wraps the views of the layout_review_banner_like_galbevo layout in a holder with two Buttons, a
 * background View and a title TextView. inflate builds the view tree and always ends in bind,
 * which collects the children by id and only then builds the instance through the private
 * constructor. Because the ids are shared, bind of this class accepts any ConstraintLayout-rooted
 * tree containing those four ids, including a tree built from another banner layout.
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

/**
 * Typed handle to the views of R.layout.layout_review_banner_like_galbevo, rooted at a
 * ConstraintLayout. Its children use the same ids as the other review banners.
 */
public final class LayoutReviewBannerLikeGalbevoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button negativeReviewBannerButton;

  @NonNull
  public final Button positiveReviewBannerButton;

  /**
   * Any View subclass with this id satisfies the lookup, since the field is typed as View.
   */
  @NonNull
  public final View reviewBackgroundView;

  @NonNull
  public final TextView titleReviewBannerTextView;

  private LayoutReviewBannerLikeGalbevoBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutReviewBannerLikeGalbevoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot create LayoutParams for the root; its XML layout_
    // sizes are not applied until a container supplies parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewBannerLikeGalbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here; attachToRoot stays false so the call returns the
    // banner root, which bind needs.
    View root = inflater.inflate(R.layout.layout_review_banner_like_galbevo, parent, false);
    // With attachToParent true a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewBannerLikeGalbevoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.negativeReviewBannerButton;
      // The lookups run in this fixed order, and each null result jumps straight past the
      // constructor to the exception, so later ids are never checked.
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

      // Executes only after every lookup returned a view; a root that is not a ConstraintLayout
      // fails on this cast with ClassCastException.
      return new LayoutReviewBannerLikeGalbevoBinding((ConstraintLayout) rootView,
          negativeReviewBannerButton, positiveReviewBannerButton, reviewBackgroundView,
          titleReviewBannerTextView);
    }
    // id holds the id whose lookup failed, so the message names exactly the first missing child,
    // for example one ending in id/reviewBackgroundView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
