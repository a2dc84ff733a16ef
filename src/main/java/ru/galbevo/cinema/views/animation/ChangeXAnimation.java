/*
 * Moves a view horizontally from a start X to an end X over a set duration, on an accelerating
 * curve. The animation listens to itself. On start and end it forwards the event to the listener
 * given to it, and at the end it also turns off the hardware layer that the constructor turned on.
 */
package ru.galbevo.cinema.views.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ChangeXAnimation extends Animation implements Animation.AnimationListener {
    private final float startX;
    private final float targetX;
    private View view;
    private SimpleAnimationListener simpleAnimationListener;

    public ChangeXAnimation(View view,float startX, float endX,int duration,SimpleAnimationListener simpleAnimationListener) {
        this.view = view;
        this.targetX = endX;
        this.simpleAnimationListener = simpleAnimationListener;
        this.startX = startX;
        // The hardware layer stays on for the whole run and is turned off only in onAnimationEnd.
        // If the animation never ends, the view keeps the layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The animation registers itself as its own listener, so the caller's listener is reached
        // only through the forwarding methods below.
        setAnimationListener(this);
        setDuration(duration);
        setInterpolator(new AccelerateInterpolator());
    }
    public ChangeXAnimation(View view, float endX, int duration, SimpleAnimationListener simpleAnimationListener) {
        // The start X is read when the animation is built, not when it starts. If the view moves
        // in between, it jumps back to this X on the first frame.
        this(view,view.getX(),endX,duration,simpleAnimationListener);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // With startX 0, targetX 200 and an AccelerateInterpolator (which returns t squared by
        // default), half of the duration gives interpolatedTime 0.25, so X is 50.
        this.view.setX( startX  +  (targetX - startX)*interpolatedTime);
        this.view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        // The given listener is called without a null check, so passing null throws a
        // NullPointerException when the animation starts or ends.
        simpleAnimationListener.onAnimationEnd(animation);
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        simpleAnimationListener.onAnimationStart(animation);
    }


    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
