/*
 * Binds and releases the films RecyclerView of a FullPersonFilmsFragment. bind finds the required
 * view by its id in the given source and casts it into the target's filmsRecyclerView field.
 * unbind sets that field back to null.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class FullPersonFilmsFragment$$ViewBinder<T extends ru.galbevo.cinema.newsfeedFull.person.FullPersonFilmsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filmsRecyclerView, "field 'filmsRecyclerView'");
    target.filmsRecyclerView = finder.castView(view, R.id.filmsRecyclerView, "field 'filmsRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.filmsRecyclerView = null;
  }
}
