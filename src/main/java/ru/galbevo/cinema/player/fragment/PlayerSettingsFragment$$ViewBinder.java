/*
 * Generated ButterKnife binder for PlayerSettingsFragment: bind looks up each required view in
 * source, casts it and assigns it to the fragment's fields, then hooks the close button to
 * closeSettings, while unbind sets the same fields back to null.
 */
package ru.galbevo.cinema.player.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.CustomNumberPicker;

public class PlayerSettingsFragment$$ViewBinder<T extends ru.galbevo.cinema.player.fragment.PlayerSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, and castView fails when the found view has another type.
    target.audioPicker = (CustomNumberPicker) finder.castView(
        view = (View) finder.findRequiredView(source, R.id.audio_picker, "field 'audioPicker'"),
        R.id.audio_picker, "field 'audioPicker'");
    target.qualityPicker = (CustomNumberPicker) finder.castView(
        view = (View) finder.findRequiredView(source, R.id.quality_picker, "field 'qualityPicker'"),
        R.id.quality_picker, "field 'qualityPicker'");
    target.subtitlesPicker = (CustomNumberPicker) finder.castView(
        view = (View) finder.findRequiredView(source, R.id.subtitles_picker, "field 'subtitlesPicker'"),
        R.id.subtitles_picker, "field 'subtitlesPicker'");
    // The field is a plain View, so no cast step is needed here.
    target.closeButtonPanel = (View) finder.findRequiredView(source, R.id.close_settings_panel, "field 'closeButtonPanel'");
    target.videoStreams = (LinearLayout) finder.castView(
        view = (View) finder.findRequiredView(source, R.id.video_streams, "field 'videoStreams'"),
        R.id.video_streams, "field 'videoStreams'");
    target.audioStreams = (LinearLayout) finder.castView(
        view = (View) finder.findRequiredView(source, R.id.audio_streams, "field 'audioStreams'"),
        R.id.audio_streams, "field 'audioStreams'");
    target.subStreams = (LinearLayout) finder.castView(
        view = (View) finder.findRequiredView(source, R.id.subtitles_streams, "field 'subStreams'"),
        R.id.subtitles_streams, "field 'subStreams'");
    // This view is not stored in any field; it only receives the click listener.
    view = (View) finder.findRequiredView(source, R.id.close_settings, "method 'closeSettings'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap calls closeSettings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.closeSettings();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on its view.
    target.audioPicker = null;
    target.qualityPicker = null;
    target.subtitlesPicker = null;
    target.closeButtonPanel = null;
    target.videoStreams = null;
    target.audioStreams = null;
    target.subStreams = null;
  }
}
