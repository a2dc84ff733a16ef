/*
 * Fills the nine view fields of an adapter row holder from its inflated item layout, and clears
 * them again. bind looks up each id in source through the finder and casts the found view to the
 * field's declared type. unbind sets the same nine fields to null so the holder drops its view
 * references. The quoted field names only label the lookups in error messages.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class PremiereAndAnnounceAdapter$ViewHolder$$ViewBinder<T extends ru.galbevo.cinema.newsfeed.recyclerView.adapters.PremiereAndAnnounceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
   * with an error naming the field, rather than leaving a null field for the adapter to hit later.
   * The cast takes its type from the target field, so an id bound to a view of another class also
   * fails here.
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
   * Clears exactly the fields bind assigns; a field added to bind also belongs here.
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
