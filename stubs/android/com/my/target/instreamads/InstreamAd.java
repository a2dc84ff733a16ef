// Stand-in for the myTarget instream ad (com.my.target.instreamads), not the library: no ad network is
// reachable from this build, so load() reports "no ad" and every section ends at once.
package com.my.target.instreamads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One instream ad slot. It keeps the midpoints it is given; load answers on the main thread with
 * onNoAd, and a started section completes with no banner shown.
 */
public class InstreamAd {

    private final int slotId;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InstreamAdPlayer player;
    private InstreamAdListener listener;
    private float[] midPoints = new float[0];

    public InstreamAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    /** Keeps the points, in the video's time, where midrolls go. */
    public void configureMidpoints(float videoDuration, float[] points) {
        this.midPoints = points.clone();
    }

    public void useDefaultPlayer() {
        player = new DefaultPlayer(new FrameLayout(context));
    }

    public InstreamAdPlayer getPlayer() {
        return player;
    }

    public void setListener(InstreamAdListener listener) {
        this.listener = listener;
    }

    public float[] getMidPoints() {
        return midPoints.clone();
    }

    public void load() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAd("No ad for slot " + slotId + ": no ad network in this build", InstreamAd.this);
            }
        });
    }

    /** Drops the listener and any answer not yet delivered. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public void startPreroll() {
        completeSection("preroll");
    }

    public void startMidroll(float point) {
        completeSection("midroll");
    }

    public void startPostroll() {
        completeSection("postroll");
    }

    /** Nothing was loaded, so the section has no banners and ends at once. */
    private void completeSection(final String section) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(section, InstreamAd.this);
            }
        });
    }

    private void post(Runnable event) {
        if (listener != null) {
            mainHandler.post(event);
        }
    }

    public interface InstreamAdListener {

        void onLoad(InstreamAd ad);

        void onNoAd(String reason, InstreamAd ad);

        void onError(String reason, InstreamAd ad);

        void onComplete(String section, InstreamAd ad);

        void onBannerStart(InstreamAd ad, InstreamAdBanner banner);

        void onBannerComplete(InstreamAd ad, InstreamAdBanner banner);

        void onBannerShouldClose();

        void onBannerPause(InstreamAd ad, InstreamAdBanner banner);

        void onBannerResume(InstreamAd ad, InstreamAdBanner banner);

        void onBannerTimeLeftChange(float timeLeft, float duration, InstreamAd ad);
    }

    /** One banner of a section. The stand-in never shows one. */
    public static final class InstreamAdBanner {

        private InstreamAdBanner() {
        }
    }

    /** The built-in player: an empty frame. */
    private static final class DefaultPlayer implements InstreamAdPlayer {

        private final View view;

        DefaultPlayer(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void pauseAdVideo() {
        }

        @Override
        public void resumeAdVideo() {
        }
    }
}
