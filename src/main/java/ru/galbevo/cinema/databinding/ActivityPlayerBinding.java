/*
 * Binds the activity_player layout and exposes nineteen views of the player screen along with the
 * RelativeLayout root. inflate creates the view tree and passes it to bind, which searches for
 * eighteen views by ID in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that carries that ID's resource name. mainContent is not searched for; it
 * is the root view itself. A returned instance therefore has every field non-null and holds no
 * state beyond these references.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.player.widget.CircleTimerView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleTimerView ageLimitCircleTimer;

  @NonNull
  public final TextView ageLimitDescriptionTextView;

  @NonNull
  public final FrameLayout ageLimitsFrameLayout;

  @NonNull
  public final TextView ageLimitsTextView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as plain View, so any view class may carry this ID in the layout.
   */
  @NonNull
  public final View blackOverlay;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView currentPlaceOfSerial;

  @NonNull
  public final FrameLayout downloadFragmentContainer;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FrameLayout fragmentPlayerContainer;

  @NonNull
  public final FrameLayout fullScreenContainer;

  /**
   * Same object as rootView, so mainContent and getRoot return the same reference.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final FrameLayout mediaDataContainer;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final FrameLayout playerSettingsFragmentContainer;

  @NonNull
  public final TextView titleNameSerial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SeekBar videoProgress;

  /**
   * Parameter order must match the argument order in the return statement of bind; since many
   * parameters share the FrameLayout or TextView type, swapping two would still compile but bind
   * the wrong views.
   */
  private ActivityPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleTimerView ageLimitCircleTimer, @NonNull TextView ageLimitDescriptionTextView,
      @NonNull FrameLayout ageLimitsFrameLayout, @NonNull TextView ageLimitsTextView,
      @NonNull ImageButton backButton, @NonNull View blackOverlay, @NonNull FrameLayout container,
      @NonNull TextView currentPlaceOfSerial, @NonNull FrameLayout downloadFragmentContainer,
      @NonNull FrameLayout errorContainer, @NonNull FrameLayout fragmentPlayerContainer,
      @NonNull FrameLayout fullScreenContainer, @NonNull RelativeLayout mainContent,
      @NonNull FrameLayout mediaDataContainer, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull FrameLayout playerSettingsFragmentContainer, @NonNull TextView titleNameSerial,
      @NonNull Toolbar toolbar, @NonNull SeekBar videoProgress) {
    this.rootView = rootView;
    this.ageLimitCircleTimer = ageLimitCircleTimer;
    this.ageLimitDescriptionTextView = ageLimitDescriptionTextView;
    this.ageLimitsFrameLayout = ageLimitsFrameLayout;
    this.ageLimitsTextView = ageLimitsTextView;
    this.backButton = backButton;
    this.blackOverlay = blackOverlay;
    this.container = container;
    this.currentPlaceOfSerial = currentPlaceOfSerial;
    this.downloadFragmentContainer = downloadFragmentContainer;
    this.errorContainer = errorContainer;
    this.fragmentPlayerContainer = fragmentPlayerContainer;
    this.fullScreenContainer = fullScreenContainer;
    this.mainContent = mainContent;
    this.mediaDataContainer = mediaDataContainer;
    this.mediaRouteButton = mediaRouteButton;
    this.playerSettingsFragmentContainer = playerSettingsFragmentContainer;
    this.titleNameSerial = titleNameSerial;
    this.toolbar = toolbar;
    this.videoProgress = videoProgress;
  }

  /**
   * Returns the root passed to bind, which is also stored as mainContent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eighteen lookups sets id first, so a break leaves id at the failing view's ID;
    // when several views are missing, the order of these steps decides which one is reported.
    missingId: {
      id = R.id.ageLimitCircleTimer;
      // The match is cast to CircleTimerView on assignment, so a view of another class under this
      // ID throws ClassCastException rather than yielding null.
      CircleTimerView ageLimitCircleTimer = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitCircleTimer == null) {
        break missingId;
      }

      id = R.id.ageLimitDescriptionTextView;
      TextView ageLimitDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.ageLimitsFrameLayout;
      FrameLayout ageLimitsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitsFrameLayout == null) {
        break missingId;
      }

      id = R.id.ageLimitsTextView;
      TextView ageLimitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitsTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.black_overlay;
      View blackOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blackOverlay == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.current_place_of_serial;
      TextView currentPlaceOfSerial = ViewBindings.findChildViewById(rootView, id);
      if (currentPlaceOfSerial == null) {
        break missingId;
      }

      id = R.id.download_fragment_container;
      FrameLayout downloadFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadFragmentContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.fragment_player_container;
      FrameLayout fragmentPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenContainer;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      // Taken from rootView instead of searched for, and it does not change id; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.media_data_container;
      FrameLayout mediaDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaDataContainer == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.player_settings_fragment_container;
      FrameLayout playerSettingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerSettingsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_name_serial;
      TextView titleNameSerial = ViewBindings.findChildViewById(rootView, id);
      if (titleNameSerial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_progress;
      SeekBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; rootView is passed twice, once as the root
      // and once as mainContent.
      return new ActivityPlayerBinding((RelativeLayout) rootView, ageLimitCircleTimer,
          ageLimitDescriptionTextView, ageLimitsFrameLayout, ageLimitsTextView, backButton,
          blackOverlay, container, currentPlaceOfSerial, downloadFragmentContainer, errorContainer,
          fragmentPlayerContainer, fullScreenContainer, mainContent, mediaDataContainer,
          mediaRouteButton, playerSettingsFragmentContainer, titleNameSerial, toolbar, videoProgress);
    }
    // For a layout missing the seek bar, the message is "Missing required view with ID: " followed
    // by a resource name ending in id/video_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
