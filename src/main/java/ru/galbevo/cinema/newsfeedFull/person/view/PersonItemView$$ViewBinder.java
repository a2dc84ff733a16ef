/*
 * Sets PersonItemView's five view fields by id when ButterKnife.bind runs. The image and the two
 * TextViews are cast to their field types, while main_layout and focusableView are stored as plain
 * Views. Every lookup is required, so the row layout must contain all five ids. unbind nulls all
 * five fields so the views are no longer held.
 */
package ru.galbevo.cinema.newsfeedFull.person.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PersonItemView$$ViewBinder<T extends PersonItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_full_person_image, "field 'image'");
        target.image = finder.castView(view, R.id.item_full_person_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.item_full_person_name, "field 'personName'");
        target.personName = finder.castView(view, R.id.item_full_person_name, "field 'personName'");
        view = finder.findRequiredView(source, R.id.item_full_person_state, "field 'personState'");
        target.personState = finder.castView(view, R.id.item_full_person_state, "field 'personState'");
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        // No cast is needed because the field is declared as View.
        target.mainLayout = view;
        view = finder.findRequiredView(source, R.id.focusableView, "field 'focusableView'");
        target.focusableView = view;
    }

    @Override public void unbind(T target) {
        target.image = null;
        target.personName = null;
        target.personState = null;
        target.mainLayout = null;
        target.focusableView = null;
    }
}
