/*
 * Fills the recycler and toolbar fields of a FullPersonConnectedPersonsFragment from its inflated
 * layout and empties them again. bind finds each required id and casts it to the field's type.
 * unbind sets both fields to null so no views outlive the layout.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

/**
 * Binds the views of {@link FullPersonConnectedPersonsFragment} via ButterKnife.
 *
 * @param <T> fragment type whose view fields are bound
 */
public class FullPersonConnectedPersonsFragment$$ViewBinder<T extends FullPersonConnectedPersonsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filmsRecyclerView, "field 'filmsRecyclerView'");
    target.filmsRecyclerView = finder.castView(view, R.id.filmsRecyclerView, "field 'filmsRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears only the two field references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.filmsRecyclerView = null;
    target.toolbar = null;
  }
}
