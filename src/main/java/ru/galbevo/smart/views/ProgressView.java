/*
 * The static helpers act only on the container's direct children: find returns the first
 * ProgressView among them, showProgress adds a full-size overlay only when find returns none, and
 * hideProgress removes whatever find returns. With a null container both helpers return at once.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A centred spinner laid over a container while it loads; showProgress adds one at most once,
 * hideProgress takes it away.
 */
public class ProgressView extends FrameLayout {

    public ProgressView(Context context) {
        super(context);
        // Being clickable, the overlay consumes the taps that reach it, so they do not pass to
        // views behind it.
        setClickable(true);
        ProgressBar bar = new ProgressBar(context);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static void showProgress(ViewGroup container) {
        if (container == null || find(container) != null) return;
        container.addView(new ProgressView(container.getContext()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void hideProgress(ViewGroup container) {
        if (container == null) return;
        ProgressView view = find(container);
        if (view != null) container.removeView(view);
    }

    private static ProgressView find(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof ProgressView) return (ProgressView) container.getChildAt(i);
        }
        return null;
    }
}
