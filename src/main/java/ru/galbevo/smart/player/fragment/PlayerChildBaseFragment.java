/*
 * Base for fragments hosted in PlayerActivity. Its getters walk from the fragment to the activity,
 * then to its PlayerFragment, then to the Player, and return null where a link is missing. It also
 * offers empty hooks that subclasses override to react to quality, video size, player state and
 * control visibility. On attach it uses doesHideNavBarAfterDelay to stop or start the
 * PlayerFragment's auto-hide timer for the controls.
 */
package ru.galbevo.smart.player.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.player.BaseFragment;
import ru.galbevo.smart.player.PlayerActivity;
import ru.galbevo.smart.player.exo.Player;

public abstract class PlayerChildBaseFragment extends BaseFragment {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  public PlayerActivity getPlayerActivity() {
    return (PlayerActivity)getActivity();
  }

  public PlayerFragment getPlayerFragment() {
    if (getPlayerActivity() != null) {
      return getPlayerActivity().getPlayerFragment();
    }

    return null;
  }


  public Player getPlayer() {
    if (getPlayerFragment() != null) {
      return getPlayerFragment().getPlayer();
    }

    return null;
  }


  /**
   * Returns 0 when the host is not a PlayerActivity or has no serial, so callers treat 0 as no
   * serial.
   */
  public int getSerialId() {
    if (getActivity() instanceof PlayerActivity) {
      PlayerActivity pa = (PlayerActivity) getActivity();

      if (pa == null)
        return 0;

      Serial s = pa.getSerial();

      if (s == null)
        return 0;

      return s.id;
    }

    return 0;
  }

  /*
    Override this method for update UI
    after settings changed
   */
  public void updateQuality() { }

  public void onVideoSizeChanged(
    int width,
    int height,
    int unappliedRotationDegrees,
    float pixelWidthHeightRatio) { }

  public void onStateChanged(int state) { }

  public boolean isPlayerNeedsPrepare() {
    return getPlayerFragment().playerNeedsPrepare;
  }

  public void showControls() { }

  public void hideControls() { }

  public boolean doesHideControls() { return false; }

  public boolean doesHideNavBarAfterDelay() { return false; }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // With the default of false, attaching a child stops the auto-hide timer, so the controls stay
    // up. Subclasses that return true restart the timer, but not while the download panel is
    // visible.
    if (!doesHideNavBarAfterDelay()) {
      getPlayerFragment().stopHideControlsRunnable();
    } else {
      if (!getPlayerActivity().isDownloadVisible())
        getPlayerFragment().startHideControlsRunnable();
    }

  }
}
