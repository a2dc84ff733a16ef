/*
 * Base for fragments hosted inside PlayerActivity that reach the shared player through the
 * activity's PlayerFragment. The getters chain from activity to PlayerFragment to Player and
 * return null when a link is missing. Subclasses override the empty hooks for controls, playback
 * state, video size and quality. Through doesHideNavBarAfterDelay they also decide whether
 * attaching starts or stops the PlayerFragment's auto-hide timer for controls.
 */
package ru.galbevo.cinema.player.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.player.BaseFragment;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.player.exo.Player;

public abstract class PlayerChildBaseFragment extends BaseFragment {

    public void showControls() {
    }

    public void hideControls() {

    }

    public PlayerActivity getPlayerActivity() {
        // The cast is unchecked, so a host that is not a PlayerActivity throws ClassCastException.
        return (PlayerActivity) getActivity();
    }

    public PlayerFragment getPlayerFragment() {
        return getPlayerActivity() != null ? getPlayerActivity().getPlayerFragment()
                : null;
    }

    public Player getPlayer() {
        return (getPlayerFragment() != null)
                ? getPlayerFragment().getPlayer() : null;
    }

    /**
     * Returns 0 when there is no host, when the host is not a PlayerActivity, or when it has no
     * serial. A result of 0 therefore means no serial id.
     */
    public int getSerialId() {
        Activity activity = getActivity();
        if (!(activity instanceof PlayerActivity)) {
            return 0;
        }
        PlayerActivity playerActivity = (PlayerActivity) activity;
        if (playerActivity == null) {
            return 0;
        }
        Serial s = playerActivity.getSerial();
        if (s == null) {
            return 0;
        }
        return s.id;
    }

    public void onStateChanged(int playbackState) {

    }

    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    public void updateQuality() {
    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs on attach, so the host's PlayerFragment must already exist; if getPlayerFragment()
        // returned null here, the call would throw.
        if (!doesHideNavBarAfterDelay()) {
            getPlayerFragment().stopHideControlsRunnable();
        } else {
            // While the download panel is showing, controls stay visible, so the hide timer is not
            // started.
            if (!getPlayerActivity().isDownloadVisible()) {
                getPlayerFragment().startHideControlsRunnable();
            }
        }
    }

    public boolean doesHideNavBarAfterDelay() {
        return false;
    }

    public boolean doesHideControls() {
        return false;
    }

    public boolean isPlayerNeedsPrepare() {
        // Needs an attached host with a PlayerFragment, since this getter has no null guard.
        return getPlayerFragment().playerNeedsPrepare;
    }

}
