/*
 * Fills the view fields of PersonAdapter.ViewHolder from an inflated item layout and clears them
 * again. bind looks up each of nine views by resource id and casts it to the field's type. unbind
 * sets the same nine fields back to null, so the two methods must list the same fields.
 */
package ru.galbevo.cinema.profile.adapter;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PersonAdapter$ViewHolder$$ViewBinder<T extends PersonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field description goes into the exception ButterKnife raises when a required view
   * is missing or has the wrong type. A layout that lacks any of these ids therefore fails here
   * rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.ratingLinearLayout, "field 'ratingLinearLayout'");
    target.ratingLinearLayout = finder.castView(view, R.id.ratingLinearLayout, "field 'ratingLinearLayout'");
    view = finder.findRequiredView(source, R.id.ratingImdb, "field 'ratingImdb'");
    target.ratingImdb = finder.castView(view, R.id.ratingImdb, "field 'ratingImdb'");
    view = finder.findRequiredView(source, R.id.ratingKp, "field 'ratingKp'");
    target.ratingKp = finder.castView(view, R.id.ratingKp, "field 'ratingKp'");
    view = finder.findRequiredView(source, R.id.sjReviewRatingLine, "field 'sjReviewRatingLine'");
    target.sjReviewRatingLine = finder.castView(view, R.id.sjReviewRatingLine, "field 'sjReviewRatingLine'");
  }

  /**
   * Dropping the references means the holder no longer keeps its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.poster = null;
    target.clipPathSkewViewHorizontal = null;
    target.itemName = null;
    target.itemHint = null;
    target.ratingLinearLayout = null;
    target.ratingImdb = null;
    target.ratingKp = null;
    target.sjReviewRatingLine = null;
  }
}
