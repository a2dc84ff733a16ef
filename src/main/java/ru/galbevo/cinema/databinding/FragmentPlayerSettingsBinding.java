/*
 * Binds the player settings layout: three CustomNumberPicker controls for audio, quality and
 * subtitles, their stream rows, and a close control. Both inflate overloads pass the inflated tree
 * to bind. bind requires most children but treats the two picker frame layouts as optional,
 * storing null when the tree lacks them. Any missing required view stops binding with an exception
 * that names it.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.CustomNumberPicker;

public final class FragmentPlayerSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomNumberPicker audioPicker;

  /**
   * May be null, because bind accepts a tree without this frame layout; callers must check before
   * use.
   */
  @Nullable
  public final FrameLayout audioPickerFrameLayout;

  @NonNull
  public final LinearLayout audioStreams;

  @NonNull
  public final ImageView closeSettings;

  @NonNull
  public final FrameLayout closeSettingsPanel;

  @NonNull
  public final CustomNumberPicker qualityPicker;

  @NonNull
  public final CustomNumberPicker subtitlesPicker;

  /**
   * May be null under the same rule as audioPickerFrameLayout.
   */
  @Nullable
  public final FrameLayout subtitlesPickerFrameLayout;

  @NonNull
  public final LinearLayout subtitlesStreams;

  @NonNull
  public final LinearLayout videoStreams;

  /**
   * Private; bind passes non-null views for every argument except the two frame layouts.
   */
  private FragmentPlayerSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull CustomNumberPicker audioPicker, @Nullable FrameLayout audioPickerFrameLayout,
      @NonNull LinearLayout audioStreams, @NonNull ImageView closeSettings,
      @NonNull FrameLayout closeSettingsPanel, @NonNull CustomNumberPicker qualityPicker,
      @NonNull CustomNumberPicker subtitlesPicker,
      @Nullable FrameLayout subtitlesPickerFrameLayout, @NonNull LinearLayout subtitlesStreams,
      @NonNull LinearLayout videoStreams) {
    this.rootView = rootView;
    this.audioPicker = audioPicker;
    this.audioPickerFrameLayout = audioPickerFrameLayout;
    this.audioStreams = audioStreams;
    this.closeSettings = closeSettings;
    this.closeSettingsPanel = closeSettingsPanel;
    this.qualityPicker = qualityPicker;
    this.subtitlesPicker = subtitlesPicker;
    this.subtitlesPickerFrameLayout = subtitlesPickerFrameLayout;
    this.subtitlesStreams = subtitlesStreams;
    this.videoStreams = videoStreams;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root rather than the parent; addView
    // attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_player_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing;
    // the two picker frame layouts are optional.
    int id;
    // id holds the ID of the lookup in progress, so a break carries the failing ID to the throw.
    missingId: {
      id = R.id.audio_picker;
      CustomNumberPicker audioPicker = ViewBindings.findChildViewById(rootView, id);
      if (audioPicker == null) {
        break missingId;
      }

      // Optional lookup: id is not set and a null result does not break, so a missing frame layout
      // never shows up in the error message.
      FrameLayout audioPickerFrameLayout = ViewBindings.findChildViewById(rootView,
          R.id.audioPickerFrameLayout);

      id = R.id.audio_streams;
      LinearLayout audioStreams = ViewBindings.findChildViewById(rootView, id);
      if (audioStreams == null) {
        break missingId;
      }

      id = R.id.close_settings;
      ImageView closeSettings = ViewBindings.findChildViewById(rootView, id);
      if (closeSettings == null) {
        break missingId;
      }

      id = R.id.close_settings_panel;
      FrameLayout closeSettingsPanel = ViewBindings.findChildViewById(rootView, id);
      if (closeSettingsPanel == null) {
        break missingId;
      }

      id = R.id.quality_picker;
      CustomNumberPicker qualityPicker = ViewBindings.findChildViewById(rootView, id);
      if (qualityPicker == null) {
        break missingId;
      }

      id = R.id.subtitles_picker;
      CustomNumberPicker subtitlesPicker = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesPicker == null) {
        break missingId;
      }

      // Optional like audioPickerFrameLayout; a null here is passed on to the field as is.
      FrameLayout subtitlesPickerFrameLayout = ViewBindings.findChildViewById(rootView,
          R.id.subtitlesPickerFrameLayout);

      id = R.id.subtitles_streams;
      LinearLayout subtitlesStreams = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesStreams == null) {
        break missingId;
      }

      id = R.id.video_streams;
      LinearLayout videoStreams = ViewBindings.findChildViewById(rootView, id);
      if (videoStreams == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws a
      // ClassCastException.
      return new FragmentPlayerSettingsBinding((FrameLayout) rootView, audioPicker,
          audioPickerFrameLayout, audioStreams, closeSettings, closeSettingsPanel, qualityPicker,
          subtitlesPicker, subtitlesPickerFrameLayout, subtitlesStreams, videoStreams);
    }
    // Resolves the ID to its resource name. If audio_streams and video_streams are both absent,
    // audio_streams comes first in the order above and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
