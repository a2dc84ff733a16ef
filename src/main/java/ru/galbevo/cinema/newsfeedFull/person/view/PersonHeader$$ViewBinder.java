/*
 * Sets PersonHeader's genres and dates TextViews from the genres and dates ids during
 * ButterKnife.bind. Both lookups are required, so a layout missing either id fails the bind, and
 * unbind nulls both fields.
 */
package ru.galbevo.cinema.newsfeedFull.person.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PersonHeader$$ViewBinder<T extends PersonHeader> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.genres, "field 'genres'");
        target.genres = finder.castView(view, R.id.genres, "field 'genres'");
        view = finder.findRequiredView(source, R.id.dates, "field 'dates'");
        target.dates = finder.castView(view, R.id.dates, "field 'dates'");
    }

    @Override public void unbind(T target) {
        target.genres = null;
        target.dates = null;
    }
}
