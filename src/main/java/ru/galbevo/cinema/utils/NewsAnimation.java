/*
 * Animates a view's height by writing its layout params on each frame of a 200 ms decelerating
 * ValueAnimator, either to a fixed height or to the view's natural wrap-content height. Every
 * overload funnels into start. One static flag, shared by all views, makes any call made while an
 * animation is in flight return without doing anything. The flag is cleared in onAnimationEnd,
 * which also runs the caller's optional end callback.
 */
package ru.galbevo.cinema.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public class NewsAnimation {
    /**
     * Static, so it covers all views: while it is true, start ignores new requests for any view.
     */
    private static boolean isAnimationRunning = false;

    public static void animateToFixedHeight(View view, int endHeight) {
        animateToFixedHeight(view, endHeight, null);
    }

    public static void animateToFixedHeight(View view, int startHeight, int endHeight,
                                            SimpleAnimationListener simpleAnimationListener) {
        start(view, startHeight, endHeight, simpleAnimationListener);
    }

    public static void animateToFixedHeight(View view, int endHeight,
                                            SimpleAnimationListener simpleAnimationListener) {
        // Starts from the last measured height, so the view should already have been measured.
        int startHeight = view.getMeasuredHeight();
        start(view, startHeight, endHeight, simpleAnimationListener);
    }

    public static void animateToWrapContent(final View view) {
        // The current height must be read before the measure() call below overwrites the measured
        // height.
        int startHeight = view.getMeasuredHeight();
        // AT_MOST the current width with an UNSPECIFIED height asks how tall the content wants to
        // be at that width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        int endHeight = view.getMeasuredHeight();

        start(view, startHeight, endHeight, new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd() {
                // Once the animation ends, the fixed pixel height is replaced by WRAP_CONTENT, so
                // later content changes resize the view.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });

    }

    private static void start(final View view, int startHeight, int endHeight,
                              final SimpleAnimationListener simpleAnimationListener) {
        if(isAnimationRunning) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                // Each frame sets the height and requests layout; without requestLayout the new
                // height would not be applied.
                view.getLayoutParams().height = value;
                view.requestLayout();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimationRunning = false;
                if(simpleAnimationListener != null) {
                    simpleAnimationListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        // Set just before starting, so a second call made before this animation ends is ignored.
        isAnimationRunning = true;
        valueAnimator.start();
    }


    public interface SimpleAnimationListener {
        void onAnimationEnd();
    }

}
