/*
 * Binds the single text view of a FactsDongleAdapter row by id, throwing if it is missing, and
 * nulls it in unbind.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class FactsDongleAdapter$ViewHolder$$ViewBinder<T extends FactsDongleAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.facts_item_text, "field 'textInfo'");
    target.textInfo = finder.castView(view, R.id.facts_item_text, "field 'textInfo'");
  }

  @Override public void unbind(T target) {
    target.textInfo = null;
  }
}
