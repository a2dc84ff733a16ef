/*
 * Binds NewsfeedFullDongleGroupFragment's eight view fields to their layout ids and sends clicks
 * on the goBack view to target.goBack(). Each lookup is required and carries the field name, so a
 * missing view is reported by name. unbind sets the same eight fields to null. It leaves the click
 * listener on the view itself.
 */
package ru.galbevo.cinema.newsfeedFull;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class NewsfeedFullDongleGroupFragment$$ViewBinder<T extends NewsfeedFullDongleGroupFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        target.recyclerView = finder.castView(finder.<RecyclerView>findRequiredView(source, R.id.groupRecycler, "field 'recyclerView'"), R.id.groupRecycler, "field 'recyclerView'");
        target.groupTitle = finder.castView(finder.<TextView>findRequiredView(source, R.id.groupTitle, "field 'groupTitle'"), R.id.groupTitle, "field 'groupTitle'");
        target.groupBG = finder.castView(finder.<ImageView>findRequiredView(source, R.id.groupBG, "field 'groupBG'"), R.id.groupBG, "field 'groupBG'");
        target.groupText = finder.castView(finder.<TextView>findRequiredView(source, R.id.groupText, "field 'groupText'"), R.id.groupText, "field 'groupText'");
        // editorsPackTitle and goBackPanel are declared as plain View, so they are assigned
        // without a cast.
        target.editorsPackTitle = finder.findRequiredView(source, R.id.editorsPack, "field 'editorsPackTitle'");
        target.goBackPanel = finder.findRequiredView(source, R.id.goBackPanel, "field 'goBackPanel'");
        target.movieTitle = finder.castView(finder.<TextView>findRequiredView(source, R.id.movieTitle, "field 'movieTitle'"), R.id.movieTitle, "field 'movieTitle'");
        // The goBack view is found once and reused for both the field and the click listener. The
        // message names both uses, so a missing view is reported for each.
        view = finder.findRequiredView(source, R.id.goBack, "field 'goBackButton' and method 'goBack'");
        target.goBackButton = finder.castView(view, R.id.goBack, "field 'goBackButton'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a double tap calls goBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.groupTitle = null;
        target.groupBG = null;
        target.groupText = null;
        target.editorsPackTitle = null;
        target.goBackPanel = null;
        target.movieTitle = null;
        target.goBackButton = null;
    }
}
