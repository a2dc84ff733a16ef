/*
 * Wraps the inflated fragments_tabbed_layout_tab_facts_and_reviews layout, a FrameLayout root with
 * nine required child views, so callers reach each child through a final field instead of repeated
 * findViewById calls. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and builds the instance only when all nine are found. The first absent child stops
 * binding with a NullPointerException that names its resource. The instance holds no other state,
 * and its fields never change after construction.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;

public final class FragmentsTabbedLayoutTabFactsAndReviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout tabbedFactsContainer;

  @NonNull
  public final LinearLayout tabbedFactsContent;

  @NonNull
  public final ProgressBar tabbedFactsProgress;

  @NonNull
  public final TextView tabbedFactsReadMore;

  @NonNull
  public final TextView tabbedFactsTitle;

  @NonNull
  public final LinearLayout tabbedReviewContainer;

  @NonNull
  public final ReviewRatingLine tabbedReviewRating;

  @NonNull
  public final TextView tabbedReviewText;

  @NonNull
  public final TextView tabbedReviewsReadMore;

  private FragmentsTabbedLayoutTabFactsAndReviewsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout tabbedFactsContainer, @NonNull LinearLayout tabbedFactsContent,
      @NonNull ProgressBar tabbedFactsProgress, @NonNull TextView tabbedFactsReadMore,
      @NonNull TextView tabbedFactsTitle, @NonNull LinearLayout tabbedReviewContainer,
      @NonNull ReviewRatingLine tabbedReviewRating, @NonNull TextView tabbedReviewText,
      @NonNull TextView tabbedReviewsReadMore) {
    this.rootView = rootView;
    this.tabbedFactsContainer = tabbedFactsContainer;
    this.tabbedFactsContent = tabbedFactsContent;
    this.tabbedFactsProgress = tabbedFactsProgress;
    this.tabbedFactsReadMore = tabbedFactsReadMore;
    this.tabbedFactsTitle = tabbedFactsTitle;
    this.tabbedReviewContainer = tabbedReviewContainer;
    this.tabbedReviewRating = tabbedReviewRating;
    this.tabbedReviewText = tabbedReviewText;
    this.tabbedReviewsReadMore = tabbedReviewsReadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsTabbedLayoutTabFactsAndReviewsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsTabbedLayoutTabFactsAndReviewsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned View is the layout root, not the parent; the parent, if
    // any, only supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragments_tabbed_layout_tab_facts_and_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; the lookups search rootView's descendants,
   * not rootView itself.
   */
  @NonNull
  public static FragmentsTabbedLayoutTabFactsAndReviewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one, e.g. tabbedFactsContainer before tabbedFactsTitle.
      id = R.id.tabbedFactsContainer;
      LinearLayout tabbedFactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabbedFactsContainer == null) {
        break missingId;
      }

      id = R.id.tabbedFactsContent;
      LinearLayout tabbedFactsContent = ViewBindings.findChildViewById(rootView, id);
      if (tabbedFactsContent == null) {
        break missingId;
      }

      id = R.id.tabbedFactsProgress;
      ProgressBar tabbedFactsProgress = ViewBindings.findChildViewById(rootView, id);
      if (tabbedFactsProgress == null) {
        break missingId;
      }

      id = R.id.tabbedFactsReadMore;
      TextView tabbedFactsReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tabbedFactsReadMore == null) {
        break missingId;
      }

      id = R.id.tabbedFactsTitle;
      TextView tabbedFactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabbedFactsTitle == null) {
        break missingId;
      }

      id = R.id.tabbedReviewContainer;
      LinearLayout tabbedReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabbedReviewContainer == null) {
        break missingId;
      }

      id = R.id.tabbedReviewRating;
      ReviewRatingLine tabbedReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (tabbedReviewRating == null) {
        break missingId;
      }

      id = R.id.tabbedReviewText;
      TextView tabbedReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tabbedReviewText == null) {
        break missingId;
      }

      id = R.id.tabbedReviewsReadMore;
      TextView tabbedReviewsReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tabbedReviewsReadMore == null) {
        break missingId;
      }

      // Reached only after all nine children are found; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentsTabbedLayoutTabFactsAndReviewsBinding((FrameLayout) rootView,
          tabbedFactsContainer, tabbedFactsContent, tabbedFactsProgress, tabbedFactsReadMore,
          tabbedFactsTitle, tabbedReviewContainer, tabbedReviewRating, tabbedReviewText,
          tabbedReviewsReadMore);
    }
    // id holds the view that failed; getResourceName renders it in package:id/name form, e.g.
    // ending in id/tabbedReviewText when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
