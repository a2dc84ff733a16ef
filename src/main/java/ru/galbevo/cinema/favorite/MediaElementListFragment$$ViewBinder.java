/*
 * ButterKnife binder for MediaElementListFragment. bind looks up the list and the description
 * views by id in the source and casts them into the fragment's package-visible fields;
 * findRequiredView fails if an id is missing. unbind sets both fields back to null.
 */
package ru.galbevo.cinema.favorite;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class MediaElementListFragment$$ViewBinder<T extends ru.galbevo.cinema.favorite.MediaElementListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mediaListRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mediaListRecyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.descrMediaListElement, "field 'mDesrciptionMediaListElement'");
    target.mDesrciptionMediaListElement = (TextView) finder.castView(view, R.id.descrMediaListElement, "field 'mDesrciptionMediaListElement'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references so the fragment no longer holds the destroyed views.
    target.mRecyclerView = null;
    target.mDesrciptionMediaListElement = null;
  }
}
