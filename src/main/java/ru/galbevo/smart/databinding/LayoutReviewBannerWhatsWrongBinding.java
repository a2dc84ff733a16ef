/*
 * Binds the layout_review_banner_whats_wrong layout: a ConstraintLayout root with negative and
 * positive buttons, a background view and a title text view. Callers obtain an instance only
 * through the two inflate overloads or bind, as the constructor is private, and every path ends in
 * bind. bind resolves the four children by ID and either returns a binding with all fields set or
 * throws NullPointerException naming the first absent ID.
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

public final class LayoutReviewBannerWhatsWrongBinding implements ViewBinding {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewBannerWhatsWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it is applied below via addView, so a true
    // value with a null parent throws.
    View root = inflater.inflate(R.layout.layout_review_banner_whats_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewBannerWhatsWrongBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.negativeReviewBannerButton;
      Button negativeReviewBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeReviewBannerButton == null) {
        break missingId;
      }

      id = R.id.positiveReviewBannerButton;
      // Reached only if the negative button was found. Each lookup overwrites id, so the exit path
      // reports the current one.
      Button positiveReviewBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveReviewBannerButton == null) {
        break missingId;
      }

      id = R.id.reviewBackgroundView;
      // Typed as a plain View, so this check passes for any widget with the ID.
      View reviewBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (reviewBackgroundView == null) {
        break missingId;
      }

      id = R.id.titleReviewBannerTextView;
      TextView titleReviewBannerTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleReviewBannerTextView == null) {
        break missingId;
      }

      // All four children are non-null at this point. A root that is not a ConstraintLayout throws
      // ClassCastException on the cast.
      return new LayoutReviewBannerWhatsWrongBinding((ConstraintLayout) rootView,
          negativeReviewBannerButton, positiveReviewBannerButton, reviewBackgroundView,
          titleReviewBannerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and id still holds the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
