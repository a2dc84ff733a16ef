/*
 * Fades a Toolbar's background between a translucent and an opaque version of one base color, and
 * fades its title view. The constructor finds the title view by reflection and records the
 * starting title alpha and background color for reset. setBaseColor must run before animateToEnd
 * or animateToStart, since both colors start at 0, which is fully transparent. Each animation runs
 * for ANIM_DURATION, 300 ms.
 */
package ru.galbevo.cinema.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

public class ToolbarColorAnimator {

    public static final int ANIM_DURATION = 300;

    /**
     * Alpha used by setBaseColor(int): round(0.1 × 255) = 26 out of 255.
     */
    private final float INITIAL_ALPHA = 0.1f;

    private Toolbar toolbar;

    private TextView toolbarTitle;

    private int alphaColor;
    private int baseColor;

    /**
     * Stays 0 (transparent) when the background is not a ColorDrawable, so reset then clears the
     * background.
     */
    private int initialColor;
    private float initialAlpha = 1f;

    private Drawable initialColorDrawable;

    public ToolbarColorAnimator(Toolbar toolbar) {
        this.toolbar = toolbar;

        declareToolbarTitle();

        // If the title view could not be read, toolbarTitle stays null and every title method does
        // nothing.
        if(toolbarTitle != null) {
            initialAlpha = toolbarTitle.getAlpha();
        }

        initialColorDrawable = toolbar.getBackground();
        if(initialColorDrawable instanceof ColorDrawable) {
            initialColor = ((ColorDrawable) initialColorDrawable).getColor();
        }
    }

    private void animate(ValueAnimator colorAnimation) {
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // ArgbEvaluator yields boxed ints that blend all four channels, alpha included.
                toolbar.setBackgroundColor((int) animator.getAnimatedValue());
            }
        });
        colorAnimation.setDuration(ANIM_DURATION);
        colorAnimation.start();
    }

    // the title view is a private field of Toolbar, so it is read via reflection
    private void declareToolbarTitle() {
        try {
            // The field is read only once, here, so toolbarTitle keeps whatever the field held at
            // construction time.
            Field titleTextViewField = toolbar.getClass().getDeclaredField("mTitleTextView");
            titleTextViewField.setAccessible(true);
            toolbarTitle = (TextView) titleTextViewField.get(toolbar);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void animateTitleTo(float alpha) {
        if(toolbarTitle != null) {
            toolbarTitle.animate()
                    .alpha(alpha)
                    .setDuration(ANIM_DURATION)
                    .start();
        }
    }

    public void animateToEnd() {
        // Fades from the translucent alphaColor to the full baseColor; animateToStart runs the
        // reverse.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), alphaColor, baseColor);
        animate(colorAnimation);
    }

    public void animateToStart() {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), baseColor, alphaColor);
        animate(colorAnimation);
    }

    public void hideTitle() {
        if(toolbarTitle != null) {
            toolbarTitle.setAlpha(0);
        }
    }

    public void reset() {
        if(toolbarTitle != null) {
            toolbarTitle.setAlpha(initialAlpha);
        }
        toolbar.setBackgroundColor(initialColor);
    }


    public void setBaseColor(int baseColor) {
        setBaseColor(baseColor, INITIAL_ALPHA);
    }

    public void setBaseColor(int colorBase, float alpha) {
        baseColor = colorBase;
        int red = Color.red(colorBase);
        int green  = Color.green(colorBase);
        int blue = Color.blue(colorBase);
        // Keeps the base color's RGB but replaces its alpha: 0xFF2196F3 with 0.1 gives 0x1A2196F3,
        // and the background is set to it right away.
        alphaColor = Color.argb(Math.round(alpha * 255), red, green, blue);
        toolbar.setBackgroundColor(alphaColor);
    }
}
