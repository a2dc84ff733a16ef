/*
 * Makes this layout draggable inside a FrameLayout parent. A touch scales it up and moves it with
 * the finger, clamped to the parent's bounds, and on release it snaps to the nearer left or right
 * edge. A touch whose finger moves less than 30 px on both axes counts as a click and goes to a
 * stored click listener. While a finger is down, each SwipeRefreshLayout and CustomWrapScrollView
 * found above this view is disabled so it cannot take the gesture. That ancestor set is refreshed
 * on every layout pass.
 */
package ru.galbevo.smart.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.HashSet

import ru.galbevo.smart.views.customScrollControls.CustomWrapScrollView

class MoveFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttrStyle: Int = 0
) : FrameLayout(context, attrs, defAttrStyle) {

    /**
     * Ancestors that must stop scrolling during a drag; a set, so repeated layout passes add no
     * duplicates.
     */
    private val scrollViews = HashSet<ViewGroup>()

    init {
        // With no click listener, touching the layout itself only drags it.
        setOnTouchListener(MoveZoneTouch(null))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Expects the first child to be a ViewGroup and takes its second child; the cast throws
        // for any other first child.
        val rootView = getChildAt(0) as ViewGroup
        val innerView = rootView.getChildAt(1)

        // The child's click listener is wrapped so touches on the child still drag, with short
        // touches forwarded as clicks; this replaces the child's touch listener on every measure
        // pass.
        val clickListener = ReflectionUtils.getOnClickListener(innerView)

        if (clickListener != null) {
            innerView.setOnTouchListener(MoveZoneTouch(clickListener))
        }
    }

    /**
     * Walks up the parent chain, collecting each SwipeRefreshLayout and CustomWrapScrollView, and
     * stops at the first parent that is not a ViewGroup.
     */
    private fun findSwipeLayout(view: View?) {
        if (view?.parent is SwipeRefreshLayout) {
            scrollViews.add(view.parent as ViewGroup)
        }
        if (view?.parent is CustomWrapScrollView) {
            scrollViews.add(view.parent as ViewGroup)
        }
        if (view?.parent is ViewGroup) {
            findSwipeLayout(view.parent as ViewGroup)
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        findSwipeLayout(this)
    }

    private fun setOnClickers(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val clickListener = ReflectionUtils.getOnClickListener(child)
                if (clickListener != null) {
                    child.setOnTouchListener(MoveZoneTouch(clickListener))
                }
                if (child is ViewGroup) {
                    setOnClickers(child)
                }
            }
        }
    }

    /**
     * As an inner class, animate(), x, y, width, height, parent and context refer to the enclosing
     * MoveFrameLayout, so touching any view carrying this listener moves the whole layout.
     * touchPos holds the finger's offset inside the view at the down event, and startEventPos
     * holds the view's estimated screen origin at that moment.
     */
    inner class MoveZoneTouch(
        private val clickListener: OnClickListener?
    ) : OnTouchListener {

        private var touchPosX = 0f
        private var touchPosY = 0f
        private var startEventPosX = 0f
        private var startEventPosY = 0f
        private var swipeRefreshLayout: SwipeRefreshLayout? = null

        override fun onTouch(v: View, event: MotionEvent?): Boolean {
            var startX: Float
            var startY: Float
            event ?: return false
            // The parent must be a FrameLayout; its size bounds the drag and its position converts
            // raw screen coordinates to local ones.
            val parentHeight = (parent as FrameLayout).height
            val parentWidth = (parent as FrameLayout).width
            val topBoundary = (parent as FrameLayout).y
            val leftBoundary = (parent as FrameLayout).x
            val iconWidth = width
            val iconHeight = height
            val iconStartX = x
            val iconStartY = y

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    animate()
                        .scaleX(1.2f)
                        .scaleY(1.2f)
                        .setDuration(200)
                        .start()


                    setScrollViews(false)

                    // Status bar + action bar size + parent y + view y; for example 24 + 56 + 0 +
                    // 100 = 180, so a finger at rawY 200 gives touchPosY 20.
                    startEventPosY = getStatusBarHeight() + getToolbarHeight() +
                        topBoundary +
                        iconStartY
                    touchPosY = event.rawY - startEventPosY

                    startEventPosX = iconStartX + leftBoundary
                    touchPosX = event.rawX - startEventPosX
                }
                MotionEvent.ACTION_UP -> {
                    animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200)
                        .start()

                    // Both are measured from the fixed origin of the down event, so comparing them
                    // with touchPos gives the finger's travel regardless of where the view moved.
                    val moveEventPosY = (event.rawY - startEventPosY)
                    val moveEventPosX = (event.rawX - startEventPosX)

                    if (moveEventPosY.between(touchPosY) && moveEventPosX.between(touchPosX)) {
                        clickListener?.onClick(v)
                    }

                    setScrollViews(true)


                    // Only x snaps; y keeps the dragged position.
                    animate()
                        .x(getDirectionMove(x, iconWidth.toFloat(), parentWidth.toFloat()))
                        .y(y)
                        .setDuration(200)
                        .start()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Finger position minus grab offset, converted into parent coordinates with
                    // the same offsets used at down.
                    val ofsX = (event.rawX - touchPosX - leftBoundary)
                    val ofsY =
                        ((event.rawY - touchPosY - getStatusBarHeight() - getToolbarHeight()) - topBoundary)

                    startX = if (ofsX < 0) 0f else ofsX
                    startY = if (ofsY < 0) 0f else ofsY

                    // Clamped to [0, parent size - view size]; for example, with parent width 1080
                    // and view width 150, an ofsX of 1000 becomes 930.
                    startX = if ((startX + iconWidth) > parentWidth) {
                        (parentWidth - iconWidth).toFloat()
                    } else {
                        startX
                    }

                    startY = if ((startY + iconHeight) > parentHeight) {
                        (parentHeight - iconHeight).toFloat()
                    } else {
                        startY
                    }

                    // Zero duration moves the view at once with each move event.
                    animate()
                        .x(startX)
                        .y(startY)
                        .setDuration(0)
                        .start()
                }
                // Restores scale, scrolling and the edge snap, but never clicks.
                MotionEvent.ACTION_CANCEL -> {
                    setScrollViews(true)

                    animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .x(getDirectionMove(x, iconWidth.toFloat(), parentWidth.toFloat()))
                        .setDuration(200)
                        .start()
                }
                else -> return false
            }
            // Consuming the handled actions keeps the rest of the gesture coming to this listener.
            return true
        }

        /**
         * CustomWrapScrollView is switched through its own isEnableScrolling flag, and every other
         * collected view through isEnabled.
         */
        private fun setScrollViews(state: Boolean) {
            scrollViews.forEach {
                if (it is CustomWrapScrollView) {
                    it.isEnableScrolling = state
                } else {
                    it.isEnabled = state
                }
            }
        }

        /**
         * Pixels from the theme's actionBarSize attribute, or 0 if the theme does not resolve it.
         */
        private fun getToolbarHeight(): Int {
            val value = TypedValue()
            return if (context.theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    value,
                    true
                )
            ) {
                TypedValue.complexToDimensionPixelSize(
                    value.data,
                    context.resources.displayMetrics
                )
            } else 0
        }

        /**
         * Platform dimension looked up by name; 0 when no such resource is found.
         */
        private fun getStatusBarHeight(): Int {
            var result = 0
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

        // A touch counts as a click while it stays within 30px of where it started
        private fun Float.between(x: Float): Boolean {
            // Bounds are exclusive: offsets of 20 and 50 are 30 apart and do not count as a click.
            return (this > x - 30) && (this < x + 30)
        }

        // Snaps to the nearer horizontal edge of the parent
        private fun getDirectionMove(currentPosition: Float, sizeView: Float, screenSize: Float) =
            if ((currentPosition + sizeView / 2) < screenSize / 2) 0f
            else screenSize - sizeView
    }


}
