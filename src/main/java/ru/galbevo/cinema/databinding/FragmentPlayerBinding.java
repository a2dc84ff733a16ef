/*
 * Gives typed, non-null access to the views of the fragment_player layout. The inflate overloads
 * build the view tree and pass its root to bind, which looks up thirteen views by ID and builds
 * the binding only if all were found. Otherwise bind throws a NullPointerException naming the
 * first missing ID. The root must be a FrameLayout, since bind casts it.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.player.widget.CircleTimerView;

/**
 * The private constructor leaves bind as the only way to create an instance.
 */
public final class FragmentPlayerBinding implements ViewBinding {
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

  /**
   * leftTouchView, pauseOverlay and rightTouchView are typed as plain View, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View leftTouchView;

  @NonNull
  public final View pauseOverlay;

  @NonNull
  public final FrameLayout playOverlay;

  @NonNull
  public final FrameLayout playerControlsContainer;

  /**
   * PlayerView comes from the ExoPlayer UI library; the layout must declare this class, or a
   * subclass, under player_view for the lookup's cast to succeed.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View rightTouchView;

  @NonNull
  public final TextView titleNameSerial;

  /**
   * Called only from bind after every view passed its null check.
   */
  private FragmentPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull CircleTimerView ageLimitCircleTimer,
      @NonNull TextView ageLimitDescriptionTextView, @NonNull FrameLayout ageLimitsFrameLayout,
      @NonNull TextView ageLimitsTextView, @NonNull TextView currentPlaceOfSerial,
      @NonNull TextView debugTextView, @NonNull View leftTouchView, @NonNull View pauseOverlay,
      @NonNull FrameLayout playOverlay, @NonNull FrameLayout playerControlsContainer,
      @NonNull PlayerView playerView, @NonNull View rightTouchView,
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

  /**
   * Returns the FrameLayout passed to bind, the view to place in a hierarchy when inflate did not
   * attach it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent layout parameters, and the caller is
    // left to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets the root get layout parameters for
    // parent, yet keeps the return value the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view, so that is the only ID the
   * error reports.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ageLimitCircleTimer;
      // CircleTimerView is defined in this app's player.widget package; the lookup casts to it, so
      // the layout must use that class under ageLimitCircleTimer.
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

      // Snake-case IDs such as current_place_of_serial map to camel-case fields; the R.id name
      // must match the layout's exact spelling.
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
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all thirteen lookups succeeded; the FrameLayout cast fails with
      // ClassCastException for any other root class.
      return new FragmentPlayerBinding((FrameLayout) rootView, ageLimitCircleTimer,
          ageLimitDescriptionTextView, ageLimitsFrameLayout, ageLimitsTextView, currentPlaceOfSerial,
          debugTextView, leftTouchView, pauseOverlay, playOverlay, playerControlsContainer,
          playerView, rightTouchView, titleNameSerial);
    }
    // The numeric id is turned into its resource name so the message says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
