/*
 * Moves a view along the x axis from a start position to a target position over a set duration,
 * speeding up as it goes. The animation is registered as its own listener: on start it passes the
 * event on to the given SimpleAnimationListener, and on end it first turns off the hardware layer
 * that the constructor turned on, then passes the end event on.
 */
package ru.galbevo.smart.views.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import ru.galbevo.cinema.views.animation.SimpleAnimationListener;

/**
 * логика анимации движения по оси x
 */
public class ChangeXAnimation extends Animation implements Animation.AnimationListener {
    private final float targetX;
    private final float startX;
    private View view;
    private SimpleAnimationListener simpleAnimationListener;

    public ChangeXAnimation(View view, float targetX, int duration, SimpleAnimationListener simpleAnimationListener) {
        // The start position is read from the view when the animation is constructed, not when it
        // starts playing.
        this(view, view.getX(), targetX, duration, simpleAnimationListener);
    }

    public ChangeXAnimation(View view, float startX, float targetX, int duration, SimpleAnimationListener simpleAnimationListener) {
        this.view = view;
        this.targetX = targetX;
        this.simpleAnimationListener = simpleAnimationListener;
        this.startX = startX;
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // If a caller later replaces this listener with setAnimationListener, the forwarding and
        // the hardware layer reset at the end are both lost.
        setAnimationListener(this);
        setDuration(duration);
        setInterpolator(new AccelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend of start and target by the interpolated time, e.g. startX 100, targetX 300,
        // time 0.5 gives 200.
        view.setX(startX + (targetX - startX) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }


    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        simpleAnimationListener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        simpleAnimationListener.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
