/*
 * A TextView that draws a diagonal line across itself, from bottom-left to top-right, in a fixed
 * color. The line is drawn after the text so it lies over it, and both constructors set up the
 * same paint.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomDiscountView extends TextView {

    private Paint paint = new Paint();

    public CustomDiscountView(Context context) {
        super(context);
        initLinePaint(context);
    }

    public CustomDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLinePaint(context);
    }

    private void initLinePaint(Context context) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#EB375C"));
        // The stroke width is in pixels, so the line keeps the same thickness on every screen
        // density.
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, getHeight(), getWidth(), 0, paint);
    }
}
