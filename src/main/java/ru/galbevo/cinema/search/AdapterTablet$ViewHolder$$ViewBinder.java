/*
 * Looks up the five views of a search list row by resource id and stores them in the holder's
 * fields, then clears those fields again on unbind. bind pairs each findRequiredView call with a
 * castView call for the same id. The quoted field name in each call ends up in the message when a
 * view is missing or has the wrong type. unbind sets every field back to null, so the holder stops
 * referring to the row's views.
 */
package ru.galbevo.cinema.search;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class AdapterTablet$ViewHolder$$ViewBinder<T extends AdapterTablet.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter, since each id is searched for on its own within source,
   * the inflated row view.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_search_cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.item_search_cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.item_search_name, "field 'itemSearchName'");
    target.itemSearchName = finder.castView(view, R.id.item_search_name, "field 'itemSearchName'");
    view = finder.findRequiredView(source, R.id.item_search_description, "field 'itemSearchDescription'");
    target.itemSearchDescription = finder.castView(view, R.id.item_search_description, "field 'itemSearchDescription'");
    view = finder.findRequiredView(source, R.id.item_search_price, "field 'itemSearchPrice'");
    target.itemSearchPrice = finder.castView(view, R.id.item_search_price, "field 'itemSearchPrice'");
    view = finder.findRequiredView(source, R.id.item_search_image, "field 'itemSearchImage'");
    target.itemSearchImage = finder.castView(view, R.id.item_search_image, "field 'itemSearchImage'");
  }

  /**
   * Called with the same holder that bind filled; after this any access to the view fields returns
   * null.
   */
  @Override public void unbind(T target) {
    target.cardView = null;
    target.itemSearchName = null;
    target.itemSearchDescription = null;
    target.itemSearchPrice = null;
    target.itemSearchImage = null;
  }
}
