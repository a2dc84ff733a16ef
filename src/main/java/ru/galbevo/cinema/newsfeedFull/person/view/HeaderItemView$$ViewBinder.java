/*
 * Sets HeaderItemView's title field from the item_full_person_title view during ButterKnife.bind
 * and clears it on unbind, so the view is not held afterwards.
 */
package ru.galbevo.cinema.newsfeedFull.person.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class HeaderItemView$$ViewBinder<T extends HeaderItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup is required, so binding fails if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.item_full_person_title, "field 'itemHeader'");
        target.itemHeader = finder.castView(view, R.id.item_full_person_title, "field 'itemHeader'");
    }

    @Override public void unbind(T target) {
        target.itemHeader = null;
    }
}
