/*
 * Wraps the rating line layout. inflate builds the view tree, and bind checks it contains the
 * rating stars view, then keeps that view with the root LinearLayout; if the view is missing, bind
 * throws with its resource name.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.RatingStarsView;

public final class TabbedReviewsItemRatingLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingStarsView tabbedReviewsLayoutRatingView;

  private TabbedReviewsItemRatingLineBinding(@NonNull LinearLayout rootView,
      @NonNull RatingStarsView tabbedReviewsLayoutRatingView) {
    this.rootView = rootView;
    this.tabbedReviewsLayoutRatingView = tabbedReviewsLayoutRatingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedReviewsItemRatingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedReviewsItemRatingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters. The view is added only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tabbed_reviews_item_rating_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedReviewsItemRatingLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the exception below can name the view that was missing.
      id = R.id.tabbedReviewsLayoutRatingView;
      RatingStarsView tabbedReviewsLayoutRatingView = ViewBindings.findChildViewById(rootView, id);
      if (tabbedReviewsLayoutRatingView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new TabbedReviewsItemRatingLineBinding((LinearLayout) rootView,
          tabbedReviewsLayoutRatingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
