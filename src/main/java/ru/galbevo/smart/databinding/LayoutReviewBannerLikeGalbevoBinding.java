/*
 * Binds a ConstraintLayout-rooted banner with two buttons, a background view and a title text
 * view, keeping each as a public final field so callers reach them without their own lookups. The
 * constructor is private, so the static inflate methods and bind are the only ways to get an
 * instance, and both inflate paths end in bind. bind resolves the children by ID in the order
 * negative, positive, background, title, and throws on the first one that is absent.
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

/**
 * Binding for R.layout.layout_review_banner_like_galbevo. Its IDs and field types match the other
 * review banner bindings, but the inflated layout resource differs.
 */
public final class LayoutReviewBannerLikeGalbevoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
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
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewBannerLikeGalbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a non-null parent is required, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_review_banner_like_galbevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewBannerLikeGalbevoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.negativeReviewBannerButton;
      // Lookup order decides which ID is reported. If both buttons are missing, only the negative
      // one is named, because the block exits at the first null.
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

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // ConstraintLayout.
      return new LayoutReviewBannerLikeGalbevoBinding((ConstraintLayout) rootView,
          negativeReviewBannerButton, positiveReviewBannerButton, reviewBackgroundView,
          titleReviewBannerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:id/name form of the failing ID for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
