/*
 * Animates a view's layout height between two pixel values over 200 ms with deceleration, writing
 * each frame's value into the layout params and requesting layout. A single static flag is shared
 * by every call, so while any animation runs, further requests for any view are dropped rather
 * than queued. The flag is cleared in the end callback, which then calls the optional listener.
 * animateToWrapContent measures its target height first and switches the view to WRAP_CONTENT at
 * the end.
 */
package ru.galbevo.smart.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public class NewsAnimation {


    public static void animateToWrapContent(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        // Measures at no more than the current width with unbounded height, giving the full
        // content height as the target; the start value is the height measured before this call.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int currentHeight = view.getMeasuredHeight();

        start(view, initialHeight, currentHeight, new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd() {
                // Restores WRAP_CONTENT so later content changes resize the view instead of
                // leaving the last animated fixed height.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
    }

    public static void animateToFixedHeight(final View view, int height) {
        animateToFixedHeight(view, height, null);
    }

    public static void animateToFixedHeight(final View view, int height, SimpleAnimationListener listener) {
        start(view, view.getMeasuredHeight(), height, listener);
    }

    public static void animateToFixedHeight(final View view, int startHeight, int endHeight, SimpleAnimationListener listener) {
        start(view, startHeight, endHeight, listener);
    }

    private static boolean isAnimationRunning;

    private static void start(final View view, int initialHeight, int currentHeight, final SimpleAnimationListener simpleAnimationListener) {

        // Returns without calling the listener, so a caller that waits on onAnimationEnd gets
        // nothing for a dropped request.
        if(isAnimationRunning)
            return;


        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, currentHeight);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                view.getLayoutParams().height = value.intValue();
                view.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimationRunning = false;
                if(simpleAnimationListener != null)
                    simpleAnimationListener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        isAnimationRunning = true;
        valueAnimator.start();
    }

    public interface SimpleAnimationListener {
        void onAnimationEnd();
    }
}
