/*
 * A text view that paints its own background: a rectangle in the set color plus a right triangle
 * skewSize wide on the left or right side. Together they form one slanted edge, and the text is
 * drawn over them. Attributes supply the color, the side and the slant width. onLayout places the
 * triangle's three corners, and onDraw paints the rectangle, the triangle and then the text.
 */
package ru.galbevo.cinema.views.skewLibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.galbevo.cinema.R;

public class SkewedTextView extends TextView {

    private Paint paint;
    private Path path;
    private Point apexPoint;
    private Point baseStartPoint;
    private Point baseEndPoint;
    /**
     * The default 0 is fully transparent, so no background shows without the attribute or
     * setColor.
     */
    private int backgroundColor = 0;
    private boolean isLeftSkewNeeded = false;
    /**
     * Slant width in pixels. It defaults to 4 px when attributes are parsed, but stays 0 with the
     * one-argument constructor.
     */
    private int skewSize;


    public SkewedTextView(Context context) {
        super(context);
        init();
    }

    public SkewedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
        init();
    }

    public SkewedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(attrs);
        init();
    }

    private void drawSkewedTriangle(Canvas canvas) {
        path.reset();
        path.moveTo(apexPoint.x, apexPoint.y);
        path.lineTo(baseStartPoint.x, baseStartPoint.y);
        path.lineTo(baseEndPoint.x, baseEndPoint.y);
        path.lineTo(apexPoint.x, apexPoint.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void init() {
        setWillNotDraw(false);
        apexPoint = new Point();
        baseStartPoint = new Point();
        baseEndPoint = new Point();

        paint = new Paint();
        // init runs after parseAttributes, so the parsed color reaches the paint.
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);

        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    private void parseAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SkewedTextView);
        backgroundColor = a.getColor(0, backgroundColor);
        skewSize = a.getDimensionPixelSize(2, 4);
        isLeftSkewNeeded = a.getBoolean(1, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isLeftSkewNeeded) {
            canvas.drawRect(skewSize, 0, getWidth(), getHeight(), paint);
        } else {
            canvas.drawRect(0, 0, getWidth() - skewSize, getHeight(), paint);
        }
        drawSkewedTriangle(canvas);
        // super.onDraw runs last so the text lands on top of the shape.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Corners are recomputed only on a size change. For example, width 200, height 40 and skew
        // 10 on the right give apex (200,0) and base points (190,0) and (190,40).
        if (changed) {
            if (isLeftSkewNeeded) {
                apexPoint.set(skewSize, 0);
                baseStartPoint.set(0, getHeight());
                baseEndPoint.set(skewSize, getHeight());
            } else {
                apexPoint.set(getWidth(), 0);
                baseStartPoint.set(getWidth() - skewSize, 0);
                baseEndPoint.set(getWidth() - skewSize, getHeight());
            }
        }
    }

    /**
     * Takes a color resource id, while the String overload parses a color string. Neither calls
     * invalidate, so the new color appears on the next redraw.
     */
    public void setColor(int color) {
        paint.setColor(getResources().getColor(color));
    }

    public void setColor(String hexac) {
        paint.setColor(Color.parseColor(hexac));
    }
}
