/*
 * Draws a circular timer: a filled disc in the inactive colour, with a stroked arc over it that
 * starts at the top and whose sweep is set through setAngle. init reads the stroke widths, colours
 * and diameter from resources once, and onDraw only paints the two precomputed ovals.
 */
package ru.galbevo.smart.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ru.galbevo.smart.R;

public class CircleTimerView extends View {

    private Paint circlePaint;
    private Paint arcPaint;
    int width;
    /**
     * Sweep of the active arc in degrees. It is shown as 300 until setAngle is called, and 360
     * draws a full ring.
     */
    float angle = 300.f;
    private RectF ovalActive;
    private RectF ovalInActive;

    public CircleTimerView(Context context) {
        super(context);
        init();
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float strokeWidthInActive = getResources().getDimensionPixelSize(R.dimen.circleTimerStrokeWidthInActive) ;
        float strokeWidthActive = getResources().getDimensionPixelSize(R.dimen.circleTimerStrokeWidthActive);

        arcPaint = new Paint();
        arcPaint.setColor(getResources().getColor(R.color.circleTimerActiveArc));
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(strokeWidthActive);
        arcPaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(strokeWidthInActive);
        circlePaint.setColor(getResources().getColor(R.color.circleTimerInActiveArc));
        circlePaint.setAntiAlias(true);
        // FILL_AND_STROKE makes the inactive shape a solid disc rather than a ring.
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The ovals come from fixed dimensions, not from the measured view size. Each side is inset
        // by the stroke width.
        width = getResources().getDimensionPixelSize(R.dimen.circleTimerWidth);

        ovalActive = new RectF(strokeWidthActive, strokeWidthActive, width - strokeWidthActive,
                width - strokeWidthActive);

        ovalInActive = new RectF(strokeWidthInActive, strokeWidthInActive, width - strokeWidthInActive,
                width - strokeWidthInActive);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The disc is drawn first so the active arc paints on top of it.
        canvas.drawArc(ovalInActive, 0, 360, false, circlePaint);
        // -90 puts the start at twelve o'clock, and positive angles sweep clockwise.
        canvas.drawArc(ovalActive, -90, angle, false, arcPaint);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        // invalidate schedules onDraw, so the new angle appears on the next frame.
        invalidate();
    }
}
