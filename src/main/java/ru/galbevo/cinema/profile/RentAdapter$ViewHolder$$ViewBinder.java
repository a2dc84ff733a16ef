/*
 * Fills the view fields of a RentAdapter.ViewHolder from its item view, and clears them again on
 * unbind. findRequiredView looks up each id and fails with the quoted field name when the view is
 * absent. castView then converts the view to the field's declared type, so a view of the wrong
 * type also fails at this point. Both layouts that RentAdapter can inflate go through this
 * binding, so each layout must contain all ten ids.
 */
package ru.galbevo.cinema.profile;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class RentAdapter$ViewHolder$$ViewBinder<T extends RentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; only the target's fields keep references to
    // the views.
    View view;
    view = (View) finder.findRequiredView(source, R.id.media_list_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.media_list_item_layout, "field 'layout'");
    view = (View) finder.findRequiredView(source, R.id.media_list_item_image, "field 'poster'");
    target.poster = finder.castView(view, R.id.media_list_item_image, "field 'poster'");
    view = (View) finder.findRequiredView(source, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
    target.clipPathSkewViewHorizontal = finder.castView(view, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
    view = (View) finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.itemName, "field 'itemName'");
    view = (View) finder.findRequiredView(source, R.id.itemHint, "field 'itemHint'");
    target.itemHint = finder.castView(view, R.id.itemHint, "field 'itemHint'");
    view = (View) finder.findRequiredView(source, R.id.ratingLinearLayout, "field 'ratingLinearLayout'");
    target.ratingLinearLayout = finder.castView(view, R.id.ratingLinearLayout, "field 'ratingLinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.ratingImdb, "field 'ratingImdb'");
    target.ratingImdb = finder.castView(view, R.id.ratingImdb, "field 'ratingImdb'");
    view = (View) finder.findRequiredView(source, R.id.ratingKp, "field 'ratingKp'");
    target.ratingKp = finder.castView(view, R.id.ratingKp, "field 'ratingKp'");
    view = (View) finder.findRequiredView(source, R.id.itemTimeLayout, "field 'itemTimeLayout'");
    target.itemTimeLayout = finder.castView(view, R.id.itemTimeLayout, "field 'itemTimeLayout'");
    view = (View) finder.findRequiredView(source, R.id.itemTime, "field 'itemTime'");
    target.itemTime = finder.castView(view, R.id.itemTime, "field 'itemTime'");
  }

  @Override
  public void unbind(T target) {
    // This is the exact reverse of bind: setting every field to null drops the holder's references
    // to the item's views.
    target.layout = null;
    target.poster = null;
    target.clipPathSkewViewHorizontal = null;
    target.itemName = null;
    target.itemHint = null;
    target.ratingLinearLayout = null;
    target.ratingImdb = null;
    target.ratingKp = null;
    target.itemTimeLayout = null;
    target.itemTime = null;
  }
}
