/*
 * Looks up the seven views of a serial list item by id: layout, poster, skewed clip view, name,
 * hint and two rating circles. Each is stored in the matching holder field, and the lookup fails
 * at the first view that is missing or has the wrong type. unbind sets every field back to null so
 * the holder no longer references the views.
 */
package ru.galbevo.cinema.serials.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class SerialsAdapter$ViewHolder$$ViewBinder<T extends SerialsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a label naming the target field, which appears in the error if the view
    // is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.media_list_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.media_list_item_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.media_list_item_image, "field 'poster'");
    target.poster = finder.castView(view, R.id.media_list_item_image, "field 'poster'");
    view = finder.findRequiredView(source, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
    target.clipPathSkewViewHorizontal = finder.castView(view, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
    view = finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.itemName, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.itemHint, "field 'itemHint'");
    target.itemHint = finder.castView(view, R.id.itemHint, "field 'itemHint'");
    view = finder.findRequiredView(source, R.id.ratingImdb, "field 'ratingImdb'");
    target.ratingImdb = finder.castView(view, R.id.ratingImdb, "field 'ratingImdb'");
    view = finder.findRequiredView(source, R.id.ratingKp, "field 'ratingKp'");
    target.ratingKp = finder.castView(view, R.id.ratingKp, "field 'ratingKp'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.poster = null;
    target.clipPathSkewViewHorizontal = null;
    target.itemName = null;
    target.itemHint = null;
    target.ratingImdb = null;
    target.ratingKp = null;
  }
}
