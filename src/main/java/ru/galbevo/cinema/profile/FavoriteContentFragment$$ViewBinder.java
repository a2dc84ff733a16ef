/*
 * Binds the favorites grid and its empty-state layout to FavoriteContentFragment fields by
 * resource id, failing with the quoted field text when a view is missing; unbind clears both
 * fields.
 */
package ru.galbevo.cinema.profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class FavoriteContentFragment$$ViewBinder<T extends FavoriteContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = (RecyclerView) finder.castView(
        (View) finder.findRequiredView(source, R.id.favoriteContentRecyclerView, "field 'recyclerView'"),
        R.id.favoriteContentRecyclerView, "field 'recyclerView'"
    );
    target.favoriteContentEmptyView = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.favoriteContentEmptyView, "field 'favoriteContentEmptyView'"),
        R.id.favoriteContentEmptyView, "field 'favoriteContentEmptyView'"
    );
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.favoriteContentEmptyView = null;
  }
}
