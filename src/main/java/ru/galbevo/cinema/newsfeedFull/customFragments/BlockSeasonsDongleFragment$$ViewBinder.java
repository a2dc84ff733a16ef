/*
 * Binds the seasons fragment to its layout. bind finds the required seasons container and seasons
 * RecyclerView by id and casts each into its fragment field. unbind clears both fields so the
 * fragment drops its view references.
 */
package ru.galbevo.cinema.newsfeedFull.customFragments;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class BlockSeasonsDongleFragment$$ViewBinder<T extends BlockSeasonsDongleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newsfeedFullFilmSerialSeasonsContainer, "field 'serialSeasonsContainer'");
    target.serialSeasonsContainer = finder.castView(view, R.id.newsfeedFullFilmSerialSeasonsContainer, "field 'serialSeasonsContainer'");
    view = finder.findRequiredView(source, R.id.newsfeedFullFilmSeasonsView, "field 'seasonRecyclerView'");
    target.seasonRecyclerView = finder.castView(view, R.id.newsfeedFullFilmSeasonsView, "field 'seasonRecyclerView'");
  }

  /**
   * Releases both view references.
   */
  @Override public void unbind(T target) {
    target.serialSeasonsContainer = null;
    target.seasonRecyclerView = null;
  }
}
