/*
 * Binds the seven view fields of NewsfeedFullDongleReviewFragment from its inflated layout and
 * clears them again. bind finds each id with findRequiredView, which throws with the quoted field
 * name when the view is missing. It then casts the view to the field's declared type with
 * castView. unbind sets the same seven fields back to null.
 */
package ru.galbevo.cinema.newsfeedFull;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.NonFocusableScrollView;

public class NewsfeedFullDongleReviewFragment$$ViewBinder<T extends NewsfeedFullDongleReviewFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-and-cast pair is independent of the others, but bind must finish before the fragment
   * reads any of these fields. The first missing id stops the binding with an exception.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dongle_review_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.dongle_review_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.dongle_review_detail, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.dongle_review_detail, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.dongle_review_list_me, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.dongle_review_list_me, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.dongle_review_rating, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.dongle_review_rating, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.dongle_review_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.dongle_review_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.dongle_review_scroll_down, "field 'mScrollDownButton'");
    target.mScrollDownButton = finder.castView(view, R.id.dongle_review_scroll_down, "field 'mScrollDownButton'");
    view = finder.findRequiredView(source, R.id.dongle_review_scroll_up, "field 'mScrollUpButton'");
    target.mScrollUpButton = finder.castView(view, R.id.dongle_review_scroll_up, "field 'mScrollUpButton'");
  }

  /**
   * After this call every bound field is null, so code that still runs later, such as scroll or
   * click listeners, would read null views.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mRecyclerView = null;
    target.mRatingBar = null;
    target.mScrollView = null;
    target.mScrollDownButton = null;
    target.mScrollUpButton = null;
  }
}
