/*
 * Binds FactsTablet's facts title and recycler by id and clears both references on unbind. A
 * layout lacking either id makes bind throw.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.customScrollControls.NoScrollRecycler;

public class FactsTablet$$ViewBinder<T extends FactsTablet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.facts_title, "field 'factsTitle'");
    target.factsTitle = finder.castView(view, R.id.facts_title, "field 'factsTitle'");
    view = finder.findRequiredView(source, R.id.facts_recycler_view, "field 'factsRecycler'");
    // castView casts to NoScrollRecycler, so the view with this id must be of that type.
    target.factsRecycler = finder.castView(view, R.id.facts_recycler_view, "field 'factsRecycler'");
  }

  @Override public void unbind(T target) {
    target.factsTitle = null;
    target.factsRecycler = null;
  }
}
