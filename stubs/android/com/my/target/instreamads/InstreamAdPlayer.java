// Stand-in for the myTarget instream ad player (com.my.target.instreamads), not the library.
package com.my.target.instreamads;

import android.view.View;

/** The player an instream ad plays in: its view, and pause/resume of the ad video. */
public interface InstreamAdPlayer {

    View getView();

    void pauseAdVideo();

    void resumeAdVideo();
}
