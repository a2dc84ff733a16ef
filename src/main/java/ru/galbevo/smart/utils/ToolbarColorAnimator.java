/*
 * Animates a Toolbar background over 300 ms between a translucent copy of a base color and the
 * base color itself, and fades or hides the toolbar title. The title view is read from the
 * Toolbar's private mTitleTextView field by reflection. The constructor records the title alpha
 * and the background color so that reset can restore them. setBaseColor must be called before
 * animateToEnd or animateToStart, since both colors are 0 until then.
 */
package ru.galbevo.smart.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

public class ToolbarColorAnimator {
    public static final int ANIM_DURATION = 300;

    private Toolbar toolbar;
    private TextView toolbarTitle;

    private int baseColor;
    private int alphaColor;

    private final float INITIAL_ALPHA = 0.1f;
    private Drawable initialColorDrawable;
    private int initialColor;
    private float initialAlpha = 1f;

    public ToolbarColorAnimator(Toolbar toolbar) {
        this.toolbar = toolbar;
        declareToolbarTitle();
        // Reads the title alpha without a null check, so the reflective lookup must have found a
        // title view.
        initialAlpha = toolbarTitle.getAlpha();
        initialColorDrawable = toolbar.getBackground();

        // A background that is not a ColorDrawable leaves initialColor at 0, so reset then sets a
        // transparent background.
        if(initialColorDrawable instanceof ColorDrawable)
            initialColor = ((ColorDrawable) initialColorDrawable).getColor();
    }

    private void declareToolbarTitle() {
        try {
            // getDeclaredField searches only the runtime class, so for a Toolbar subclass the
            // field is not found and the title stays null.
            Field field = toolbar.getClass().getDeclaredField("mTitleTextView");
            field.setAccessible(true);
            toolbarTitle = (TextView)field.get(toolbar);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setBaseColor(int baseColor) {
        setBaseColor(baseColor, INITIAL_ALPHA);
    }

    public void setBaseColor(int baseColor, @FloatRange(from = 0, to = 1) float alpha) {
        this.baseColor = baseColor;
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);

        // An alpha of 0.1 rounds to 26 out of 255; the base color's own alpha is replaced here but
        // kept in baseColor.
        int a = Math.round(alpha * 255);

        this.alphaColor = Color.argb(a,r,g,b);
        toolbar.setBackgroundColor(alphaColor);
    }

    public void animateToEnd() {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), alphaColor, baseColor);
        animate(colorAnimation);
    }

    public void animateToStart() {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), baseColor, alphaColor);
        animate(colorAnimation);
    }

    public void hideTitle() {
        if(toolbarTitle != null)
            toolbarTitle.setAlpha(0f);
    }

    public void reset() {
        if(toolbarTitle != null)
            toolbarTitle.setAlpha(initialAlpha);
        toolbar.setBackgroundColor(initialColor);
    }

    public void animateTitleTo(float alpha) {
        if(toolbarTitle != null)
            toolbarTitle.animate().alpha(alpha).setDuration(ANIM_DURATION).start();
    }

    private void animate(ValueAnimator colorAnimation) {
        // Each call starts a new animator without cancelling earlier ones, so overlapping calls
        // all write to the background.
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                toolbar.setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.setDuration(ANIM_DURATION);
        colorAnimation.start();
    }

}
