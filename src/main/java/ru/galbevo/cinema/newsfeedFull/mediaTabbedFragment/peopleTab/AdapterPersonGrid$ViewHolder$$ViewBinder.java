/*
 * Finds the layout, the round image, the name and the character-name text of one person cell and
 * stores them on an AdapterPersonGrid.ViewHolder. The cast to each field's type happens in the
 * same pass. unbind clears all four references.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterPersonGrid$ViewHolder$$ViewBinder<T extends AdapterPersonGrid.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_full_person_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.item_full_person_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.item_full_person_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_full_person_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_full_person_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.item_full_person_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.item_full_person_state, "field 'itemState'");
    target.itemState = finder.castView(view, R.id.item_full_person_state, "field 'itemState'");
  }

  /**
   * Sets every field bound above back to null, so the holder stops referring to the cell's views.
   */
  @Override
  public void unbind(T target) {
    target.layout = null;
    target.itemImage = null;
    target.itemName = null;
    target.itemState = null;
  }
}
