/*
 * A floating frame the user can drag with a finger inside a parent FrameLayout. On press it grows
 * slightly and switches off the SwipeRefreshLayout and CustomWrapScrollView ancestors collected
 * during layout, so they do not take the drag. On move it follows the finger, clamped to the
 * parent. On release it shrinks back, snaps to the nearer side edge, and forwards a click when the
 * finger barely moved. The toolbar child's click listener is read by reflection and wrapped in the
 * same touch handler, so dragging from the toolbar still works and a tap still clicks.
 */
package ru.galbevo.cinema.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.galbevo.smart.views.customScrollControls.CustomWrapScrollView

class MoveFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A set, so the ancestor walk repeated on every layout adds each container only once.
     */
    private val scrollViews = HashSet<ViewGroup>()

    /**
     * Walks up from the view's parent, recursing while the parent is a ViewGroup, and collects
     * every matching container on the way to the root.
     */
    private fun findSwipeLayout(v: View?) {
        val parent = v?.parent
        if (parent is SwipeRefreshLayout)
            scrollViews.add(parent)
        if (parent is CustomWrapScrollView)
            scrollViews.add(parent)
        if (parent is ViewGroup)
            findSwipeLayout(parent)
    }

    init {
        // The frame itself drags without any click action.
        setOnTouchListener(MoveZoneTouch(null))
    }

    private fun setOnClickers(view: View) {
        if (view !is ViewGroup)
            return

        for (i in 0 until view.childCount) {
            val v = view.getChildAt(i)
            val clickerListener = ReflectionUtils.getOnClickListener(v)
            if (clickerListener != null) {
                v.setOnTouchListener(MoveZoneTouch(clickerListener))
            }
            if (v is ViewGroup)
                setOnClickers(v)
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        findSwipeLayout(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Expects the first child to be a ViewGroup whose second child is the toolbar; the casts
        // throw if the hierarchy differs.
        val content = getChildAt(0) as ViewGroup
        val toolbar = content.getChildAt(1) as View
        val clickerListener = ReflectionUtils.getOnClickListener(toolbar)

        if (clickerListener != null) {
            toolbar.setOnTouchListener(MoveZoneTouch(clickerListener))
        }
    }

    inner class MoveZoneTouch(private val clickListener: OnClickListener?) : OnTouchListener {
        private var swipeRefreshLayout: SwipeRefreshLayout? = null

        /**
         * Finger offset inside the frame at press time, so the frame keeps that offset while it
         * follows the finger.
         */
        private var touchPosX = 0f
        private var touchPosY = 0f

        /**
         * The frame's origin in raw screen coordinates at press time, shared by ACTION_DOWN and
         * ACTION_UP.
         */
        private var startEventPosX = 0f
        private var startEventPosY = 0f


        /**
         * Reads the platform status bar dimension and returns 0 when the resource is absent.
         */
        private fun getStatusBarHeight(): Int {
            var result = 0
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

        /**
         * Resolves the theme's actionBarSize to pixels, or returns 0 when it is not set.
         */
        private fun getToolbarHeight(): Int {
            val tv = TypedValue()
            return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
                TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
            else 0

        }

        /**
         * True when the value lies strictly within 30 pixels of max, e.g. 75 against 50 passes and
         * 85 fails.
         */
        private fun between(value: Float, max: Float) = value > max - 30 && value < max + 30

        /**
         * Snaps to the nearer side edge by the frame's centre: with a window of 1080 and a view of
         * 200, x=300 gives 0 and x=500 gives 880.
         */
        private fun getDirectionMove(currentPosition: Float, sizeView: Float, windowSize: Float) =
                if (currentPosition + sizeView / 2 < windowSize / 2) 0f else windowSize - sizeView


        private fun setScrollViews(enable: Boolean) {
            scrollViews.forEach {
                if (it is CustomWrapScrollView) {
                    it.isEnableScrolling = enable
                } else {
                    it.isEnabled = enable
                }
            }
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event == null)
                return false

            // The raw-to-parent conversion below assumes the parent sits below the status bar and
            // action bar.
            val parent = this@MoveFrameLayout.parent as FrameLayout
            val pHeight = parent.height
            val pWidth = parent.width
            val pTop = parent.y
            val pStart = parent.x

            val width = this@MoveFrameLayout.width
            val height = this@MoveFrameLayout.height
            val viewX = this@MoveFrameLayout.x
            val viewY = this@MoveFrameLayout.y

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this@MoveFrameLayout.animate()
                            .scaleX(1.2f)
                            .scaleY(1.2f)
                            .setDuration(200)
                            .start()

                    // Scroll containers stay disabled for the whole gesture, so they cannot take
                    // the touch while the frame is dragged.
                    setScrollViews(false)

                    startEventPosY = getStatusBarHeight() + getToolbarHeight() + pTop + viewY
                    touchPosY = event.rawY - startEventPosY

                    startEventPosX = pStart + viewX
                    touchPosX = event.rawX - startEventPosX
                }

                MotionEvent.ACTION_MOVE -> {
                    // Converts the raw finger position back to parent coordinates by subtracting
                    // the press offset and the same offsets used at press time.
                    var newStartX = event.rawX - touchPosX - pStart
                    var newStartY = event.rawY - touchPosY - getStatusBarHeight() - getToolbarHeight() - pTop
                    // Clamps to the parent so the frame never leaves it, e.g. pWidth 1080, width
                    // 200 caps x at 880.
                    if (newStartX < 0) newStartX = 0f
                    if (newStartY < 0) newStartY = 0f
                    if (newStartX + width > pWidth) newStartX = pWidth - width.toFloat()
                    if (newStartY + height > pHeight) newStartY = pHeight - height.toFloat()

                    // A zero duration makes the position update at once on each move event.
                    this@MoveFrameLayout.animate()
                            .x(newStartX)
                            .y(newStartY)
                            .setDuration(0)
                            .start()
                }

                MotionEvent.ACTION_UP -> {
                    this@MoveFrameLayout.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(200)
                            .start()

                    // Each difference is the finger's travel since press; under 30 pixels on both
                    // axes counts as a tap.
                    val nowY = event.rawY - startEventPosY
                    val nowX = event.rawX - startEventPosX
                    if (between(nowY, touchPosY) && between(nowX, touchPosX)) {
                        clickListener?.onClick(v)
                    }

                    setScrollViews(true)

                    // Only x snaps to an edge; y stays where the drag left it.
                    this@MoveFrameLayout.animate()
                            .x(getDirectionMove(this@MoveFrameLayout.x, width.toFloat(), pWidth.toFloat()))
                            .y(this@MoveFrameLayout.y)
                            .setDuration(200)
                            .start()
                }
                // A cancelled gesture restores scale, scrolling and edge position but never
                // clicks.
                MotionEvent.ACTION_CANCEL -> {
                    setScrollViews(true)

                    this@MoveFrameLayout.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .x(getDirectionMove(this@MoveFrameLayout.x, width.toFloat(), pWidth.toFloat()))
                            .setDuration(200)
                            .start()
                }
                else -> {
                    // Other actions are not consumed; the four handled ones return true.
                    return false
                }
            }
            return true
        }
    }
}
