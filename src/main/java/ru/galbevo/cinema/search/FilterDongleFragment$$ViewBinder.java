/*
 * Looks up the five filter-screen views by resource id and stores them in the fragment's fields,
 * then clears them again on unbind. They are the back and apply buttons, the rating bar, and the
 * year and genre tables. bind pairs each findRequiredView call with a castView call for the same
 * id. The quoted field name ends up in the message when a view is missing or has the wrong type.
 * unbind sets every field to null.
 */
package ru.galbevo.cinema.search;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.CustomGenresTableView;
import ru.galbevo.cinema.views.CustomYearsTableView;

public class FilterDongleFragment$$ViewBinder<T extends FilterDongleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated fragment layout passed to ButterKnife.bind in onCreateView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dongle_back_to_search, "field 'mBackButton'");
    target.mBackButton = finder.castView(view, R.id.dongle_back_to_search, "field 'mBackButton'");
    view = finder.findRequiredView(source, R.id.dongle_filters_apply, "field 'mApplyButton'");
    target.mApplyButton = finder.castView(view, R.id.dongle_filters_apply, "field 'mApplyButton'");
    view = finder.findRequiredView(source, R.id.filter_rating_bar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.filter_rating_bar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.table_year, "field 'mTableYears'");
    target.mTableYears = finder.castView(view, R.id.table_year, "field 'mTableYears'");
    view = finder.findRequiredView(source, R.id.table_genre, "field 'mTableGenre'");
    target.mTableGenre = finder.castView(view, R.id.table_genre, "field 'mTableGenre'");
  }

  /**
   * After this, the fragment's view fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mBackButton = null;
    target.mApplyButton = null;
    target.mRatingbar = null;
    target.mTableYears = null;
    target.mTableGenre = null;
  }
}
