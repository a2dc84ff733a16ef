/*
 * Binds the review row holder used by the ListView adapter. bind finds the required text and
 * rating views by id in the source and casts each into its holder field. unbind sets both fields
 * back to null.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ReviewDongleAdapterList$HeaderViewHolder$$ViewBinder<T extends ReviewDongleAdapterList.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabbedReviewText, "field 'tabbedReviewText'");
    target.tabbedReviewText = finder.castView(view, R.id.tabbedReviewText, "field 'tabbedReviewText'");
    view = finder.findRequiredView(source, R.id.tabbedReviewRating, "field 'tabbedReviewRating'");
    target.tabbedReviewRating = finder.castView(view, R.id.tabbedReviewRating, "field 'tabbedReviewRating'");
  }

  /**
   * Releases the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.tabbedReviewText = null;
    target.tabbedReviewRating = null;
  }
}
