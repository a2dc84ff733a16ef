/*
 * A vertical scroll container that reports each new scroll offset to a listener. It slows flings
 * to 0.7 of their speed and takes over a touch stream only for mostly vertical drags.
 */
package ru.galbevo.smart.views.customScrollControls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class FullCardScrollView extends NestedScrollView {
    private OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    private GestureDetector gestureDetector;
    private final float SCROLL_SPEED = (float) 0.7;

    public FullCardScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new YScrollDetector());
        setOverScrollMode(OVER_SCROLL_NEVER);
        setFadingEdgeLength(0);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is also fed to its own touch handling so scrolling keeps track of it.
        // Interception happens only when the detector's onScroll returns true, so mainly
        // horizontal drags stay with the children.
        this.onTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // Scales fling speed down: a velocity of 2000 becomes 1400.
        super.fling(Math.round(velocityY * SCROLL_SPEED));
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        if (onScrollListener != null) {
            onScrollListener.onScrolled(y);
        }
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // True only when the vertical distance is strictly larger than the horizontal one;
            // equal distances are left to the children.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    public interface OnScrollListener {
        public abstract void onScrolled(int y);
    }
}
