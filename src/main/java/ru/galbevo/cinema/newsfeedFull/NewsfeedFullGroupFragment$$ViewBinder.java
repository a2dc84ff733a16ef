/*
 * ButterKnife binder for NewsfeedFullGroupFragment: bind looks up the recycler and toolbar views
 * by id and casts them into the fragment's fields, and unbind sets both fields back to null.
 */
package ru.galbevo.cinema.newsfeedFull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class NewsfeedFullGroupFragment$$ViewBinder<T extends NewsfeedFullGroupFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is not in the inflated view.
    view = finder.findRequiredView(source, R.id.newsfeedFullGroupRecycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.newsfeedFullGroupRecycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
  }
}
