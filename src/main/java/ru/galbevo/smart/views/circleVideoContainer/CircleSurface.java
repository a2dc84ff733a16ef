/*
 * Surface view that clips its drawing to a circle built by setSize, centred in the given box with
 * a radius of half the height. When clipPath throws UnsupportedOperationException, the error is
 * logged and clipping is switched off for good.
 */
package ru.galbevo.smart.views.circleVideoContainer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

public class CircleSurface extends SurfaceView {

    private Path clipPath;
    private boolean isClippingWorked = true;

    public CircleSurface(Context context) {
        super(context);
    }

    public CircleSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Once the flag is cleared, later draws skip clipping and draw unclipped.
        if (isClippingWorked)
            try {
                canvas.clipPath(clipPath);
            } catch (UnsupportedOperationException e) {
                Log.e("GALBEVO_LOG", "clipPath() not supported", e);
                isClippingWorked = false;
            }

        // Process View children
        super.dispatchDraw(canvas);
    }


    public void setSize(int width, int height) {
        if (clipPath == null) {
            clipPath = new Path();
        }
        clipPath.reset();
        // For example, width 165 and height 100 give a centre at (82,50) with radius 50.
        clipPath.addCircle(width / 2, height / 2, height / 2, Path.Direction.CW);
        refreshDrawableState();

    }
}
