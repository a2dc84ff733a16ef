package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.CustomNumberPicker;

/**
 * A view binding class for the layout resource R.layout.fragment_player_settings.
 */
public final class FragmentPlayerSettingsBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final FrameLayout rootView;

  /** Binding for the {@code audio_picker} CustomNumberPicker view. */
  @NonNull
  public final CustomNumberPicker audioPicker;

  /** Binding for the {@code audioPickerFrameLayout} FrameLayout view, absent in some layout variants. */
  @Nullable
  public final FrameLayout audioPickerFrameLayout;

  /** Binding for the {@code audio_streams} LinearLayout view. */
  @NonNull
  public final LinearLayout audioStreams;

  /** Binding for the {@code close_settings} ImageView view. */
  @NonNull
  public final ImageView closeSettings;

  /** Binding for the {@code close_settings_panel} FrameLayout view. */
  @NonNull
  public final FrameLayout closeSettingsPanel;

  /** Binding for the {@code quality_picker} CustomNumberPicker view. */
  @NonNull
  public final CustomNumberPicker qualityPicker;

  /** Binding for the {@code subtitles_picker} CustomNumberPicker view. */
  @NonNull
  public final CustomNumberPicker subtitlesPicker;

  /** Binding for the {@code subtitlesPickerFrameLayout} FrameLayout view, absent in some layout variants. */
  @Nullable
  public final FrameLayout subtitlesPickerFrameLayout;

  /** Binding for the {@code subtitles_streams} LinearLayout view. */
  @NonNull
  public final LinearLayout subtitlesStreams;

  /** Binding for the {@code video_streams} LinearLayout view. */
  @NonNull
  public final LinearLayout videoStreams;

  /**
   * The two picker frame layouts may be null. bind guarantees that every other argument is
   * non-null.
   */
  private FragmentPlayerSettingsBinding(
      @NonNull FrameLayout rootView,
      @NonNull CustomNumberPicker audioPicker,
      @Nullable FrameLayout audioPickerFrameLayout,
      @NonNull LinearLayout audioStreams,
      @NonNull ImageView closeSettings,
      @NonNull FrameLayout closeSettingsPanel,
      @NonNull CustomNumberPicker qualityPicker,
      @NonNull CustomNumberPicker subtitlesPicker,
      @Nullable FrameLayout subtitlesPickerFrameLayout,
      @NonNull LinearLayout subtitlesStreams,
      @NonNull LinearLayout videoStreams
  ) {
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

  /**
   * Inflates a new FragmentPlayerSettingsBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new FragmentPlayerSettingsBinding instance.
   */
  @NonNull
  public static FragmentPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new FragmentPlayerSettingsBinding from a LayoutInflater and a parent ViewGroup.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The ViewGroup to attach the view.
   * @param attachToParent Whether to attach the inflated view to the parent.
   * @return A new FragmentPlayerSettingsBinding instance.
   */
  @NonNull
  public static FragmentPlayerSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View to a new FragmentPlayerSettingsBinding instance.
   *
   * @param rootView The root view to bind to.
   * @return A new FragmentPlayerSettingsBinding instance.
   */
  @NonNull
  public static FragmentPlayerSettingsBinding bind(@NonNull View rootView) {
    // id is set before each required lookup so that a break reports that view. The two optional
    // lookups leave id unchanged.
    int id;
    missingId:
    {
      id = R.id.audio_picker;
      CustomNumberPicker audioPicker = ViewBindings.findChildViewById(rootView, id);
      if (audioPicker == null) {
        break missingId;
      }

      // Optional: the result is kept even when null and never breaks out, so a layout without this
      // frame still binds. The id is passed directly rather than through id, so the error message
      // can only name required views.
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

      // Handled the same way as audioPickerFrameLayout: a null result is stored as it is, and
      // binding continues.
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

      // Callers must null-check audioPickerFrameLayout and subtitlesPickerFrameLayout before using
      // them. All other fields are non-null here.
      return new FragmentPlayerSettingsBinding((FrameLayout) rootView, audioPicker,
          audioPickerFrameLayout, audioStreams, closeSettings, closeSettingsPanel, qualityPicker,
          subtitlesPicker, subtitlesPickerFrameLayout, subtitlesStreams, videoStreams);
    }
    // Reached only through a break from a required lookup, so the message never names one of the
    // optional frames.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
