/*
 * Player view that clips everything it draws, its children included, to a circle. setSize builds
 * the circle path, and dispatchDraw clips the canvas to that path before drawing the children. If
 * the canvas throws UnsupportedOperationException for clipPath, the error is logged and clipping
 * stays off for the rest of this view's life.
 */
package ru.galbevo.smart.views.circleVideoContainer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class CirclePlayerView extends StyledPlayerView {

    private Path clipPath;
    private boolean isClippingWorked = true;

    public CirclePlayerView(Context context) {
        super(context);
    }

    public CirclePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (isClippingWorked)
            try {
                canvas.clipPath(clipPath);
            } catch (UnsupportedOperationException e) {
                Log.e("GALBEVO_LOG", "clipPath() not supported", e);
                isClippingWorked = false;
            }
        super.dispatchDraw(canvas);
    }


    public void setSize(int width, int height) {
        if (clipPath == null) {
            clipPath = new Path();
        }
        clipPath.reset();
        // The circle's radius is half the height, so for width 500 and height 300 it is centred at
        // (250,150) with radius 150. The parts at the sides are cut off, and integer division
        // drops odd halves.
        clipPath.addCircle(width / 2, height / 2, height / 2, Path.Direction.CW);
        refreshDrawableState();
    }


}
