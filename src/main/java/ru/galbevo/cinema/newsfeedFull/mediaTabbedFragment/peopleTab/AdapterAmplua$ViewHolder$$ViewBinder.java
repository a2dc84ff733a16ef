/*
 * Finds the inner list, the title and the divider of one credit-group row and stores them on an
 * AdapterAmplua.ViewHolder. unbind sets all three back to null.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class AdapterAmplua$ViewHolder$$ViewBinder<T extends AdapterAmplua.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_amplua_recycler_view, "field 'recyclerViewItemAmplua'");
    target.recyclerViewItemAmplua = finder.castView(view, R.id.item_amplua_recycler_view, "field 'recyclerViewItemAmplua'");
    view = finder.findRequiredView(source, R.id.item_amplua_title, "field 'titleItemAmplua'");
    target.titleItemAmplua = finder.castView(view, R.id.item_amplua_title, "field 'titleItemAmplua'");
    // The divider is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewItemAmplua = null;
    target.titleItemAmplua = null;
    target.divider = null;
  }
}
