/*
 * Fills the two view fields of a CameraCrewFullFragment from its inflated layout and empties them
 * again. bind looks up each id as a required view and casts it to the field's type. unbind sets
 * both fields to null so the fragment keeps no views once its layout is gone.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

/**
 * Binds the views of {@link CameraCrewFullFragment} via ButterKnife.
 *
 * @param <T> fragment type whose view fields are bound
 */
public class CameraCrewFullFragment$$ViewBinder<T extends CameraCrewFullFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The recycler field takes the view whose id is filmsRecyclerView, the same id named in the
    // fragment's Bind annotation.
    view = finder.findRequiredView(source, R.id.filmsRecyclerView, "field 'personsRecyclerView'");
    target.personsRecyclerView = finder.castView(view, R.id.filmsRecyclerView, "field 'personsRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.personsRecyclerView = null;
    target.toolbar = null;
  }
}
