/*
 * Binds the two views that RentContentFragment declares with @Bind. bind looks up each required
 * view by id in the source and casts it into the target's field. unbind sets both fields back to
 * null so the target stops holding the views.
 */
package ru.galbevo.cinema.profile.rent;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class RentContentFragment$$ViewBinder<T extends RentContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description goes into the error ButterKnife reports when the id is absent
    // from the source.
    view = finder.findRequiredView(source, R.id.favoriteContentRecyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.favoriteContentRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.favoriteContentEmptyView, "field 'favoriteContentEmptyView'");
    target.favoriteContentEmptyView = (LinearLayout) finder.castView(view, R.id.favoriteContentEmptyView, "field 'favoriteContentEmptyView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.favoriteContentEmptyView = null;
  }
}
