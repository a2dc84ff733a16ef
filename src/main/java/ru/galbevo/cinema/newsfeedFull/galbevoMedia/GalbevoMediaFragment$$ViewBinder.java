/*
 * Butter Knife view binder for GalbevoMediaFragment. It finds the layout and the progress bar by
 * id in the inflated view, casts each one and assigns it to the fragment's package-private fields,
 * and unbind clears both fields again.
 */
package ru.galbevo.cinema.newsfeedFull.galbevoMedia;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class GalbevoMediaFragment$$ViewBinder<T extends GalbevoMediaFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the id is missing, and
        // castView checks that the view has the expected type.
        view = (View) finder.findRequiredView(source, R.id.blockFilmsOnGalbevoView, "field 'customSimilarLayout'");
        target.customSimilarLayout = (GalbevoMediaLayout) finder.castView(view, R.id.blockFilmsOnGalbevoView, "field 'customSimilarLayout'");

        view = (View) finder.findRequiredView(source, R.id.blockFilmsOnGalbevoProgress, "field 'progress'");
        target.progress = (ProgressBar) finder.castView(view, R.id.blockFilmsOnGalbevoProgress, "field 'progress'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references leaves the fragment holding no views after unbind.
        target.customSimilarLayout = null;
        target.progress = null;

    }
}
