/*
 * Looks up the two views of the favorite-people layout in the given source and stores them on the
 * fragment; unbind clears those references again.
 */
package ru.galbevo.cinema.profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class FavoritePersonFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.FavoritePersonFragment>
implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing this view is reported by field name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.favoritePersonRecyclerView, "field 'personRecyclerView'");
    target.personRecyclerView = finder.castView(view, R.id.favoritePersonRecyclerView, "field 'personRecyclerView'");
    view = finder.findRequiredView(source, R.id.favoritePersonEmptyView, "field 'favoritePersonEmptyView'");
    target.favoritePersonEmptyView = finder.castView(view, R.id.favoritePersonEmptyView, "field 'favoritePersonEmptyView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fragment's references are dropped; the views themselves are left untouched.
    target.personRecyclerView = null;
    target.favoritePersonEmptyView = null;
  }
}
