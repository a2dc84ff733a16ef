/*
 * Binds the eight views of one SearchDongleListAdapter row from its item layout. bind finds each
 * view by ID, failing if one is absent. It then casts the view into the ViewHolder field named in
 * the message string, including the custom ClipPathSkewViewHorizontal and the two RatingCircleView
 * widgets. unbind clears all eight fields to null. The ViewHolder constructor reaches this class
 * through ButterKnife.bind(this, itemView), so every field needs a matching view in
 * item_dongle_media_list.
 */
package ru.galbevo.cinema.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class SearchDongleListAdapter$ViewHolder$$ViewBinder<T extends SearchDongleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.media_list_item_layout, "field 'layout'");
        target.layout = (FrameLayout) finder.castView(view, R.id.media_list_item_layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.media_list_item_image, "field 'poster'");
        target.poster = (ImageView) finder.castView(view, R.id.media_list_item_image, "field 'poster'");
        view = finder.findRequiredView(source, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
        target.clipPathSkewViewHorizontal = (ClipPathSkewViewHorizontal) finder.castView(view, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
        view = finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
        target.itemName = (TextView) finder.castView(view, R.id.itemName, "field 'itemName'");
        view = finder.findRequiredView(source, R.id.itemHint, "field 'itemHint'");
        target.itemHint = (TextView) finder.castView(view, R.id.itemHint, "field 'itemHint'");
        view = finder.findRequiredView(source, R.id.ratingLinearLayout, "field 'ratingLinearLayout'");
        target.ratingLinearLayout = (LinearLayout) finder.castView(view, R.id.ratingLinearLayout, "field 'ratingLinearLayout'");
        // Both rating circles are bound for every row, including person rows, where the adapter
        // only hides their container.
        view = finder.findRequiredView(source, R.id.ratingImdb, "field 'ratingImdb'");
        target.ratingImdb = (RatingCircleView) finder.castView(view, R.id.ratingImdb, "field 'ratingImdb'");
        view = finder.findRequiredView(source, R.id.ratingKp, "field 'ratingKp'");
        target.ratingKp = (RatingCircleView) finder.castView(view, R.id.ratingKp, "field 'ratingKp'");
    }

    @Override
    public void unbind(T target) {
        target.layout = null;
        target.poster = null;
        target.clipPathSkewViewHorizontal = null;
        target.itemName = null;
        target.itemHint = null;
        target.ratingLinearLayout = null;
        target.ratingImdb = null;
        target.ratingKp = null;
    }
}
