/*
 * Wraps FullCardScrollView so that scrolling can be switched off at runtime. While
 * isEnableScrolling is false, both touch callbacks return false instead of passing the event to
 * the parent.
 */
package ru.galbevo.smart.views.customScrollControls

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class CustomWrapScrollView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null
) : FullCardScrollView(context, attrs) {

    var isEnableScrolling: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isEnableScrolling) {
            super.onInterceptTouchEvent(ev)
        } else {
            // Returning false here lets child views receive the touches instead of the scroll view
            // taking them.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isEnableScrolling) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }
}
