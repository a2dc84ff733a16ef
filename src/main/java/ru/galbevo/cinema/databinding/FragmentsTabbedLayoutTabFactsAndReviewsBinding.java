/*
 * Binds the fragments_tabbed_layout_tab_facts_and_reviews layout: a FrameLayout root holding nine
 * views. Five of them carry tabbedFacts ids (two LinearLayouts, a ProgressBar and two TextViews),
 * and four carry tabbedReview ids (a LinearLayout, a ReviewRatingLine and two TextViews). Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, and hand the root
 * to bind. bind resolves the nine ids in a fixed order and either returns a binding with all of
 * them set or throws naming the first one absent.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;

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

  /**
   * The only field of a project view type, ReviewRatingLine; the view found under
   * R.id.tabbedReviewRating is cast to it when assigned, so the layout must declare that class for
   * the id.
   */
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
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsTabbedLayoutTabFactsAndReviewsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attachToRoot is false; any
    // attachment happens in the next step.
    View root = inflater.inflate(R.layout.fragments_tabbed_layout_tab_facts_and_reviews, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsTabbedLayoutTabFactsAndReviewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Every lookup writes id before searching, so leaving the block at any break carries the
    // missing view's id to the throw below. For example, if the first eight views are found and
    // tabbedReviewsReadMore is not, the last break leaves with id equal to
    // R.id.tabbedReviewsReadMore.
    missingId: {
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

      // Reached only when all nine views were found; the root cast throws ClassCastException if
      // the view passed in is not a FrameLayout.
      return new FragmentsTabbedLayoutTabFactsAndReviewsBinding((FrameLayout) rootView,
          tabbedFactsContainer, tabbedFactsContent, tabbedFactsProgress, tabbedFactsReadMore,
          tabbedFactsTitle, tabbedReviewContainer, tabbedReviewRating, tabbedReviewText,
          tabbedReviewsReadMore);
    }
    // getResourceName gives the package:type/entry name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
