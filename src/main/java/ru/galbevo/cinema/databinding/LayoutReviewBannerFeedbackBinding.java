/*
 * Binds the layout_review_banner_feedback layout, rooted at a ConstraintLayout, to two Buttons, a
 * background View and a title TextView. inflate produces the tree and passes its root to bind.
 * bind resolves each child by id, then constructs the holder, whose public fields are final and
 * non-null. The child ids match those used by the other review banner bindings, so bind checks
 * only ids and the root type, not which layout the tree came from.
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

public final class LayoutReviewBannerFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button negativeReviewBannerButton;

  @NonNull
  public final Button positiveReviewBannerButton;

  /**
   * Declared as View, so the background may be any view class with this id.
   */
  @NonNull
  public final View reviewBackgroundView;

  @NonNull
  public final TextView titleReviewBannerTextView;

  private LayoutReviewBannerFeedbackBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutReviewBannerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so XML layout_ attributes on the root take effect only once the
    // view is added somewhere with explicit parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewBannerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the banner root itself, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.layout_review_banner_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewBannerFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.negativeReviewBannerButton;
      // A child with this id that is not a Button makes the generic lookup throw
      // ClassCastException here rather than break out.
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

      // Reached only when all four lookups succeeded; the root is cast last, so a root that is not
      // a ConstraintLayout fails here with ClassCastException.
      return new LayoutReviewBannerFeedbackBinding((ConstraintLayout) rootView,
          negativeReviewBannerButton, positiveReviewBannerButton, reviewBackgroundView,
          titleReviewBannerTextView);
    }
    // Example: a tree missing only the title view breaks out with id set to
    // titleReviewBannerTextView, and the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
