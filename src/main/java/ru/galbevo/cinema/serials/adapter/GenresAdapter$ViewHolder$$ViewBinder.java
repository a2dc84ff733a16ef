/*
 * Looks up the filter row's layout and text views by id in a genre list item and stores them in
 * the holder's fields, failing if either view is missing or of the wrong type; unbind sets both
 * back to null so the holder drops the views.
 */
package ru.galbevo.cinema.serials.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class GenresAdapter$ViewHolder$$ViewBinder<T extends GenresAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_layout_view, "field 'filterLinearLayout'");
    target.filterLinearLayout = finder.castView(view, R.id.filter_layout_view, "field 'filterLinearLayout'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTextView'");
    target.filterTextView = finder.castView(view, R.id.filter_text, "field 'filterTextView'");
  }

  @Override public void unbind(T target) {
    target.filterLinearLayout = null;
    target.filterTextView = null;
  }
}
