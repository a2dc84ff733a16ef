/*
 * Binds FactsAndReviewsFragment's progress bar, facts and reviews containers, their text and
 * read-more views, the rating line and the toolbar by id. Taps on the two read-more views are
 * routed to readMoreFactsClick and readMoreReviewsClick. unbind sets every bound field back to
 * null, so any later access from the fragment would hit null.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;

public class FactsAndReviewsFragment$$ViewBinder<T extends FactsAndReviewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id. castView then
    // casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tabbedFactsProgress, "field 'progress'");
    target.progress = finder.castView(view, R.id.tabbedFactsProgress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tabbedFactsContainer, "field 'factsContainer'");
    target.factsContainer = finder.castView(view, R.id.tabbedFactsContainer, "field 'factsContainer'");
    view = finder.findRequiredView(source, R.id.tabbedFactsContent, "field 'factsContent'");
    target.factsContent = finder.castView(view, R.id.tabbedFactsContent, "field 'factsContent'");
    view = finder.findRequiredView(source, R.id.tabbedFactsReadMore, "field 'factsReadMore' and method 'readMoreFactsClick'");
    target.factsReadMore = finder.castView(view, R.id.tabbedFactsReadMore, "field 'factsReadMore'");
    // The listener is set on the found view itself. Its debouncing drops repeated taps that arrive
    // before the next main-thread turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.readMoreFactsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tabbedReviewContainer, "field 'reviewsContainer'");
    target.reviewsContainer = finder.castView(view, R.id.tabbedReviewContainer, "field 'reviewsContainer'");
    view = finder.findRequiredView(source, R.id.tabbedReviewText, "field 'reviewsText'");
    target.reviewsText = finder.castView(view, R.id.tabbedReviewText, "field 'reviewsText'");
    view = finder.findRequiredView(source, R.id.tabbedReviewsReadMore, "field 'reviewsReadMore' and method 'readMoreReviewsClick'");
    target.reviewsReadMore = finder.castView(view, R.id.tabbedReviewsReadMore, "field 'reviewsReadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.readMoreReviewsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tabbedReviewRating, "field 'reviewRatingLine'");
    target.reviewRatingLine = finder.castView(view, R.id.tabbedReviewRating, "field 'reviewRatingLine'");
    // The toolbar is looked up in the same inflated layout, so the tab layout must contain its own
    // view with id toolbar.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.progress = null;
    target.factsContainer = null;
    target.factsContent = null;
    target.factsReadMore = null;
    target.reviewsContainer = null;
    target.reviewsText = null;
    target.reviewsReadMore = null;
    target.reviewRatingLine = null;
    target.toolbar = null;
  }
}
