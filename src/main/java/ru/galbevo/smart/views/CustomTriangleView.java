/*
 * Text view that paints a filled right triangle with its right angle at the top-left corner in a
 * set background colour, then draws a short text over it near the top-left. Colours and text come
 * from styled attributes or from setBgColor and setNumber, and onDraw rebuilds the triangle path
 * from the current size on every draw.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.galbevo.smart.R;

/**
 *  Class for custom triangle view
 */

public class CustomTriangleView extends TextView {
    private Paint paint = new Paint();
    private Point topLeft;
    private Point bottomLeft;
    private Point topRight;
    private Path path = new Path();
    /**
     * Filled from a resource in the attribute constructor, but onDraw reads the same resource
     * again for the text size.
     */
    private float textSize = 0;
    private String text;
    private int bgColor;
    private int textColor;
    private Context _context;

    public CustomTriangleView(Context context) {
        super(context);
        this._context = context;
        // The code-only constructor sets no colours, so both stay 0 (fully transparent) and the
        // paint keeps its default settings.
        text = "";
        init();
    }

    public CustomTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;
        initTrianglePaint();

        TypedArray array;
        array = context.obtainStyledAttributes(attrs, R.styleable.CustomTriangleView);

        text = array.getString(R.styleable.CustomTriangleView_text);
        bgColor = array.getColor(R.styleable.CustomTriangleView_bg_color, Color.WHITE);
        textColor = array.getColor(R.styleable.CustomTriangleView_text_color, Color.WHITE);
        array.recycle();
        textSize = this._context.getResources().getInteger(R.integer.custom_season_trinagle_text_sizen);
        init();
    }

    private void init() {
        topLeft = new Point(0, 0);
        bottomLeft = new Point();
        topRight = new Point();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(bgColor);
        //Paint triangle
        bottomLeft.set(0, getHeight());
        topRight.set(getWidth(), 0);
        path.reset();
        // After reset the path starts at the origin, so these lines trace top-left, bottom-left,
        // top-right and back, covering the upper-left half of the view.
        path.lineTo(bottomLeft.x, bottomLeft.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(topLeft.x, topLeft.y);
        path.close();
        canvas.drawPath(path, paint);

        //Paint text
        paint.setColor(textColor);
        paint.setTextSize(this._context.getResources().getInteger(R.integer.custom_season_trinagle_text_sizen));
        canvas.drawText(text, getPaddingLeft(), getPaddingTop() + _context.getResources().getInteger(R.integer.custom_season_trinagle_top_margin), paint);
    }

    private void initTrianglePaint() {
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    /**
     * Neither setter invalidates the view; the new value shows on the next draw.
     */
    public void setBgColor(int color) {
        bgColor = color;
    }

    public void setNumber(int number) {
        text = String.valueOf(number);
    }
}
