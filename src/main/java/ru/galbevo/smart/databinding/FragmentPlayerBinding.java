/*
 * Holds typed references to the thirteen required child views of the player layout, whose root is
 * a FrameLayout, among them a StyledPlayerView and a CircleTimerView. Both inflate methods create
 * the layout and hand it to bind, which resolves every id in a fixed order and throws on the first
 * one it cannot find, so each field of a built instance refers to a view that was found.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.player.widget.CircleTimerView;

public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * Private; exposed as a FrameLayout through getRoot, so callers can add or remove children on
   * the root without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleTimerView ageLimitCircleTimer;

  @NonNull
  public final TextView ageLimitDescriptionTextView;

  @NonNull
  public final FrameLayout ageLimitsFrameLayout;

  @NonNull
  public final TextView ageLimitsTextView;

  @NonNull
  public final TextView currentPlaceOfSerial;

  @NonNull
  public final TextView debugTextView;

  @NonNull
  public final View leftTouchView;

  @NonNull
  public final View pauseOverlay;

  @NonNull
  public final FrameLayout playOverlay;

  @NonNull
  public final FrameLayout playerControlsContainer;

  /**
   * Its class comes from the ExoPlayer UI library, so the layout must declare this id with that
   * class or a subclass; any other class fails the cast inside bind.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final View rightTouchView;

  @NonNull
  public final TextView titleNameSerial;

  /**
   * Private and unchecked; only bind calls it, after every argument has been found.
   */
  private FragmentPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull CircleTimerView ageLimitCircleTimer,
      @NonNull TextView ageLimitDescriptionTextView, @NonNull FrameLayout ageLimitsFrameLayout,
      @NonNull TextView ageLimitsTextView, @NonNull TextView currentPlaceOfSerial,
      @NonNull TextView debugTextView, @NonNull View leftTouchView, @NonNull View pauseOverlay,
      @NonNull FrameLayout playOverlay, @NonNull FrameLayout playerControlsContainer,
      @NonNull StyledPlayerView playerView, @NonNull View rightTouchView,
      @NonNull TextView titleNameSerial) {
    this.rootView = rootView;
    this.ageLimitCircleTimer = ageLimitCircleTimer;
    this.ageLimitDescriptionTextView = ageLimitDescriptionTextView;
    this.ageLimitsFrameLayout = ageLimitsFrameLayout;
    this.ageLimitsTextView = ageLimitsTextView;
    this.currentPlaceOfSerial = currentPlaceOfSerial;
    this.debugTextView = debugTextView;
    this.leftTouchView = leftTouchView;
    this.pauseOverlay = pauseOverlay;
    this.playOverlay = playOverlay;
    this.playerControlsContainer = playerControlsContainer;
    this.playerView = playerView;
    this.rightTouchView = rightTouchView;
    this.titleNameSerial = titleNameSerial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters to the inflated root; when attachToParent is true it must
   * not be null, because the root is added to it with addView before bind runs.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from ageLimitCircleTimer down to title_name_serial; only the first missing id in
   * that order is reported, even if several are absent.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.ageLimitCircleTimer;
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

      // Snake-case ids such as current_place_of_serial map to camel-case fields; the lookup uses
      // the id exactly as the layout spells it.
      id = R.id.current_place_of_serial;
      TextView currentPlaceOfSerial = ViewBindings.findChildViewById(rootView, id);
      if (currentPlaceOfSerial == null) {
        break missingId;
      }

      id = R.id.debug_text_view;
      TextView debugTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.leftTouchView;
      View leftTouchView = ViewBindings.findChildViewById(rootView, id);
      if (leftTouchView == null) {
        break missingId;
      }

      id = R.id.pause_overlay;
      View pauseOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pauseOverlay == null) {
        break missingId;
      }

      id = R.id.play_overlay;
      FrameLayout playOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playOverlay == null) {
        break missingId;
      }

      id = R.id.player_controls_container;
      FrameLayout playerControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rightTouchView;
      View rightTouchView = ViewBindings.findChildViewById(rootView, id);
      if (rightTouchView == null) {
        break missingId;
      }

      id = R.id.title_name_serial;
      TextView titleNameSerial = ViewBindings.findChildViewById(rootView, id);
      if (titleNameSerial == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind was handed a root of another
      // type, even when all thirteen children were found.
      return new FragmentPlayerBinding((FrameLayout) rootView, ageLimitCircleTimer,
          ageLimitDescriptionTextView, ageLimitsFrameLayout, ageLimitsTextView,
          currentPlaceOfSerial, debugTextView, leftTouchView, pauseOverlay, playOverlay,
          playerControlsContainer, playerView, rightTouchView, titleNameSerial);
    }
    // For example, if debug_text_view is absent, id still holds R.id.debug_text_view here and the
    // resource name, in package:type/entry form, ends with id/debug_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
