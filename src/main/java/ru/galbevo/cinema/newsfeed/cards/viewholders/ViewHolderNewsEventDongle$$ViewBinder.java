/*
 * Wires the five view fields of a ViewHolderNewsEventDongle to views found by id in a source, and
 * clears them again. bind finds each view with findRequiredView, which fails with the given field
 * description if the id is missing. It then casts the view to the field's type with castView.
 * unbind sets the same five fields to null.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderNewsEventDongle$$ViewBinder<T extends ViewHolderNewsEventDongle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardNewsBg, "field 'cardNewsBg'");
    target.cardNewsBg = finder.castView(view, R.id.cardNewsBg, "field 'cardNewsBg'");
    view = finder.findRequiredView(source, R.id.cardNewsDate, "field 'cardNewsDate'");
    target.cardNewsDate = finder.castView(view, R.id.cardNewsDate, "field 'cardNewsDate'");
    view = finder.findRequiredView(source, R.id.cardNewsTitle, "field 'cardNewsTitle'");
    target.cardNewsTitle = finder.castView(view, R.id.cardNewsTitle, "field 'cardNewsTitle'");
    // The id media_list_item_layout backs the field named layout.
    view = finder.findRequiredView(source, R.id.media_list_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.media_list_item_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
    target.clipPathSkewViewHorizontal = finder.castView(view, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
  }

  /**
   * Nulls exactly the fields bind assigned; nothing else on the holder is touched.
   */
  @Override public void unbind(T target) {
    target.cardNewsBg = null;
    target.cardNewsDate = null;
    target.cardNewsTitle = null;
    target.layout = null;
    target.clipPathSkewViewHorizontal = null;
  }
}
