/*
 * Binds the image, name and state views of a person row into AdapterPersonGrid.ViewHolder, casting
 * each to its field type. findRequiredView throws if an id is missing. unbind sets the three
 * fields back to null.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterPersonGrid$ViewHolder$$ViewBinder<T extends AdapterPersonGrid.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_full_person_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_full_person_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_full_person_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.item_full_person_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.item_full_person_state, "field 'itemState'");
    target.itemState = finder.castView(view, R.id.item_full_person_state, "field 'itemState'");
  }

  @Override public void unbind(T target) {
    target.itemImage = null;
    target.itemName = null;
    target.itemState = null;
  }
}
