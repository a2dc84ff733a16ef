/*
 * Binds the player controls layout, rooted in a FrameLayout, to nineteen typed fields covering
 * buttons, time and title texts, a rating bar, a FixSeekBar progress bar and a CircleTimerView. A
 * caller inflates through either inflate method or passes an existing view to bind. Both routes
 * end in bind, which checks the ids one by one and either returns a complete instance or throws
 * naming the first id it could not find.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.player.widget.CircleTimerView;
import ru.galbevo.smart.views.FixSeekBar;

public final class FragmentPlayerControlsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, not any child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Found by id beneath rootView, so it is a separate FrameLayout from the one getRoot returns.
   */
  @NonNull
  public final FrameLayout controlsRoot;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final ImageView downloadVideo;

  @NonNull
  public final FrameLayout errorRegionFrameLayout;

  @NonNull
  public final TextView errorRegionTextView;

  @NonNull
  public final RatingBar movieRating;

  /**
   * The layout must declare this id with CircleTimerView or a subclass, and video_progress with
   * FixSeekBar, or the typed lookup in bind fails its cast.
   */
  @NonNull
  public final CircleTimerView nextEpisodeCircleTimer;

  @NonNull
  public final TextView nextEpisodeText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playerResize;

  @NonNull
  public final ImageView playerSettings;

  @NonNull
  public final LinearLayout ratePanel;

  @NonNull
  public final TextView seekOverThumbTextView;

  @NonNull
  public final ImageButton shareImageButton;

  @NonNull
  public final TextView trackDuration;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final FixSeekBar videoProgress;

  @NonNull
  public final TextView videoQualityText;

  /**
   * Private and unchecked; it relies on bind having verified every argument, which is what keeps
   * the public fields non-null.
   */
  private FragmentPlayerControlsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton, @NonNull FrameLayout controlsRoot,
      @NonNull TextView currentTimeText, @NonNull ImageView downloadVideo,
      @NonNull FrameLayout errorRegionFrameLayout, @NonNull TextView errorRegionTextView,
      @NonNull RatingBar movieRating, @NonNull CircleTimerView nextEpisodeCircleTimer,
      @NonNull TextView nextEpisodeText, @NonNull ImageView playButton,
      @NonNull ImageView playerResize, @NonNull ImageView playerSettings,
      @NonNull LinearLayout ratePanel, @NonNull TextView seekOverThumbTextView,
      @NonNull ImageButton shareImageButton, @NonNull TextView trackDuration,
      @NonNull TextView videoName, @NonNull FixSeekBar videoProgress,
      @NonNull TextView videoQualityText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.controlsRoot = controlsRoot;
    this.currentTimeText = currentTimeText;
    this.downloadVideo = downloadVideo;
    this.errorRegionFrameLayout = errorRegionFrameLayout;
    this.errorRegionTextView = errorRegionTextView;
    this.movieRating = movieRating;
    this.nextEpisodeCircleTimer = nextEpisodeCircleTimer;
    this.nextEpisodeText = nextEpisodeText;
    this.playButton = playButton;
    this.playerResize = playerResize;
    this.playerSettings = playerSettings;
    this.ratePanel = ratePanel;
    this.seekOverThumbTextView = seekOverThumbTextView;
    this.shareImageButton = shareImageButton;
    this.trackDuration = trackDuration;
    this.videoName = videoName;
    this.videoProgress = videoProgress;
    this.videoQualityText = videoQualityText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the root in a
   * hierarchy.
   */
  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the root is added with
   * addView, so parent must then be non-null, and bind runs only after that add.
   */
  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any FrameLayout holding these ids, not only one produced by inflate; the nineteen
   * lookups run in field order, from backButton to video_quality_text.
   */
  @NonNull
  public static FragmentPlayerControlsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // Each null lookup jumps past the return to the error path that reads id, so id must be
    // assigned before every lookup for the message to name the right view.
    missingId: {
      id = R.id.backButton;
      // The variable's declared type drives the cast of the lookup result, so a view of another
      // class under the backButton id throws ClassCastException here instead of reaching the null
      // check.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.controls_root;
      FrameLayout controlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.current_time_text;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.download_video;
      ImageView downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.errorRegionFrameLayout;
      FrameLayout errorRegionFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorRegionFrameLayout == null) {
        break missingId;
      }

      id = R.id.errorRegionTextView;
      TextView errorRegionTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorRegionTextView == null) {
        break missingId;
      }

      id = R.id.movie_rating;
      RatingBar movieRating = ViewBindings.findChildViewById(rootView, id);
      if (movieRating == null) {
        break missingId;
      }

      id = R.id.next_episode_circle_timer;
      CircleTimerView nextEpisodeCircleTimer = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeCircleTimer == null) {
        break missingId;
      }

      id = R.id.next_episode_text;
      TextView nextEpisodeText = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeText == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_resize;
      ImageView playerResize = ViewBindings.findChildViewById(rootView, id);
      if (playerResize == null) {
        break missingId;
      }

      id = R.id.player_settings;
      ImageView playerSettings = ViewBindings.findChildViewById(rootView, id);
      if (playerSettings == null) {
        break missingId;
      }

      id = R.id.rate_panel;
      LinearLayout ratePanel = ViewBindings.findChildViewById(rootView, id);
      if (ratePanel == null) {
        break missingId;
      }

      id = R.id.seekOverThumbTextView;
      TextView seekOverThumbTextView = ViewBindings.findChildViewById(rootView, id);
      if (seekOverThumbTextView == null) {
        break missingId;
      }

      id = R.id.shareImageButton;
      ImageButton shareImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareImageButton == null) {
        break missingId;
      }

      id = R.id.track_duration;
      TextView trackDuration = ViewBindings.findChildViewById(rootView, id);
      if (trackDuration == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.video_progress;
      FixSeekBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_quality_text;
      TextView videoQualityText = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityText == null) {
        break missingId;
      }

      // Argument order follows the constructor exactly; many neighbours are TextView or ImageView,
      // so a swapped pair would compile and bind the wrong widget to a field.
      return new FragmentPlayerControlsBinding((FrameLayout) rootView, backButton, controlsRoot,
          currentTimeText, downloadVideo, errorRegionFrameLayout, errorRegionTextView, movieRating,
          nextEpisodeCircleTimer, nextEpisodeText, playButton, playerResize, playerSettings,
          ratePanel, seekOverThumbTextView, shareImageButton, trackDuration, videoName,
          videoProgress, videoQualityText);
    }
    // Worked case: with every view present except rate_panel, the block exits after the ratePanel
    // check with id equal to R.id.rate_panel, and the thrown message names that id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
