/*
 * Fills and clears the three views of an AdapterGrid.ViewHolder. bind requires the image, name and
 * state views to exist in the source by id, and casts them to CircleImageView or TextView. unbind
 * sets all three fields to null.
 */
package ru.galbevo.cinema.newsfeedFull.person.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterGrid$ViewHolder$$ViewBinder<T extends ru.galbevo.cinema.newsfeedFull.person.adapters.AdapterGrid.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field names go into the error message raised when a view is missing or has the
    // wrong type.
    target.itemImage = finder.<CircleImageView>castView(finder.<View>findRequiredView(source, R.id.item_full_person_image, "field 'itemImage'"), R.id.item_full_person_image, "field 'itemImage'");
    target.itemName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.item_full_person_name, "field 'itemName'"), R.id.item_full_person_name, "field 'itemName'");
    target.itemState = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.item_full_person_state, "field 'itemState'"), R.id.item_full_person_state, "field 'itemState'");
  }

  @Override public void unbind(T target) {
    target.itemImage = null;
    target.itemName = null;
    target.itemState = null;
  }
}
