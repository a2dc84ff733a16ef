/*
 * A Butter Knife binder for the fact list's row holder. bind finds factTextView in the row view
 * and casts it into the holder's field, failing if the id is absent. unbind sets the field back to
 * null.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class FullFactsFragment$FactsAdapter$FactViewHolder$$ViewBinder<T extends FullFactsFragment.FactsAdapter.FactViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.factTextView, "field 'factTextView'");
    target.factTextView = finder.castView(view, R.id.factTextView, "field 'factTextView'");
  }

  @Override public void unbind(T target) {
    target.factTextView = null;
  }
}
