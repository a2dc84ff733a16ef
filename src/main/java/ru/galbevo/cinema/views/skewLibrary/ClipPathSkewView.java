/*
 * Clips its children to a four-sided shape with a slanted top edge, a slanted bottom edge, or
 * both, and can draw a colored line along each slant. Attributes are parsed before init creates
 * the corner points. onLayout recomputes the corners from the current width and height, and
 * dispatchDraw clips to them before the children draw. The slant height is 10 percent of the
 * width. If clipPath throws UnsupportedOperationException, clipping and the lines are switched off
 * for the rest of the view's life.
 */
package ru.galbevo.cinema.views.skewLibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.utils.ScreenUtils;

public class ClipPathSkewView extends FrameLayout {

    private static final boolean DEF_CROP_BOTTOM = true;

    private boolean hasColorLine = false;
    private boolean isClippingWorked = true;
    /**
     * Fraction of the width used as the slant height. SkewDecorator also reads it to overlap list
     * items.
     */
    public static final float SKEW_PERCENT = 0.1f;

    /**
     * Slant height in pixels, set by initializeSkewPoints. It is 0 until the first layout.
     */
    private int angle = 0;
    private int colorLineColor = 0;
    private int colorLineSize = 0;
    private boolean cropBottom = DEF_CROP_BOTTOM;
    private boolean cropTop = true;
    private Paint colorLinePaint = new Paint();
    private Path path = new Path();
    private Point bottomLeft;
    private Point bottomRight;
    private Point topLeft;    private Point topRight;

    public ClipPathSkewView(Context context) {
        super(context);
        init();
    }

    public ClipPathSkewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        parseAttributes(attributeSet);
        init();
    }

    /**
     * Traces the outline from top-left to top-right, bottom-right and bottom-left, then back to
     * top-left, and clips the canvas to it.
     */
    private void clipSkewArea(Canvas canvas) {
        if (isClippingWorked) {
            path.reset();
            path.moveTo(topLeft.x, topLeft.y);
            path.lineTo(topRight.x, topRight.y);
            path.lineTo(bottomRight.x, bottomRight.y);
            path.lineTo(bottomLeft.x, bottomLeft.y);
            path.lineTo(topLeft.x, topLeft.y);
            try {
                canvas.clipPath(path);
            } catch (UnsupportedOperationException e) {
                Log.e("GALBEVO_LOG", "clipPath() not supported", e);
                // Both flags stay false from then on, so later frames draw the children unclipped
                // and draw no lines.
                isClippingWorked = false;
                hasColorLine = false;
            }
        }
    }

    private void init() {
        setWillNotDraw(false);
        initLinePaint();
        // Runs after parseAttributes, so cropTop and colorLineSize from XML are already in place.
        // initializeSkewPoints sets topLeft again with the other corners.
        if (cropTop) {
            topLeft = new Point(0, colorLineSize);
        } else {
            topLeft = new Point(0, 0);
        }
        topRight = new Point();
        bottomLeft = new Point();
        bottomRight = new Point();

        // Where ScreenUtils reports no clipPath support, the view is drawn in a software layer.
        if (!ScreenUtils.isSupportClipPath()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    private void initLinePaint() {
        // Without a color line the paint keeps its defaults. setColorLineColor still changes its
        // color, but dispatchDraw uses the paint only when hasColorLine is true.
        if (!hasColorLine) {
            return;
        }

        colorLinePaint.setStyle(Paint.Style.STROKE);
        colorLinePaint.setAntiAlias(true);
        colorLinePaint.setColor(colorLineColor);
        colorLinePaint.setStrokeWidth(colorLineSize);
    }

    /**
     * With cropTop, true above the line y = 0.1 * x. For example, at x = 500 any y below 50 counts
     * as skew area. Touches there are refused so they reach the views underneath.
     */
    private boolean isSkewArea(float x, float y) {
        if (!cropTop)
            return false;
        if (y >= (x * SKEW_PERCENT)) {
            return false;
        }
        return true;
    }

    private void parseAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ClipPathSkewView);
        cropBottom = typedArray.getBoolean(0, cropBottom);
        cropTop = typedArray.getBoolean(1, cropTop);
        // Assigns and tests in one step. Line size (default 4 px) and line color are read only
        // when the line is on, so otherwise colorLineSize stays 0 and the top corners start at y =
        // 0.
        if (hasColorLine = typedArray.getBoolean(2, hasColorLine)) {
            colorLineSize = typedArray.getDimensionPixelSize(4, 4);
            colorLineColor = typedArray.getColor(3, colorLineColor);
        }
        typedArray.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The clip is applied before the children draw, and the lines are drawn afterwards on top
        // of them.
        clipSkewArea(canvas);
        super.dispatchDraw(canvas);
        if (hasColorLine) {
            if (cropTop) {
                // The top line follows the top slant shifted down by the line size. For example,
                // width 1000 and size 4 give a line from (-4, 4) to (1004, 104).
                canvas.drawLine(-colorLineSize, colorLineSize, getWidth() + colorLineSize, angle + colorLineSize, colorLinePaint);
            }
            if (cropBottom) {
                // The bottom line runs from (-size, height - angle) to (width, height) along the
                // bottom slant.
                canvas.drawLine(-colorLineSize, getHeight() - angle, getWidth(), getHeight(), colorLinePaint);
            }
        }
    }

    /**
     * For width 1000 and height 600, with both crops and no line, angle is 100 and the corners are
     * (0,0), (1000,100), (1000,600) and (0,500).
     */
    public void initializeSkewPoints() {
        angle = (int) (getWidth() * SKEW_PERCENT);

        if (cropTop) {
            topLeft.set(0, colorLineSize);
            topRight.set(getWidth(), angle + colorLineSize);
        } else {
            topLeft.set(0, 0);
            topRight.set(getWidth(), 0);
        }
        bottomRight.set(getWidth(), getHeight());
        if (!cropBottom) {
            bottomLeft.set(0, getHeight());
        } else {
            bottomLeft.set(0, getHeight() - angle);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isSkewArea(event.getX(), event.getY())) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The corners are recomputed only when the bounds changed.
        if (changed) {
            initializeSkewPoints();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSkewArea(event.getX(), event.getY())) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setColorLineColor(int color) {
        colorLineColor = color;
        colorLinePaint.setColor(color);
        invalidate();
    }

    public void setCropBottom(boolean cropBottom) {
        // Only a real change resets the path and corners. The current width and height are used,
        // so a call before layout gives zero-size corners until onLayout runs.
        if (this.cropBottom != cropBottom) {
            this.cropBottom = cropBottom;
            // Recomputes the points and redraws.
            path.reset();
            initializeSkewPoints();
            invalidate();
        }
    }

    public void setCropTop(boolean cropTop) {
        if (this.cropTop != cropTop) {
            this.cropTop = cropTop;
            path.reset();
            initializeSkewPoints();
            invalidate();
        }
    }
}
