/*
 * Frame layout that clips its children to a four-corner polygon whose top and/or bottom edge
 * slants, and can stroke a colored line along those edges. The two-argument constructor reads XML
 * attributes before init allocates the corner points; each changed layout recomputes the points
 * from the width in initializeSkewPoints. dispatchDraw builds a clip path from the points before
 * the children draw. Touches in the cut-off top triangle are declined so views behind can take
 * them, and the crop setters recompute the points and redraw at once.
 */
package ru.galbevo.tablet.ui.views.skewLibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import ru.galbevo.tablet.R;

public class ClipPathSkewView extends FrameLayout {

    /**
     * Fraction of the width used as the vertical skew offset: a 300-pixel-wide view gets angle 30,
     * so the top edge drops 30 pixels from left to right.
     */
    public static final float SKEW_PERCENT = 0.1f;
    /**
     * With cropTop, touches with y < x * 0.1 are treated as outside the view, whatever the value of
     * cropBottom.
     */
    public static final float SKEW_RATIO = 0.1f;

    /**
     * Vertical skew offset in pixels, derived from the view width
     */
    private int angle = 0;

    /**
     * Corners of the clip polygon, allocated in init and then updated in place by
     * initializeSkewPoints; until the first changed layout the three right and bottom points sit
     * at the origin.
     */
    private Point topLeftPoint;
    private Point bottomLeftPoint;
    private Point topRightPoint;
    private Point bottomRightPoint;

    private Path path = new Path();

    /**
     * Both default to true; the one-argument constructor skips parseAttributes and keeps these
     * values.
     */
    private boolean cropTop = true;
    private boolean cropBottom = true;

    private boolean hasColorLine = false;
    private Paint colorLinePaint = new Paint();
    /**
     * Stays 0 unless hasLine is set in XML, where it defaults to 4 pixels; it also moves the top
     * clip edge and the top line down by the same amount.
     */
    private int colorLineSize = 0;
    private int colorLineColor = 0;

    public ClipPathSkewView(Context context) {
        super(context);
        init();
    }

    public ClipPathSkewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
        init();
    }

    private void init() {
        // Clears the will-not-draw flag so the view takes part in normal drawing passes.
        setWillNotDraw(false);
        // Must run after parseAttributes, since the paint is configured only when hasColorLine has
        // already been read as true.
        initLinePaint();
        if (cropTop) {
            topLeftPoint = new Point(0, colorLineSize);
        } else {
            topLeftPoint = new Point(0, 0);
        }
        topRightPoint = new Point();
        bottomLeftPoint = new Point();
        bottomRightPoint = new Point();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Points are recomputed only when the bounds change; a same-size relayout keeps the
        // previous polygon.
        if (changed) {
            initializeSkewPoints();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping comes before super.dispatchDraw so the children are drawn inside the polygon;
        // the lines drawn afterwards fall under the same clip.
        clipSkewArea(canvas);
        super.dispatchDraw(canvas);
        if (hasColorLine) {
            if (cropTop) {
                // Example: width 300 and colorLineSize 4 give angle 30 and a line from (-4, 4) to
                // (304, 34), running past both sides of the view.
                canvas.drawLine(-colorLineSize, colorLineSize, getWidth() + colorLineSize, angle + colorLineSize, colorLinePaint);
            }
            if (cropBottom) {
                // Runs from (-colorLineSize, height - angle) to (width, height), along the slanted
                // bottom edge of the clip.
                canvas.drawLine(-colorLineSize, getHeight() - angle, getWidth(), getHeight(), colorLinePaint);
            }
        }

    }

    /**
     * Changes only the color; the stroke width and style are set only when hasLine was true at
     * construction.
     */
    public void setColorLineColor(@ColorInt int colorLineColor) {
        this.colorLineColor = colorLineColor;
        colorLinePaint.setColor(colorLineColor);
        invalidate();
    }

    private void initLinePaint() {
        if (hasColorLine) {
            colorLinePaint.setStyle(Paint.Style.STROKE);
            colorLinePaint.setAntiAlias(true);
            colorLinePaint.setColor(colorLineColor);
            colorLinePaint.setStrokeWidth(colorLineSize);
        }
    }

    public void initializeSkewPoints() {
        // The int cast truncates: width 305 gives 30.5 and then angle 30.
        angle = (int) (getWidth() * SKEW_PERCENT);
        if (cropTop) {
            topLeftPoint.set(0, colorLineSize);
            topRightPoint.set(getWidth(), angle + colorLineSize);
        } else {
            topLeftPoint.set(0, 0);
            topRightPoint.set(getWidth(), 0);
        }
        bottomRightPoint.set(getWidth(), getHeight());
        // With cropBottom the bottom-left corner rises by angle, so the bottom edge climbs from
        // right to left.
        if (!cropBottom) {
            bottomLeftPoint.set(0, getHeight());
        } else {
            bottomLeftPoint.set(0, getHeight() - angle);
        }
    }

    private void clipSkewArea(Canvas canvas) {
        // Rebuilt from the current points on every draw, so changed points take effect on the next
        // invalidate.
        path.reset();
        path.moveTo(topLeftPoint.x, topLeftPoint.y);
        path.lineTo(topRightPoint.x, topRightPoint.y);
        path.lineTo(bottomRightPoint.x, bottomRightPoint.y);
        path.lineTo(bottomLeftPoint.x, bottomLeftPoint.y);
        path.lineTo(topLeftPoint.x, topLeftPoint.y);
        canvas.clipPath(path);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps this layout from intercepting a touch in the skew area.
        if (isSkewArea(ev.getX(), ev.getY())) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // False leaves the event unconsumed, so it passes on to views behind this one.
        if (isSkewArea(ev.getX(), ev.getY())) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    private void parseAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ClipPathSkewView);
        // Each attribute falls back to the current field value, so an absent attribute keeps the
        // true or false default.
        cropBottom = typedArray.getBoolean(R.styleable.ClipPathSkewView_clipPathSkewView_cropBottom, cropBottom);
        cropTop = typedArray.getBoolean(R.styleable.ClipPathSkewView_clipPathSkewView_cropTop, cropTop);
        hasColorLine = typedArray.getBoolean(R.styleable.ClipPathSkewView_clipPathSkewView_hasLine, hasColorLine);
        if (hasColorLine) {
            colorLineSize = typedArray.getDimensionPixelSize(R.styleable.ClipPathSkewView_clipPathSkewView_lineSize, 4);
            colorLineColor = typedArray.getColor(R.styleable.ClipPathSkewView_clipPathSkewView_lineColor, colorLineColor);
        }
        typedArray.recycle();
    }

    public void setCropTop(boolean cropTop) {
        // No-op when the value is unchanged; before the first layout getWidth() is 0, so the
        // points stay degenerate until onLayout recomputes them.
        if (this.cropTop != cropTop){
            this.cropTop = cropTop;
            path.reset();
            initializeSkewPoints();
            invalidate();
        }
    }

    public void setCropBottom(boolean cropBottom) {
        if (this.cropBottom != cropBottom) {
            this.cropBottom = cropBottom;
            path.reset();
            initializeSkewPoints();
            invalidate();
        }
    }

    private boolean isSkewArea(float touchX, float touchY) {
        // With cropTop, at x = 200, any touch with y < 20 returns false and is left for views
        // underneath.
        if (!cropTop)
            return false;
        // The boundary starts at (0, 0) with slope 0.1, which follows the top clip edge when
        // colorLineSize is 0.
        return touchY < touchX * SKEW_RATIO;
    }

}
