/*
 * Draws a square circular timer: a filled full circle in the inactive colour, with a thicker arc
 * in the active colour on top. The arc starts at twelve o'clock, and its sweep is the angle given
 * to setAngle. The stroke widths come from dimension resources when the view is built.
 * onSizeChanged computes both bounding boxes from the view's width alone. onDraw depends on those
 * boxes, so it can only run after layout has given the view a size.
 */
package ru.galbevo.tablet.ui.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import ru.galbevo.tablet.R

class CircleTimerView : View {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Both stroke widths are declared above the init block, so they already hold their values when
     * init() reads them for the paints.
     */
    private val strokeWidthInActive =
        resources.getDimensionPixelSize(R.dimen.circleTimerStrokeWidthInActive).toFloat()
    private val strokeWidthActive =
        resources.getDimensionPixelSize(R.dimen.circleTimerStrokeWidthActive).toFloat()
    /**
     * Sweep in degrees, drawn clockwise from the top. 360 draws a full ring. The default of 300
     * draws five sixths of it.
     */
    private var angle = 300.0f
    private lateinit var arcPaint: Paint
    private lateinit var circlePaint: Paint
    private var _width = 0.0f
    private lateinit var ovalActive: RectF
    private lateinit var ovalInActive: RectF

    init {
        init()
    }

    private fun init() {
        run {
            arcPaint = Paint().apply {
                color = resources.getColor(R.color.circleTimerActiveArc)
                isAntiAlias = true
                strokeWidth = strokeWidthActive
                style = Paint.Style.STROKE
            }
        }
        run {
            circlePaint = Paint().apply {
                strokeWidth = strokeWidthInActive
                color = resources.getColor(R.color.circleTimerInActiveArc)
                isAntiAlias = true
                // FILL_AND_STROKE fills the whole oval, so this paint draws a solid disc behind
                // the arc.
                style = Paint.Style.FILL_AND_STROKE
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only w is used, so the height is ignored and both ovals are square. For example, with w
        // = 100, an inactive stroke of 4 and an active stroke of 8: _width = 96, diff = 4 and
        // offset = 2.
        _width = w.toFloat() - strokeWidthInActive
        val diff = strokeWidthActive - strokeWidthInActive
        val offset = diff / 2

        // With those numbers, ovalActive spans 6 to 98 on each axis.
        ovalActive = RectF().apply {
            left = strokeWidthActive / 2 + offset
            top = strokeWidthActive / 2 + offset
            right = _width + offset
            bottom = _width + offset
        }
        // With the same numbers, ovalInActive spans 6 to 96 on each axis.
        ovalInActive = RectF().apply {
            left = strokeWidthInActive / 2 + diff
            top = strokeWidthInActive / 2 + diff
            right = _width
            bottom = _width
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The full circle is drawn first, so the active arc is painted over it.
        canvas.drawArc(ovalInActive, 0f, 360f, false, circlePaint)
        canvas.drawArc(ovalActive, -90f, angle, false, arcPaint)
    }

    fun setAngle(angle: Float) {
        this.angle = angle
        // invalidate schedules onDraw, so the new sweep appears on the next frame.
        invalidate()
    }
}
