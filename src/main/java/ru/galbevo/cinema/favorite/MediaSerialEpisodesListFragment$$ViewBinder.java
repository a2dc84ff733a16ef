/*
 * Binds the episodes fragment's views by id after inflation and clears them again on unbind. bind
 * must run before the fragment reads any of these fields. The goBack view is stored and also gets
 * a debounced click listener that calls the fragment's goBack().
 */
package ru.galbevo.cinema.favorite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class MediaSerialEpisodesListFragment$$ViewBinder<T extends MediaSerialEpisodesListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call needs its id to be present in source, so the layout must contain
   * all six ids. castView then casts each view to the type of the field it fills.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mediaListRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mediaListRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.movieTitle, "field 'title'");
    target.title = finder.castView(view, R.id.movieTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.seasonTabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.seasonTabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.episodesCount, "field 'episodesCount'");
    target.episodesCount = finder.castView(view, R.id.episodesCount, "field 'episodesCount'");
    view = finder.findRequiredView(source, R.id.groupBG, "field 'groupBG'");
    target.groupBG = finder.castView(view, R.id.groupBG, "field 'groupBG'");
    view = finder.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'goBack'");
    target.goBack = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goBack();
        }
      });
  }

  /**
   * Nulls every bound field so the fragment keeps no view references once its view is gone.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.title = null;
    target.tabLayout = null;
    target.episodesCount = null;
    target.groupBG = null;
    target.goBack = null;
  }
}
