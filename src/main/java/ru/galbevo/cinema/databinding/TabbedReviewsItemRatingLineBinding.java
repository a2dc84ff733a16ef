/*
 * Gives typed access to a LinearLayout row from tabbed_reviews_item_rating_line that holds one
 * RatingStarsView. inflate creates the row and hands it to bind, which looks up the rating view by
 * id. If the rating view is absent, bind throws a NullPointerException naming the missing id.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingStarsView;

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
    // The parent supplies only layout params here. The root is added explicitly afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tabbed_reviews_item_rating_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedReviewsItemRatingLineBinding bind(@NonNull View rootView) {
    // The search covers the root's children for the rating view's id.
    RatingStarsView tabbedReviewsLayoutRatingView = ViewBindings.findChildViewById(rootView, R.id.tabbedReviewsLayoutRatingView);

    if (tabbedReviewsLayoutRatingView == null) {
      // The id's resource name is resolved only on failure and placed in the exception message.
      String missingId = rootView.getResources().getResourceName(R.id.tabbedReviewsLayoutRatingView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails at this cast.
    return new TabbedReviewsItemRatingLineBinding((LinearLayout) rootView,
        tabbedReviewsLayoutRatingView);
  }
}
