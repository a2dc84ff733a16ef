/*
 * A SurfaceView that clips what it dispatches to its children to a circle. setSize builds the path
 * and dispatchDraw applies it. If the canvas throws because path clipping is unsupported, the flag
 * is cleared for good and drawing goes on without the clip.
 */
package ru.galbevo.cinema.views.circleVideoContainer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

public class CircleSurface extends SurfaceView{

    private Path clipPath;
    /**
     * This flag is cleared after the first failure, so the exception is logged only once.
     */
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
        if (isClippingWorked) {
            try {
                // The path exists only after setSize has been called.
                canvas.clipPath(clipPath);
            } catch (UnsupportedOperationException e) {
                isClippingWorked = false;
                Log.e("GALBEVO_LOG", "clipPath() not supported", e);
            }
        }
        super.dispatchDraw(canvas);

    }

    public void setSize(int width, int height) {
        if (clipPath == null) {
            clipPath = new Path();
        }
        clipPath.reset();
        // The radius is half the height, using integer division: 400 by 200 gives centre (200,
        // 100) and radius 100.
        clipPath.addCircle(width / 2, height / 2, height / 2, Path.Direction.CW);
        this.refreshDrawableState();
    }
}
