/*
 * Binds ReviewsDongleFragment's reviewListView field to the ListView with id reviewListView,
 * raising an error that names the field if the view is missing, and sets the field back to null on
 * unbind.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ReviewsDongleFragment$$ViewBinder<T extends ReviewsDongleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reviewListView, "field 'reviewListView'");
    target.reviewListView = finder.<ListView>castView(view, R.id.reviewListView, "field 'reviewListView'");
  }

  @Override public void unbind(T target) {
    target.reviewListView = null;
  }
}
