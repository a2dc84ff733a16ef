package ru.galbevo.cinema.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An episode number on a triangle filling the view's upper-left half, as CustomTriangleView
 * draws it. The last card of a row is marked activated, so its background can differ.
 */
public class CustomRotateTriangleView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CustomRotateTriangleView(Context context) {
        this(context, null);
    }

    public CustomRotateTriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRotateTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        setGravity(Gravity.START | Gravity.TOP);
    }

    public void setNumber(int number, boolean isLast) {
        setText(String.valueOf(number));
        setActivated(isLast);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight());
        path.lineTo(getWidth(), 0);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
