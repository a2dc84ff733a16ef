/*
 * Butter Knife binder that finds three views in an inflated quality row by id and stores them in
 * the PlayerQualityDataView fields, and clears them again on unbind.
 */
package ru.galbevo.cinema.player.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PlayerQualityDataView$$ViewBinder<T extends PlayerQualityDataView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name if the id is missing from the layout;
    // castView checks that the view has the expected type.
    target.videoQuality = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.video_quality, "field 'videoQuality'"), R.id.video_quality, "field 'videoQuality'");
    target.videoSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.video_size, "field 'videoSize'"), R.id.video_size, "field 'videoSize'");
    target.videoQualityContainer = (View) finder.findRequiredView(source, R.id.video_quality_container, "field 'videoQualityContainer'");
  }

  /**
   * Nulls the fields so the row no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.videoQuality = null;
    target.videoSize = null;
    target.videoQualityContainer = null;
  }
}
