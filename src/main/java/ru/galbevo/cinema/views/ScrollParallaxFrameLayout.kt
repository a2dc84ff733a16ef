/*
 * Frame layout that shifts its own drawing vertically by its position on screen, giving a parallax
 * effect while surrounding content scrolls. While attached it listens for view-tree scroll events
 * and invalidates on each one. onDraw then reads the window position and lets the current
 * ParallaxStyle translate the canvas before the normal drawing runs. The default
 * LayoutVerticalMovingStyle maps the vertical position linearly onto an offset range. Turning
 * enableScrollParallax off skips both the invalidation and the transform.
 */
package ru.galbevo.cinema.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlin.math.abs

class ScrollParallaxFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewTreeObserver.OnScrollChangedListener {
    interface ParallaxStyle {
        fun transform(view: ScrollParallaxFrameLayout?, canvas: Canvas?, x: Int, y: Int)
        fun onAttachedToImageView(view: ScrollParallaxFrameLayout)
        fun onDetachedFromImageView(view: ScrollParallaxFrameLayout)
    }

    class LayoutVerticalMovingStyle : ParallaxStyle {
        override fun onAttachedToImageView(view: ScrollParallaxFrameLayout) {}
        override fun onDetachedFromImageView(view: ScrollParallaxFrameLayout) {}
        /**
         * Scales a height 200 px taller than the view to the content width. fixHeight =
         * viewHeight*contentWidth/viewWidth - contentHeight, and half of it is the largest offset.
         * y is clamped to [-contentHeight, screenH] and mapped linearly onto [-offsetH, offsetH].
         * Example with width 1000, height 500, no padding and a 2000 px screen: fixHeight 200 and
         * offsetH 100. y = -500 gives (100*-1500 + 200*-500)/2500 = -100, and y = 2000 gives 100.
         */
        override fun transform(view: ScrollParallaxFrameLayout?, canvas: Canvas?, x: Int, y: Int) {
            if (view == null) return
            val viewWidth = view.width
            val viewHeight = (view.height + 200)
            if (viewWidth <= 0 || viewHeight <= 0) return
            val contentWidth = view.width - view.paddingLeft - view.paddingRight
            val contentHeight = view.height - view.paddingTop - view.paddingBottom
            val screenH = view.resources.displayMetrics.heightPixels

            // only translate when the extended height leaves room to shift the content
            if (viewWidth * (contentHeight) >= viewHeight * contentWidth) {
                return
            }
            var point = y
            if (point < -contentHeight) point = -contentHeight
            else if (point > screenH) point = screenH
            val fixHeight: Float = (
                    viewHeight * (contentWidth.toFloat() / viewWidth) - contentHeight
                    )
            val offsetH =
                abs(fixHeight * 0.5f)
            val offsetY =
                (offsetH * (contentHeight - screenH) + (2 * offsetH * point)) / (screenH + contentHeight)
            // The canvas is moved by the negated offset.
            canvas?.translate(0F, -offsetY)
        }
    } // ====================== fields

    private var parallaxStyles: ParallaxStyle? = null
    private var enableScrollParallax = true
    /**
     * Reused for every getLocationInWindow call, so drawing allocates nothing per frame.
     */
    private val viewLocation = IntArray(2)
    // ====================== initializer

    init {
        setParallaxStyles(LayoutVerticalMovingStyle())
        // ViewGroups skip onDraw by default, and clearing this flag makes onDraw, and with it the
        // transform, run.
        setWillNotDraw(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so the tree does not keep calling a
        // detached view.
        viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(this)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (!enableScrollParallax) {
            super.onDraw(canvas)
        } else {
            parallaxStyles?.let {
                getLocationInWindow(viewLocation)
                // The window y coordinate serves as the scroll position fed to the style.
                it.transform(this, canvas, viewLocation[0], viewLocation[1])
            }
            // The canvas is not restored, so the translation stays in effect for the drawing that
            // follows.
            super.onDraw(canvas)
        }
    } // ====================== parallax

    override fun onScrollChanged() {
        if (enableScrollParallax) invalidate()
    } // ====================== parallax styles

    /**
     * No redraw is requested here, so the change shows on the next draw.
     */
    fun setEnableScrollParallax(enableScrollParallax: Boolean) {
        this.enableScrollParallax = enableScrollParallax
    }

    fun setParallaxStyles(parallaxStyles: ParallaxStyle?) {
        // The previous style is told it is detached before the new one is stored and attached.
        this.parallaxStyles?.onDetachedFromImageView(this)
        this.parallaxStyles = parallaxStyles
        parallaxStyles!!.onAttachedToImageView(this)
    }
}
