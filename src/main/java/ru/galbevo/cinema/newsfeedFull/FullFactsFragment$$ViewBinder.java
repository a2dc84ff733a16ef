/*
 * A Butter Knife binder for FullFactsFragment. bind looks up the toolbar and the list view by id
 * and casts them into the fragment's fields. findRequiredView fails if an id is absent. unbind
 * clears both fields. The factsRecyclerView field is filled from the view whose id is
 * filmsRecyclerView.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class FullFactsFragment$$ViewBinder<T extends FullFactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filmsRecyclerView, "field 'factsRecyclerView'");
    target.factsRecyclerView = finder.castView(view, R.id.filmsRecyclerView, "field 'factsRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.factsRecyclerView = null;
    target.toolbar = null;
  }
}
