/*
 * Binds the facts fragment's factsLinearLayout field to the view with id factsLinearLayout in the
 * inflated layout, and clears that field again on unbind.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class FactsDongleFragment$$ViewBinder<T extends FactsDongleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what the error reports when the view is missing.
    view = finder.findRequiredView(source, R.id.factsLinearLayout, "field 'factsLinearLayout'");
    target.factsLinearLayout = finder.<LinearLayout>castView(view, R.id.factsLinearLayout, "field 'factsLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.factsLinearLayout = null;
  }
}
