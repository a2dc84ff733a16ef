/*
 * Wires the five view fields of a SearchAdapterTablet.ViewHolder to views in its item layout
 * through a ButterKnife Finder, and clears them again on unbind.
 */
package ru.galbevo.cinema.search;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class SearchAdapterTablet$ViewHolder$$ViewBinder<T extends SearchAdapterTablet.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks up the id in source and fails with the quoted field description if
   * the view is absent. castView then casts the view to the field's declared widget type before it
   * is stored on the holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_search_cardView, "field 'cardView'");
    target.cardView = finder.<CardView>castView(view, R.id.item_search_cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.item_search_name, "field 'itemSearchName'");
    target.itemSearchName = finder.<TextView>castView(view, R.id.item_search_name, "field 'itemSearchName'");
    view = finder.findRequiredView(source, R.id.item_search_info, "field 'itemSearchInfo'");
    target.itemSearchInfo = finder.<TextView>castView(view, R.id.item_search_info, "field 'itemSearchInfo'");
    view = finder.findRequiredView(source, R.id.item_search_price, "field 'itemSearchPrice'");
    target.itemSearchPrice = finder.<TextView>castView(view, R.id.item_search_price, "field 'itemSearchPrice'");
    view = finder.findRequiredView(source, R.id.item_search_image, "field 'itemSearchImage'");
    target.itemSearchImage = finder.<ImageView>castView(view, R.id.item_search_image, "field 'itemSearchImage'");
  }

  /**
   * Nulls the same five fields that bind set, so the holder no longer keeps references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.cardView = null;
    target.itemSearchName = null;
    target.itemSearchInfo = null;
    target.itemSearchPrice = null;
    target.itemSearchImage = null;
  }
}
