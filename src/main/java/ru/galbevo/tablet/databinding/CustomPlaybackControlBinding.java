/*
 * Binds the custom_playback_control layout, whose children include Media3 widgets. bind looks up
 * six required children by ID, mixing this app's IDs with Media3's own exo_ ones, and returns them
 * with the FrameLayout root. The root is stored twice, as rootView and as wrapControlPanel. If any
 * child is missing, binding stops with an exception that names that ID.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class CustomPlaybackControlBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView backButton;

  public final TextView exoDuration;

  public final ImageButton exoPlayPause;

  public final TextView exoPosition;

  public final DefaultTimeBar exoProgress;

  public final ImageView settingsBtn;

  /**
   * This holds the same object as rootView; bind fills both fields from one cast.
   */
  public final FrameLayout wrapControlPanel;

  private CustomPlaybackControlBinding(FrameLayout rootView, ImageView backButton,
      TextView exoDuration, ImageButton exoPlayPause,
      TextView exoPosition, DefaultTimeBar exoProgress,
      ImageView settingsBtn, FrameLayout wrapControlPanel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.settingsBtn = settingsBtn;
    this.wrapControlPanel = wrapControlPanel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CustomPlaybackControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomPlaybackControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_playback_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets each failed lookup break out while id still holds the ID that was
   * missing, so one error path below serves all six checks. Lookups run in field order, so if both
   * backButton and exo_duration are absent, the message names backButton. Unlike the bindings that
   * have no children, this method makes no explicit null check on rootView.
   */
  public static CustomPlaybackControlBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // exo_duration, exo_play_pause and exo_position come from Media3's resource class, while
      // exo_progress below uses this app's R.
      id = androidx.media3.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      ImageView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      FrameLayout wrapControlPanel = (FrameLayout) rootView;

      return new CustomPlaybackControlBinding((FrameLayout) rootView, backButton, exoDuration,
          exoPlayPause, exoPosition, exoProgress, settingsBtn, wrapControlPanel);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
