/*
 * Connects FilterFragment's five view fields to views in the inflated layout and later disconnects
 * them. bind finds each id with findRequiredView, casts the view to the field's type with castView
 * and stores it on the target; the quoted field name goes into the Finder's error text. unbind
 * sets the same five fields back to null so the fragment holds no view references.
 */
package ru.galbevo.cinema.search;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.melnykov.fab.ObservableScrollView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.CustomGenresTableView;
import ru.galbevo.cinema.views.CustomYearsTableView;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached from ButterKnife.bind(this, v) in FilterFragment.onCreateView, so these fields are set
   * from that point on and code in that method can use them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_scrollview, "field 'mScrollView'");
    target.mScrollView = (ObservableScrollView) finder.castView(view, R.id.filter_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.table_genre, "field 'mTableGenre'");
    target.mTableGenre = (CustomGenresTableView) finder.castView(view, R.id.table_genre, "field 'mTableGenre'");
    view = finder.findRequiredView(source, R.id.table_year, "field 'mTableYears'");
    target.mTableYears = (CustomYearsTableView) finder.castView(view, R.id.table_year, "field 'mTableYears'");
    view = finder.findRequiredView(source, R.id.filter_rating_bar, "field 'mRatingBar'");
    target.mRatingBar = (RatingBar) finder.castView(view, R.id.filter_rating_bar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears exactly the fields that bind fills; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mTableGenre = null;
    target.mTableYears = null;
    target.mRatingBar = null;
    target.toolbar = null;
  }
}
