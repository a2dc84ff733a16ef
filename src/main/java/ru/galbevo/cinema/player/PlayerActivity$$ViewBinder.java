/*
 * Copies the player layout's views into PlayerActivity's package-private fields by id, casting
 * those whose field type is narrower than View, and reads the default action bar height in pixels
 * from resources. ButterKnife.bind calls bind once, after the content view is set, and unbind
 * clears the view fields again.
 */
package ru.galbevo.cinema.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PlayerActivity$$ViewBinder<T extends ru.galbevo.cinema.player.PlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails at bind time when the id is missing from the layout, and castView
    // checks the view's type. A layout change therefore shows up here rather than as a later null
    // dereference in the activity.
    target.errorContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.error_container, "field 'errorContainer'"), R.id.error_container, "field 'errorContainer'");
    target.fragmentContainer = (View) finder.findRequiredView(source, R.id.fragment_player_container, "field 'fragmentContainer'");
    target.playerToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'playerToolbar'"), R.id.toolbar, "field 'playerToolbar'");
    target.videoProgress = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.video_progress, "field 'videoProgress'"), R.id.video_progress, "field 'videoProgress'");
    target.downloadFragment = (View) finder.findRequiredView(source, R.id.download_fragment_container, "field 'downloadFragment'");
    target.container = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
    target.mediaDataContainer = (View) finder.findRequiredView(source, R.id.media_data_container, "field 'mediaDataContainer'");
    target.blackOverlay = (View) finder.findRequiredView(source, R.id.black_overlay, "field 'blackOverlay'");
    target.ageLimitsFrameLayout = (View) finder.findRequiredView(source, R.id.ageLimitsFrameLayout, "field 'ageLimitsFrameLayout'");
    // The only value that is not a view: a pixel size derived from a dimension resource, which the
    // activity adds to the status bar height when it sizes the portrait toolbar.
    target.actionBarSize = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
  }

  /**
   * Only view references are released; actionBarSize is a primitive and keeps its value.
   */
  @Override public void unbind(T target) {
    target.errorContainer = null;
    target.fragmentContainer = null;
    target.playerToolbar = null;
    target.videoProgress = null;
    target.downloadFragment = null;
    target.container = null;
    target.mediaDataContainer = null;
    target.blackOverlay = null;
    target.ageLimitsFrameLayout = null;
  }
}
