/*
 * A Universal Image Loader displayer that sets the bitmap on its target and then fades the wrapped
 * view's alpha from 0 to 1 along a decelerating curve. The fade can be switched on or off
 * separately for the network, disk cache and memory cache sources, and the one-argument
 * constructor turns all three on.
 */
package ru.galbevo.cinema.views.skewLibrary;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class FadeInAnimator implements BitmapDisplayer {
    private final int durationMillis;
    private final boolean animateFromNetwork;
    private final boolean animateFromDisk;
    private final boolean animateFromMemory;
    public FadeInAnimator(int durationMillis) {
        this(durationMillis, true, true, true);
    }
    public FadeInAnimator(int durationMillis, boolean animateFromNetwork, boolean animateFromDisk, boolean animateFromMemory) {
        this.durationMillis = durationMillis;
        this.animateFromNetwork = animateFromNetwork;
        this.animateFromDisk = animateFromDisk;
        this.animateFromMemory = animateFromMemory;
    }

    /**
     * Static, so it can fade any view. A null view is skipped. Alpha always starts at 0 and ends
     * at 1, whatever its earlier value.
     */
    public static void animate(View imageView, int durationMillis) {
        if (imageView != null) {
            ObjectAnimator fadeImage = new ObjectAnimator();
            fadeImage.setPropertyName("alpha");
            fadeImage.setDuration(durationMillis);
            fadeImage.setInterpolator(new DecelerateInterpolator());
            fadeImage.setFloatValues(0.0f, 1.0f);
            fadeImage.setTarget(imageView);
            fadeImage.start();
        }
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
        // && binds tighter than ||, so each source is tested together with its own flag.
        if (animateFromNetwork && loadedFrom == LoadedFrom.NETWORK
                || animateFromDisk && loadedFrom == LoadedFrom.DISC_CACHE
                || animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE) {
            animate(imageAware.getWrappedView(), durationMillis);
        }
    }
}
