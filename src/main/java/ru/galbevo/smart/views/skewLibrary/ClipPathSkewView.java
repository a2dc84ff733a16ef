/*
 * Clips the children of a FrameLayout to a four-sided shape whose top and/or bottom edge slopes
 * down by a tenth of the view width, and can stroke a colored line along each sloped edge. The
 * constructor with attributes parses them before init(), so the flags and line size from XML set
 * the paint and starting points. onLayout recomputes the four corner points whenever the bounds
 * change. dispatchDraw then builds a path from those points, clips to it, draws the children and
 * strokes the lines on top. If the canvas rejects clipPath, clipping and lines stay off for the
 * rest of the view's life.
 */
package ru.galbevo.smart.views.skewLibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.ScreenUtils;

public class ClipPathSkewView extends FrameLayout {
    private Point topLeft;
    private Point topRight;
    private Point bottomRight;
    private Point bottomLeft;

    /**
     * One Path instance is reset and rebuilt from the corner points on every draw.
     */
    private Path path = new Path();

    /**
     * Vertical drop of a sloped edge in pixels, set to width * SKEW_PERCENT in
     * initializeSkewPoints (width 720 gives 72); it stays 0 until a layout changes the bounds.
     */
    private int angle = 0;

    /**
     * SkewDecorator reads this same fraction to overlap list items by the slope height.
     */
    public static final float SKEW_PERCENT = 0.1f;
    private boolean cropTop = true;
    private boolean cropBottom = true;

    private boolean hasColorLine = false;
    private Paint colorLinePaint = new Paint();
    private int colorLineSize = 0;
    private int colorLineColor = 0;

    /**
     * Starts true and is cleared on the first UnsupportedOperationException from clipPath; once
     * false, dispatchDraw draws children without any clip.
     */
    private boolean isClippingWorked = true;

    public ClipPathSkewView(Context context) {
        super(context);
        init();
    }

    public ClipPathSkewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init(), because init() reads hasColorLine, colorLineSize
        // and cropTop; the one-argument constructor keeps the defaults (both crops on, no line).
        parseAttributes(attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);

        initLinePaint();

        // initializeSkewPoints overwrites these points, so the values set here only matter for a
        // draw that comes before the first layout that changes the bounds.
        if (cropTop) {
            topLeft = new Point(0, colorLineSize);
        } else {
            topLeft = new Point(0, 0);
        }

        topRight = new Point();
        bottomLeft = new Point();
        bottomRight = new Point();

        // When ScreenUtils.isSupportClipPath() is false, the view is moved to a software layer so
        // that clipPath runs on a software canvas.
        if (!ScreenUtils.isSupportClipPath()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Points are recomputed only when the bounds changed, so getWidth() and getHeight()
        // already hold the new size.
        if (changed) {
            initializeSkewPoints();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The clip must come before super.dispatchDraw so the children are cut to the shape; the
        // lines come after so they sit on top of the children.
        clipSkewArea(canvas);

        super.dispatchDraw(canvas);

        if (hasColorLine) {
            if (cropTop) {
                // The top line is shifted down by colorLineSize to lie on the clipped edge. With
                // width 1000 and line size 4, angle is 100, so it runs from (-4, 4) to (1004,
                // 104).
                canvas.drawLine(-colorLineSize, colorLineSize, getWidth() + colorLineSize, angle + colorLineSize, colorLinePaint);
            }
            if (cropBottom) {
                // The bottom line follows the lower slope from (-colorLineSize, height - angle) to
                // the bottom-right corner.
                canvas.drawLine(-colorLineSize, getHeight() - angle, getWidth(), getHeight(), colorLinePaint);
            }
        }
    }

    /**
     * The paint color changes even when hasColorLine is false, but the line is drawn only while
     * hasColorLine is true.
     */
    public void setColorLineColor(int colorLineColor) {
        this.colorLineColor = colorLineColor;
        colorLinePaint.setColor(colorLineColor);
        invalidate();
    }

    /**
     * With no line configured the paint keeps its defaults; otherwise the stroke width equals
     * colorLineSize, which is also how far the top edge is pushed down.
     */
    private void initLinePaint() {
        if (!hasColorLine)
            return;

        colorLinePaint.setStyle(Paint.Style.STROKE);
        colorLinePaint.setAntiAlias(true);
        colorLinePaint.setColor(colorLineColor);
        colorLinePaint.setStrokeWidth(colorLineSize);
    }

    /**
     * Uses the current size, so before layout every point collapses toward 0. With width 1000,
     * height 400, both crops and no line: angle 100, topLeft (0,0), topRight (1000,100),
     * bottomRight (1000,400), bottomLeft (0,300).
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

    /**
     * The outline is closed with an explicit lineTo back to topLeft, and nothing is clipped once
     * isClippingWorked is false.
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
                // Both flags are cleared, so later draws neither retry the clip nor stroke lines
                // over an unclipped view.
                Log.e("APP_LOG", "clipPath() not supported", e);
                isClippingWorked = false;
                hasColorLine = false;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With cropTop, touches above the line y = x * SKEW_PERCENT are neither intercepted nor
        // consumed by this view.
        if (isSkewArea(ev.getX(), ev.getY())) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Uses the same test as onInterceptTouchEvent; returning false leaves the event unconsumed
        // for views behind.
        if (isSkewArea(ev.getX(), ev.getY())) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    private void parseAttributes(AttributeSet attributeSet) {
        // Each boolean falls back to the field's current value. The line size (4 px by default)
        // and color are read only when hasLine is true; otherwise colorLineSize stays 0.
        TypedArray styled = getContext().obtainStyledAttributes(attributeSet, R.styleable.ClipPathSkewView);

        cropBottom = styled.getBoolean(R.styleable.ClipPathSkewView_clipPathSkewView_cropBottom, this.cropBottom);
        cropTop = styled.getBoolean(R.styleable.ClipPathSkewView_clipPathSkewView_cropTop, this.cropTop);

        hasColorLine = styled.getBoolean(R.styleable.ClipPathSkewView_clipPathSkewView_hasLine, this.hasColorLine);
        if (hasColorLine) {
            colorLineSize = styled.getDimensionPixelSize(R.styleable.ClipPathSkewView_clipPathSkewView_lineSize, 4);
            colorLineColor = styled.getColor(R.styleable.ClipPathSkewView_clipPathSkewView_lineColor, this.colorLineColor);
        }

        // The TypedArray is handed back once read and must not be touched after this.
        styled.recycle();
    }

    public void setCropTop(boolean cropTop) {
        // Setting the same value does nothing. Otherwise the points are recomputed and redrawn.
        if (this.cropTop == cropTop)
            return;

        this.cropTop = cropTop;
        path.reset();
        initializeSkewPoints();
        invalidate();
    }

    public void setCropBottom(boolean cropBottom) {
        if (this.cropBottom == cropBottom)
            return;

        // Unlike the top flag, this one changes only bottomLeft and has no effect on touch
        // handling.
        this.cropBottom = cropBottom;
        path.reset();
        initializeSkewPoints();
        invalidate();
    }

    /**
     * Checks the point against y = x * SKEW_PERCENT, the top slope without the colorLineSize
     * offset; at x 500 the boundary is 50, so y 30 counts. It ignores cropBottom, so the lower
     * cut-away still receives touches.
     */
    private boolean isSkewArea(float x, float y) {
        if (!cropTop)
            return false;
        final float lineFromPoint = x * SKEW_PERCENT;
        return y < lineFromPoint;
    }
}
