/*
 * Binds the three views of SearchDongleGroupFragment by ID. bind looks up each required view in
 * the source and casts it into the matching field, and unbind sets those same fields back to null
 * so the fragment no longer holds its views. ButterKnife.bind in the fragment's onCreateView
 * reaches this class by its naming convention.
 */
package ru.galbevo.cinema.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class SearchDongleGroupFragment$$ViewBinder<T extends SearchDongleGroupFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the ID is absent, and the quoted
        // field name appears in that failure message.
        view = finder.findRequiredView(source, R.id.dongle_back_to_search, "field 'mBackButton'");
        target.mBackButton = (Button) finder.castView(view, R.id.dongle_back_to_search, "field 'mBackButton'");
        view = finder.findRequiredView(source, R.id.dongle_search_group_text, "field 'mGroupTextView'");
        target.mGroupTextView = (TextView) finder.castView(view, R.id.dongle_search_group_text, "field 'mGroupTextView'");
        view = finder.findRequiredView(source, R.id.dongle_image_profile, "field 'mBgImage'");
        target.mBgImage = (ImageView) finder.castView(view, R.id.dongle_image_profile, "field 'mBgImage'");
    }

    @Override
    public void unbind(T target) {
        target.mBackButton = null;
        target.mGroupTextView = null;
        target.mBgImage = null;
    }
}
