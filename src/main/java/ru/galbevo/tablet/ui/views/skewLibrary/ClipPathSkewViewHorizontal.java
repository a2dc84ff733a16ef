/*
 * Frame layout that clips its children to a quadrilateral whose left and/or right side slants, and
 * strokes a thin line along each slanted side. onMeasure stores the measured width and height and
 * recomputes the corner points, and onLayout repeats that when the bounds change. dispatchDraw
 * clips to the polygon, then draws the children and the edge lines. Touches in the cut-away left
 * or right triangles are declined so views behind can take them. The crop setters recompute the
 * points and request a new layout.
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
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import ru.galbevo.tablet.R;

public class ClipPathSkewViewHorizontal extends FrameLayout {

    /**
     * Fraction of the measured height used as the horizontal slant: height 200 gives angle 40,
     * placing the top-left corner at x 40 and the bottom-right at width - 40.
     */
    public static final float SKEW_PERCENT = 0.2f;
    /**
     * Horizontal skew offset in pixels, derived from the measured height
     */
    private int angle = 0;
    private Point topLeftPoint;
    private Point bottomLeftPoint;
    private Point topRightPoint;
    private Point bottomRightPoint;
    private Path path = new Path();
    private boolean cropLeft = true;
    private boolean cropRight = true;
    private boolean hasColorLine = false;
    private Paint colorLinePaint = new Paint();
    private int colorLineSize = 0;
    private int colorLineColor = 0;
    /**
     * dispatchDraw strokes both slanted edges with antialiasLinePaint; linePaint is built only
     * when hasColorLine is true.
     */
    private Paint linePaint;
    private int antialiasColorLine;
    private Paint antialiasLinePaint;
    /**
     * Cached measured size written in onMeasure; both are 0 until the first measure, so earlier
     * point calculations collapse to the origin.
     */
    private int width;
    private int height;

    public ClipPathSkewViewHorizontal(Context context) {
        super(context);
        init();
    }

    public ClipPathSkewViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
        init();
    }

    /**
     * This and the four-argument constructor skip parseAttributes, so XML crop and line attributes
     * are not applied and the defaults stand.
     */
    public ClipPathSkewViewHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ClipPathSkewViewHorizontal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        initLinePaint();
        // Reads the dark color resource; this paint must exist before dispatchDraw or
        // setColorAntialias uses it.
        initAntialiasLinePaint();
        // The y value here is replaced once initializeSkewPoints runs, which puts the top-left
        // corner at (angle, 0) or (0, 0).
        if (cropLeft) {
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
        if (changed) {
            initializeSkewPoints();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width and height come from the measured size. All skew points and edge lines are based
        // on them.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Recomputing here as well as in onLayout keeps the points in step with every measure,
        // including ones that leave the bounds unchanged.
        initializeSkewPoints();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipSkewArea(canvas);
        super.dispatchDraw(canvas);
        // With width 500, height 200 and angle 40, the left line runs from (0, 200) to (40, 0) and
        // the right line from (460, 200) to (500, 0), along the clip edges.
        if (cropLeft) {
            canvas.drawLine(0, height, angle, 0, antialiasLinePaint);
        }
        if (cropRight) {
            canvas.drawLine(width - angle, height, width, 0, antialiasLinePaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipSkewArea(canvas);
    }

    public void setColorLineColor(@ColorInt int colorLineColor) {
        // Turning the flag on lets initLinePaint build linePaint, which sets colorLineSize to a
        // fixed 6 pixels whatever size came from XML.
        hasColorLine = true;
        this.colorLineColor = colorLineColor;
        initLinePaint();
        colorLinePaint.setColor(this.colorLineColor);
        invalidate();
    }

    /**
     * Recolors the edge lines drawn in dispatchDraw.
     */
    public void setColorAntialias(@ColorInt int colorLineColor) {
        antialiasColorLine = colorLineColor;
        antialiasLinePaint.setColor(antialiasColorLine);
        invalidate();
    }

    /**
     * Clears the flag and the current path; clipSkewArea rebuilds the path on the next draw.
     */
    public void removeColorLineColor() {
        hasColorLine = false;
        path.reset();
        invalidate();
    }

    private void initLinePaint() {
        if (!hasColorLine) {
            return;
        }
        colorLineSize = 6;
        linePaint = new Paint();
        linePaint.setStrokeWidth(colorLineSize);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(colorLineColor);
    }

    private void initAntialiasLinePaint() {
        antialiasColorLine = getResources().getColor(R.color.dark);
        antialiasLinePaint = new Paint();
        antialiasLinePaint.setStrokeWidth(1);
        antialiasLinePaint.setAntiAlias(true);
        antialiasLinePaint.setStyle(Paint.Style.STROKE);
        antialiasLinePaint.setColor(antialiasColorLine);
    }

    public void initializeSkewPoints() {
        // The int cast truncates: height 203 gives 40.6 and then angle 40.
        angle = (int) (height * SKEW_PERCENT);
        if (cropLeft) {
            topLeftPoint.set(angle , 0);
        } else {
            topLeftPoint.set(0, 0);
        }
        topRightPoint.set(width, 0);
        if (cropRight) {
            bottomRightPoint.set(width - angle, height);
        } else {
            bottomRightPoint.set(width, height);
        }
        bottomLeftPoint.set(0, height);
        // Because this invalidates, every measure and every changed layout also schedules a
        // redraw.
        invalidate();
    }

    private void clipSkewArea(Canvas canvas) {
        // Rebuilt on each call, so it always reflects the latest points.
        path.reset();
        path.moveTo(topLeftPoint.x, topLeftPoint.y);
        path.lineTo(topRightPoint.x, topRightPoint.y);
        path.lineTo(bottomRightPoint.x, bottomRightPoint.y);
        path.lineTo(bottomLeftPoint.x, bottomLeftPoint.y);
        path.lineTo(topLeftPoint.x, topLeftPoint.y);
        canvas.clipPath(path);
        canvas.save();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps this layout from intercepting a touch in either cut-away triangle.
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
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ClipPathSkewViewHorizontal);
        cropRight = typedArray.getBoolean(R.styleable.ClipPathSkewViewHorizontal_clipPathSkewViewHorizontal_cropRight, cropRight);
        cropLeft = typedArray.getBoolean(R.styleable.ClipPathSkewViewHorizontal_clipPathSkewViewHorizontal_cropLeft, cropLeft);
        hasColorLine = typedArray.getBoolean(R.styleable.ClipPathSkewViewHorizontal_clipPathSkewViewHorizontal_hasLine, hasColorLine);
        if (hasColorLine) {
            // Without lineSize the width falls back to the horizontal_clip_path_view_line_size
            // dimension.
            colorLineSize = typedArray.getDimensionPixelSize(R.styleable.ClipPathSkewViewHorizontal_clipPathSkewViewHorizontal_lineSize, getContext().getResources().getDimensionPixelOffset(R.dimen.horizontal_clip_path_view_line_size));
            colorLineColor = typedArray.getColor(R.styleable.ClipPathSkewViewHorizontal_clipPathSkewViewHorizontal_lineColor, colorLineColor);
        }
        typedArray.recycle();
    }

    public void setCropLeft(boolean cropLeft) {
        if (this.cropLeft != cropLeft){
            this.cropLeft = cropLeft;
            path.reset();
            initializeSkewPoints();
            // The new layout pass measures again, which recomputes the points from the fresh
            // measured sizes.
            requestLayout();
        }
    }

    public void setCropRight(boolean cropRight) {
        // Same flow as setCropLeft: recompute the points now, then measure again through
        // requestLayout.
        if (this.cropRight != cropRight) {
            this.cropRight = cropRight;
            path.reset();
            initializeSkewPoints();
            requestLayout();
        }
    }

    /**
     * Example: width 500, height 200, angle 40. A touch at (10, 180) gives 10 × 200 = 2000 against
     * 40 × 20 = 800, so it is inside; at (10, 20), 2000 is below 40 × 180 = 7200, so it falls in
     * the cut-off left triangle.
     */
    private boolean isSkewArea(float touchX, float touchY) {
        // A touch left of the left slant or right of the right slant lies outside the clip.
        return (cropLeft && touchX * height < angle * (height - touchY))
                || (cropRight && (width - touchX) * height < angle * touchY);
    }

}
