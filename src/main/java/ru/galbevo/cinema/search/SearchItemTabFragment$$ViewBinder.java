/*
 * Looks up the two views of a search tab fragment by id, casts them, and stores them in its
 * recyclerView and notFoundTextView fields. The unbind method clears both fields again.
 */
package ru.galbevo.cinema.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class SearchItemTabFragment$$ViewBinder<T extends ru.galbevo.cinema.search.SearchItemTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.searchItemRecyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.searchItemRecyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.searchTextNotFound, "field 'notFoundTextView'");
    target.notFoundTextView = (TextView) finder.castView(view, R.id.searchTextNotFound, "field 'notFoundTextView'");
  }

  /**
   * Nulls both view fields so the fragment no longer holds the views after they are released.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.notFoundTextView = null;
  }
}
