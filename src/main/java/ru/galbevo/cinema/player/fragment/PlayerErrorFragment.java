/*
 * Shows the player's error screen: a white-noise GIF read from the app's assets and a retry
 * button. Retry asks the parent player fragment to retry the player and then to hide this
 * fragment. The two overrides report that this screen hides neither the controls nor, after a
 * delay, the navigation bar.
 */
package ru.galbevo.cinema.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import ru.galbevo.cinema.R;

public class PlayerErrorFragment extends PlayerChildBaseFragment {
  GifImageView whiteNoise;

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_player_error, container, false);
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    whiteNoise = view.findViewById(R.id.white_noise_gif);
    view.findViewById(R.id.retry_button).setOnClickListener(this::retry);

    // If the asset cannot be read, only the stack trace is printed; the view is left without an
    // image and the retry button still works.
    try {
      GifDrawable gifDrawable = new GifDrawable( getResources().getAssets(), "gif/white_noise.gif");
      whiteNoise.setImageDrawable(gifDrawable);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void retry(View view) {
    getPlayerFragment().retryPlayer();
    getPlayerFragment().hideErrorFragment();
  }

  public boolean doesHideControls() { return false; }

  @Override
  public boolean doesHideNavBarAfterDelay() {
    return false;
  }
}
