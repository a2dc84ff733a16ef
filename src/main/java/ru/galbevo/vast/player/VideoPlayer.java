/*
 * Declares the operations callers use to load, drive and query a video player, plus a callback
 * interface for playback events; listeners are added and removed by the caller through the two
 * callback methods.
 */
package ru.galbevo.vast.player;

public interface VideoPlayer {

  void pause();

  void disablePlaybackControls();

  void seekTo(int currentAdPosition);

  void setVideoPath(String videoPath);

  void play();

  void enablePlaybackControls(int skin);

  void stopPlayback();

  int getCurrentPosition();

  int getDuration();

  void addPlayerCallback(PlayerCallback playerCallback);

  void resume();

  int getVolume();

  void removePlayerCallback(PlayerCallback playerCallback);

  interface PlayerCallback {

    void onPlay();
    void onPause();
    void onResume();
    void onComplete();
    void onError();
  }
}
