/*
 * Paints a TextView's own background as a filled rectangle plus a triangle, which together form a
 * band with one slanted end under the text. The color, slant width and side come from XML
 * attributes, read before init() builds the fill paint. onLayout places the triangle's three
 * corners when the bounds change. onDraw fills the rectangle and triangle before super.onDraw, so
 * the text is drawn over them.
 */
package ru.galbevo.smart.views.skewLibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import ru.galbevo.smart.R;

public class SkewedTextView extends TextView {

    /**
     * Read only by init() to seed the paint; setColor changes the paint directly and leaves this
     * field as it was.
     */
    private int backgroundColor = 0;
    private boolean isLeftSkewNeeded = false;
    /**
     * Horizontal width in pixels of the slanted end: 4 px when the attribute is absent, 0 with the
     * one-argument constructor.
     */
    private int skewSize;
    private Point topCorner;
    private Point sideCorner;
    private Point bottomCorner;
    private Paint paint;
    private Path path;

    public SkewedTextView(Context context) {
        // Without attributes the paint color is 0, which is fully transparent, and skewSize is 0,
        // so nothing visible is painted behind the text.
        super(context);
        init();
    }

    public SkewedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
        init();
    }

    public SkewedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);

        topCorner = new Point();
        sideCorner = new Point();
        bottomCorner = new Point();

        paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);

        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    /**
     * Resolves a color resource id. Neither overload calls invalidate, so the new color shows on
     * the next redraw.
     */
    public void setColor(@ColorRes int color) {
        paint.setColor(getResources().getColor(color));
    }

    public void setColor(String color) {
        // Accepts what Color.parseColor understands, such as "#RRGGBB"; an unrecognized string
        // throws IllegalArgumentException.
        paint.setColor(Color.parseColor(color));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // For width 200, height 40 and skew 10 on the right: top (200,0), side (190,0), bottom
        // (190,40), a triangle whose slant runs from the top-right corner down to x 190.
        if (changed) {
            if (isLeftSkewNeeded) {
                topCorner.set(skewSize, 0);
                sideCorner.set(0, getHeight());
                bottomCorner.set(skewSize, getHeight());
            } else {
                topCorner.set(getWidth(), 0);
                sideCorner.set(getWidth() - skewSize, 0);
                bottomCorner.set(getWidth() - skewSize, getHeight());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isLeftSkewNeeded) {
            // The rectangle stops skewSize short of the slanted side, leaving that strip for the
            // triangle.
            canvas.drawRect(skewSize, 0, getWidth(), getHeight(), paint);
        } else {
            canvas.drawRect(0, 0, getWidth() - skewSize, getHeight(), paint);
        }
        drawSkewedTriangle(canvas);

        // Calling the superclass last puts the text above the painted background.
        super.onDraw(canvas);
    }

    private void drawSkewedTriangle(Canvas canvas) {
        path.reset();

        path.moveTo(topCorner.x, topCorner.y);
        path.lineTo(sideCorner.x, sideCorner.y);
        path.lineTo(bottomCorner.x, bottomCorner.y);
        path.lineTo(topCorner.x, topCorner.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void parseAttributes(AttributeSet attrs) {
        TypedArray styled = getContext().obtainStyledAttributes(attrs, R.styleable.SkewedTextView);
        backgroundColor = styled.getColor(R.styleable.SkewedTextView_backgroundColor, backgroundColor);
        // The fallback is 4 pixels, since getDimensionPixelSize returns its default as pixels.
        skewSize = styled.getDimensionPixelSize(R.styleable.SkewedTextView_skewSize, 4);
        isLeftSkewNeeded = styled.getBoolean(R.styleable.SkewedTextView_isLeftSkewNeeded, false);
        styled.recycle();
    }
}
