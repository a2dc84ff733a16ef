/*
 * Binds and releases the seven views of AdapterPhone.ViewHolderGroup for ButterKnife. bind looks
 * each view up by its resource id in source, casts it to the field's type and stores it on the
 * holder. unbind sets the same fields back to null, so it belongs after bind, once the holder no
 * longer needs its views.
 */
package ru.galbevo.cinema.search;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class AdapterPhone$ViewHolderGroup$$ViewBinder<T extends AdapterPhone.ViewHolderGroup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error. castView then converts the found View to the declared field type,
        // so a layout whose view has the wrong class also fails here.
        view = finder.findRequiredView(source, R.id.item_search_view_type, "field 'viewTypeListSearch'");
        target.viewTypeListSearch = finder.castView(view, R.id.item_search_view_type, "field 'viewTypeListSearch'");
        view = finder.findRequiredView(source, R.id.list_search_type, "field 'typeListSearch'");
        target.typeListSearch = finder.castView(view, R.id.list_search_type, "field 'typeListSearch'");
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

    @Override
    public void unbind(T target) {
        // Clearing every field drops the holder's references to the inflated views; any use of
        // these fields after this and before another bind meets null.
        target.viewTypeListSearch = null;
        target.typeListSearch = null;
        target.cardView = null;
        target.itemSearchName = null;
        target.itemSearchDescription = null;
        target.itemSearchPrice = null;
        target.itemSearchImage = null;
    }
}
