/*
 * Gives typed access to the player_activity layout: a ConstraintLayout root holding a fragment
 * container for player controls, a media3 PlayerControlView and PlayerView, and the FrameLayout
 * vastContainer. inflate builds the layout unattached and then calls bind. bind looks up the four
 * children in a fixed order; all are required, and the first one missing aborts with a
 * NullPointerException naming its resource.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class PlayerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navPlayerControlFragment;

  @NonNull
  public final PlayerControlView playerControl;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout vastContainer;

  private PlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navPlayerControlFragment,
      @NonNull PlayerControlView playerControl, @NonNull PlayerView playerView,
      @NonNull FrameLayout vastContainer) {
    this.rootView = rootView;
    this.navPlayerControlFragment = navPlayerControlFragment;
    this.playerControl = playerControl;
    this.playerView = playerView;
    this.vastContainer = vastContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for LayoutParams; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it names the missing
    // view for the message.
    int id;
    missingId: {
      // The lookups run in this order, so if several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.nav_player_control_fragment;
      FragmentContainerView navPlayerControlFragment = ViewBindings.findChildViewById(rootView, id);
      if (navPlayerControlFragment == null) {
        break missingId;
      }

      id = R.id.playerControl;
      PlayerControlView playerControl = ViewBindings.findChildViewById(rootView, id);
      if (playerControl == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.vastContainer;
      FrameLayout vastContainer = ViewBindings.findChildViewById(rootView, id);
      if (vastContainer == null) {
        break missingId;
      }

      // Unchecked cast of the root; any other root type throws ClassCastException.
      return new PlayerActivityBinding((ConstraintLayout) rootView, navPlayerControlFragment,
          playerControl, playerView, vastContainer);
    }
    // For example, a missing playerView yields a message ending in id/playerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
