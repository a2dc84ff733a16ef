/*
 * TextView that draws a straight diagonal line across its whole area, from bottom-left to
 * top-right, on top of its text.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomDiscountView extends TextView {
    private Paint paint;

    public CustomDiscountView(Context context) {
        super(context);
        paint = new Paint();
        initLinePaint(context);
    }

    public CustomDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        initLinePaint(context);
    }

    private void initLinePaint(Context context) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#EB375C"));
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the line lies over the text. It uses the current width and
        // height on every draw, so it follows resizes.
        canvas.drawLine(0, getHeight(), getWidth(), 0, paint);
    }
}
