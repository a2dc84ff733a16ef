/*
 * Binds the player layout, which holds a focus view, a fragment container for player controls, a
 * media3 PlayerControlView and PlayerView, and a FrameLayout named vastContainer under a root
 * ConstraintLayout. inflate builds the tree and passes the root to bind. bind looks up all five
 * children and returns a holder only when each one is present, so every public field is non-null.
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

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers that need a subclass must cast it.
   */
  @NonNull
  public final View focusView;

  @NonNull
  public final FragmentContainerView navPlayerControlFragment;

  @NonNull
  public final PlayerControlView playerControl;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout vastContainer;

  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View focusView,
      @NonNull FragmentContainerView navPlayerControlFragment,
      @NonNull PlayerControlView playerControl, @NonNull PlayerView playerView,
      @NonNull FrameLayout vastContainer) {
    this.rootView = rootView;
    this.focusView = focusView;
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
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent; the root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the returned root is always the
    // layout itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // focusView is checked first, so when several views are absent its id is the one reported.
      id = R.id.focusView;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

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

      // Casting the root fails with ClassCastException if it is not a ConstraintLayout.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, focusView,
          navPlayerControlFragment, playerControl, playerView, vastContainer);
    }
    // id still holds the failed lookup's id, e.g. R.id.playerView when the three earlier views
    // exist but the player view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
