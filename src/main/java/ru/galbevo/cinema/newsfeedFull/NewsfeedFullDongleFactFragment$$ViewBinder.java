/*
 * Binds the views of NewsfeedFullDongleFactFragment's layout to its seven view fields and clears
 * them again. bind finds each view by resource id in the source, casts it to the field's type and
 * assigns it. The quoted field name travels with each lookup so that a missing or wrongly typed
 * view is reported against the right field. unbind sets the same seven fields back to null, so the
 * fragment holds no views once they are released.
 */
package ru.galbevo.cinema.newsfeedFull;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.NonFocusableScrollView;

public class NewsfeedFullDongleFactFragment$$ViewBinder<T extends NewsfeedFullDongleFactFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView does not quietly leave a null field: if the id is absent from the
        // inflated layout, ButterKnife's finder fails and names the field in the message.
        target.mTitleTextView = finder.castView(finder.<TextView>findRequiredView(source, R.id.dongle_fact_title, "field 'mTitleTextView'"), R.id.dongle_fact_title, "field 'mTitleTextView'");
        target.mDescriptionTextView = finder.castView(finder.<TextView>findRequiredView(source, R.id.dongle_fact_detail, "field 'mDescriptionTextView'"), R.id.dongle_fact_detail, "field 'mDescriptionTextView'");
        target.mBgImageView = finder.castView(finder.<ImageView>findRequiredView(source, R.id.dongle_fact_bg, "field 'mBgImageView'"), R.id.dongle_fact_bg, "field 'mBgImageView'");
        target.mRecyclerView = finder.castView(finder.<RecyclerView>findRequiredView(source, R.id.dongle_fact_list_me, "field 'mRecyclerView'"), R.id.dongle_fact_list_me, "field 'mRecyclerView'");
        target.mScrollView = finder.castView(finder.<NonFocusableScrollView>findRequiredView(source, R.id.dongle_fact_scrollview, "field 'mScrollView'"), R.id.dongle_fact_scrollview, "field 'mScrollView'");
        target.mScrollDownButton = finder.castView(finder.<ImageButton>findRequiredView(source, R.id.dongle_fact_scroll_down, "field 'mScrollDownButton'"), R.id.dongle_fact_scroll_down, "field 'mScrollDownButton'");
        target.mScrollUpButton = finder.castView(finder.<ImageButton>findRequiredView(source, R.id.dongle_fact_scroll_up, "field 'mScrollUpButton'"), R.id.dongle_fact_scroll_up, "field 'mScrollUpButton'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, so a new field bound above needs a
        // matching null line.
        target.mTitleTextView = null;
        target.mDescriptionTextView = null;
        target.mBgImageView = null;
        target.mRecyclerView = null;
        target.mScrollView = null;
        target.mScrollDownButton = null;
        target.mScrollUpButton = null;
    }
}
