/*
 * Binds the fact item's text view by id when a FactsAdapter.ViewHolder is created, and clears it
 * on unbind.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class FactsAdapter$ViewHolder$$ViewBinder<T extends FactsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.textInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.facts_item_text, "field 'textInfo'"), R.id.facts_item_text, "field 'textInfo'");
  }

  @Override
  public void unbind(T target) {
    target.textInfo = null;
  }
}
