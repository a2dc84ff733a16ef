/*
 * Binds the fragment's recycler view and not-found text from a layout, failing with a message
 * naming the field when an id is missing, and clears both on unbind.
 */
package ru.galbevo.cinema.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class SearchItemFragment$$ViewBinder<T extends SearchItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchItemRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.searchItemRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.searchTextNotFound, "field 'notFoundTextView'");
    target.notFoundTextView = finder.castView(view, R.id.searchTextNotFound, "field 'notFoundTextView'");
  }

  /**
   * Drops both view references so the fragment keeps none after its layout is released.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.notFoundTextView = null;
  }
}
