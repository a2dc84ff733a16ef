package ru.galbevo.cinema.views.animation;

import android.view.animation.Animation;

/**
 * An AnimationListener whose callbacks do nothing, for listeners that need only some of them.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
