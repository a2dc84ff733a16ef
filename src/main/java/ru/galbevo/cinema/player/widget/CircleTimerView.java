/*
 * Draws a circular countdown indicator: a full disc in the inactive colour with an arc in the
 * active colour on top. The arc starts at the top and sweeps clockwise by angle degrees. setAngle
 * stores a new sweep and redraws. Stroke widths, colours and the square drawing size all come from
 * resources and are read once, when the view is constructed.
 */
package ru.galbevo.cinema.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ru.galbevo.cinema.R;

public class CircleTimerView extends View {

  private Paint arcPaint;

  private Paint circlePaint;

  private RectF ovalInActive;
  private RectF ovalActive;

  /**
   * Sweep of the active arc in degrees, 300 until setAngle is called.
   */
  float angle = 300;

  int width;

  public CircleTimerView(Context context) {
    super(context);
    init();
  }

  public CircleTimerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    float circleWidth = getResources().getDimensionPixelSize(R.dimen.circleTimerStrokeWidthInActive);
    float arcWidth = getResources().getDimensionPixelSize(R.dimen.circleTimerStrokeWidthActive);

    arcPaint = new Paint();
    arcPaint.setColor(getResources().getColor(R.color.circleTimerActiveArc));
    arcPaint.setAntiAlias(true);
    arcPaint.setStrokeWidth(arcWidth);
    arcPaint.setStyle(Paint.Style.STROKE);

    circlePaint = new Paint();
    circlePaint.setStrokeWidth(circleWidth);
    circlePaint.setColor(getResources().getColor(R.color.circleTimerInActiveArc));
    circlePaint.setAntiAlias(true);
    circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

    width = getResources().getDimensionPixelSize(R.dimen.circleTimerWidth);
    // Each oval is inset by its stroke width on every side, so the stroke, which is centred on the
    // oval's edge, stays inside the width-by-width square.
    ovalActive = new RectF(arcWidth, arcWidth, width - arcWidth, width - arcWidth);
    ovalInActive = new RectF(circleWidth, circleWidth, width - circleWidth, width - circleWidth);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // A full 360-degree sweep with FILL_AND_STROKE paints a filled disc behind the arc.
    canvas.drawArc(ovalInActive, 0,360f, false, circlePaint);
    // A start of -90 degrees is twelve o'clock, and positive sweeps go clockwise, so angle 90 ends
    // at three o'clock.
    canvas.drawArc(ovalActive, -90, angle, false, arcPaint);
  }

  public void setAngle(float angle) {
    this.angle = angle;
    // Asks for a redraw, so onDraw runs again with the new sweep.
    invalidate();
  }
}
