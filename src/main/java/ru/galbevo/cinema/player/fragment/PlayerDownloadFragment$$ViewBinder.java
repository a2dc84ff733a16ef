/*
 * Binds PlayerDownloadFragment's views and click handlers from its layout under ButterKnife's
 * ViewBinder contract. bind looks up each view by resource id, fails with the quoted field
 * description if the id is absent, and casts the view where the field has a narrower type. It also
 * attaches debounced click listeners that call the fragment's handlers. unbind sets every bound
 * field back to null, so the fragment keeps no references into a torn-down view hierarchy.
 */
package ru.galbevo.cinema.player.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class PlayerDownloadFragment$$ViewBinder<T extends PlayerDownloadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument appears only in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.mainContainer = view;
    view = finder.findRequiredView(source, R.id.quality_list, "field 'qualityList'");
    target.qualityList = (RecyclerView) finder.castView(view, R.id.quality_list, "field 'qualityList'");
    view = finder.findRequiredView(source, R.id.downloading_progress_panel, "field 'downloadingPanel'");
    target.downloadingPanel = view;
    view = finder.findRequiredView(source, R.id.download_progress, "field 'downloadProgress'");
    target.downloadProgress = (SeekBar) finder.castView(view, R.id.download_progress, "field 'downloadProgress'");
    view = finder.findRequiredView(source, R.id.video_quality_text, "field 'videoQuality'");
    target.videoQuality = (TextView) finder.castView(view, R.id.video_quality_text, "field 'videoQuality'");
    view = finder.findRequiredView(source, R.id.video_size_text, "field 'videoSize'");
    target.videoSize = (TextView) finder.castView(view, R.id.video_size_text, "field 'videoSize'");
    view = finder.findRequiredView(source, R.id.time_left, "field 'timeLeft'");
    target.timeLeft = (TextView) finder.castView(view, R.id.time_left, "field 'timeLeft'");
    // This view is stored in a field and also receives a click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.start_download, "field 'startDownloading' and method 'startDownload'");
    target.startDownloading = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap triggers startDownload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startDownload();
      }
    });
    view = finder.findRequiredView(source, R.id.pause_downloading, "field 'pauseDownloading' and method 'pauseDownloading'");
    target.pauseDownloading = (Button) finder.castView(view, R.id.pause_downloading, "field 'pauseDownloading'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pauseDownloading();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_downloading, "field 'cancelDownloading' and method 'cancelDownloading'");
    target.cancelDownloading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelDownloading();
      }
    });
    // Two separate views, close_downloading and close_fragment, both route to closeFragment.
    view = finder.findRequiredView(source, R.id.close_downloading, "field 'closeDownloading' and method 'closeFragment'");
    target.closeDownloading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeFragment();
      }
    });
    // close_fragment is wired only for clicks and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.close_fragment, "method 'closeFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeFragment();
      }
    });
  }

  /**
   * The click listeners stay on the views; only the fragment's field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mainContainer = null;
    target.qualityList = null;
    target.downloadingPanel = null;
    target.downloadProgress = null;
    target.videoQuality = null;
    target.videoSize = null;
    target.timeLeft = null;
    target.startDownloading = null;
    target.pauseDownloading = null;
    target.cancelDownloading = null;
    target.closeDownloading = null;
  }
}
