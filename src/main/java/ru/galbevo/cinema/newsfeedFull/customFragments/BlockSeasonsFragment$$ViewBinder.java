/*
 * Fills BlockSeasonsFragment's seasons container and season list from the views with matching ids,
 * and runs through ButterKnife.bind in onCreateView. Both views are required: findRequiredView
 * fails when an id is absent, naming the field in its message. unbind clears both fields.
 */
package ru.galbevo.cinema.newsfeedFull.customFragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class BlockSeasonsFragment$$ViewBinder<T extends BlockSeasonsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.serialSeasonsContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.newsfeedFullFilmSerialSeasonsContainer, "field 'serialSeasonsContainer'"), R.id.newsfeedFullFilmSerialSeasonsContainer, "field 'serialSeasonsContainer'");
    target.seasonRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.newsfeedFullFilmSeasonsView, "field 'seasonRecyclerView'"), R.id.newsfeedFullFilmSeasonsView, "field 'seasonRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.serialSeasonsContainer = null;
    target.seasonRecyclerView = null;
  }
}
