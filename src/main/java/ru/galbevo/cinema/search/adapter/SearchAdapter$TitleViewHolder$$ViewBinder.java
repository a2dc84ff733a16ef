/*
 * Binds SearchAdapter.TitleViewHolder through ButterKnife: bind finds the required TextView
 * R.id.typeTitleTextView and stores it in the holder, where setupHeader writes the fixed title,
 * and unbind clears it.
 */
package ru.galbevo.cinema.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class SearchAdapter$TitleViewHolder$$ViewBinder<T extends ru.galbevo.cinema.search.adapter.SearchAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.typeTitleTextView, "field 'typeTitleTextView'");
    target.typeTitleTextView = finder.castView(view, R.id.typeTitleTextView, "field 'typeTitleTextView'");
  }

  @Override public void unbind(T target) {
    target.typeTitleTextView = null;
  }
}
