/*
 * Looks up the media_data_list view in the given source and stores it in the fragment's mediaList
 * field on bind, then sets that field back to null on unbind.
 */
package ru.galbevo.cinema.player.fragment;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PlayerMediaDataFragment$$ViewBinder<T extends PlayerMediaDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.media_data_list, "field 'mediaList'");
    target.mediaList = finder.castView(view, R.id.media_data_list, "field 'mediaList'");
  }

  @Override public void unbind(T target) {
    target.mediaList = null;
  }
}
