/*
 * A PlayerView that clips its drawing to a circle. setSize builds the circle path, and
 * dispatchDraw clips the canvas to that path before the children draw. If the canvas refuses path
 * clipping, clipping is turned off for the life of the view and the children draw as a plain
 * rectangle.
 */
package ru.galbevo.cinema.views.circleVideoContainer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;

import com.google.android.exoplayer2.ui.PlayerView;

public class CirclePlayerView extends PlayerView {
    private Path clipPath;
    /**
     * Once this turns false it is never set back, so clipping is not tried again.
     */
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
        if (isClippingWorked) {
            try {
                // clipPath is created only in setSize, so setSize has to run before the first
                // draw.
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
        // Integer halves are used. For 500 by 301, the centre is (250, 150) and the radius is 150,
        // so the circle is set by the height and the wider sides fall outside it.
        clipPath.addCircle(width / 2, height / 2, height / 2, Path.Direction.CW);
        this.refreshDrawableState();
    }
}
