/*
 * Copies views out of a search list row into the fields of a SearchAdapterPhone.ViewHolderGroup,
 * and clears those fields again. The holder's constructor triggers bind through ButterKnife.bind,
 * so every annotated field is set before the adapter touches it. unbind is the reverse step: it
 * sets the same nine fields back to null.
 */
package ru.galbevo.cinema.search;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class SearchAdapterPhone$ViewHolderGroup$$ViewBinder<T extends SearchAdapterPhone.ViewHolderGroup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_search_view_type, "field 'viewTypeListSearch'");
    target.viewTypeListSearch = finder.castView(view, R.id.item_search_view_type, "field 'viewTypeListSearch'");
    view = finder.findRequiredView(source, R.id.list_search_type, "field 'typeListSearch'");
    target.typeListSearch = finder.castView(view, R.id.list_search_type, "field 'typeListSearch'");
    view = finder.findRequiredView(source, R.id.item_search_cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.item_search_cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.item_search_name, "field 'itemSearchName'");
    target.itemSearchName = finder.castView(view, R.id.item_search_name, "field 'itemSearchName'");
    view = finder.findRequiredView(source, R.id.item_search_info, "field 'itemSearchInfo'");
    target.itemSearchInfo = finder.castView(view, R.id.item_search_info, "field 'itemSearchInfo'");
    view = finder.findRequiredView(source, R.id.itemSearchDescription, "field 'itemSearchDescription'");
    target.itemSearchDescription = finder.castView(view, R.id.itemSearchDescription, "field 'itemSearchDescription'");
    view = finder.findRequiredView(source, R.id.item_search_price, "field 'itemSearchPrice'");
    target.itemSearchPrice = finder.castView(view, R.id.item_search_price, "field 'itemSearchPrice'");
    view = finder.findRequiredView(source, R.id.item_search_image, "field 'itemSearchImage'");
    target.itemSearchImage = finder.castView(view, R.id.item_search_image, "field 'itemSearchImage'");
    view = finder.findRequiredView(source, R.id.item_search_image_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.item_search_image_layout, "field 'rootLayout'");
  }

  @Override
  public void unbind(T target) {
    target.viewTypeListSearch = null;
    target.typeListSearch = null;
    target.cardView = null;
    target.itemSearchName = null;
    target.itemSearchInfo = null;
    target.itemSearchDescription = null;
    target.itemSearchPrice = null;
    target.itemSearchImage = null;
    target.rootLayout = null;
  }
}
