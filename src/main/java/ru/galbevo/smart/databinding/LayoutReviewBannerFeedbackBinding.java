/*
 * Wraps the layout_review_banner_feedback layout: a ConstraintLayout root holding a negative and a
 * positive button, a background view and a title text view. inflate builds the view tree from the
 * resource and passes it to bind. bind can also wrap a tree inflated elsewhere, as long as it
 * contains all four IDs. Lookups run in field order and stop at the first missing child, whose
 * resource name goes into the NullPointerException message.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class LayoutReviewBannerFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button negativeReviewBannerButton;

  @NonNull
  public final Button positiveReviewBannerButton;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewBannerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from parent without
    // attaching it. The explicit addView then attaches it exactly once.
    View root = inflater.inflate(R.layout.layout_review_banner_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewBannerFeedbackBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // If, say, only the title text view is absent, all three earlier lookups succeed and id ends
      // as R.id.titleReviewBannerTextView when the block exits.
      id = R.id.negativeReviewBannerButton;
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

      // Every field is non-null here. The cast requires the root to be a ConstraintLayout or
      // throws ClassCastException.
      return new LayoutReviewBannerFeedbackBinding((ConstraintLayout) rootView,
          negativeReviewBannerButton, positiveReviewBannerButton, reviewBackgroundView,
          titleReviewBannerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw int ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
