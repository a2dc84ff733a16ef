/*
 * Stores the vertical list of credit groups on a PeopleTabFragment, cast to RecyclerView, and
 * unbind sets it back to null.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PeopleTabFragment$$ViewBinder<T extends PeopleTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.amplua_recycler_view, "field 'recyclerViewFullPerson'");
    target.recyclerViewFullPerson = finder.castView(view, R.id.amplua_recycler_view, "field 'recyclerViewFullPerson'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewFullPerson = null;
  }
}
