package ru.galbevo.cinema.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner laid over a screen while it loads. The overlay takes the touches meant for the
 * content under it.
 */
public class ProgressView extends FrameLayout {

    public ProgressView(Context context) {
        super(context);
        setClickable(true);
        ProgressBar progressBar = new ProgressBar(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(progressBar, params);
    }

    private static ProgressView find(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof ProgressView) return (ProgressView) child;
        }
        return null;
    }

    /**
     * Adds the overlay to the container once; a null container (no view yet) is ignored.
     */
    public static void showProgress(ViewGroup container) {
        if (container == null || find(container) != null) return;
        container.addView(new ProgressView(container.getContext()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void hideProgress(ViewGroup container) {
        if (container == null) return;
        ProgressView progressView = find(container);
        if (progressView != null) container.removeView(progressView);
    }
}
