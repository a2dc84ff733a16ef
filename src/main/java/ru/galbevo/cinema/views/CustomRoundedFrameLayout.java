/*
 * Clips everything the layout draws, background and children alike, to a rounded rectangle the
 * size of the view, rebuilt on every draw so that size changes are picked up.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose background and children are clipped to rounded corners (8dp).
 */
public class CustomRoundedFrameLayout extends FrameLayout {

    private static final float CORNER_RADIUS_DP = 8;

    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CustomRoundedFrameLayout(Context context) {
        super(context);
    }

    public CustomRoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is kept in dp and turned into pixels on each draw; at density 2.0 it comes to
        // 16px.
        float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring after keeps the clip from reaching whatever the
        // parent draws next.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
