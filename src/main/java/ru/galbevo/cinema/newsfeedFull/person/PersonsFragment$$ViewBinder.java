/*
 * Binds and releases the people RecyclerView of a PersonsFragment. bind finds the required view
 * with id persons_recycler_view in the source and casts it into recyclerViewFullPerson. unbind
 * sets that field back to null.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PersonsFragment$$ViewBinder<T extends ru.galbevo.cinema.newsfeedFull.person.PersonsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.persons_recycler_view, "field 'recyclerViewFullPerson'");
    target.recyclerViewFullPerson = finder.castView(view, R.id.persons_recycler_view, "field 'recyclerViewFullPerson'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewFullPerson = null;
  }
}
