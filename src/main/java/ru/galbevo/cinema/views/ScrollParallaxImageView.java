package ru.galbevo.cinema.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that drifts vertically as its window scrolls, as ScrollParallaxFrameLayout moves its
 * content: the image is drawn up to half its overflow higher or lower, by where the view sits
 * between the top and the bottom of the screen.
 */
public class ScrollParallaxImageView extends AppCompatImageView implements ViewTreeObserver.OnScrollChangedListener {

    private final int[] viewLocation = new int[2];

    public ScrollParallaxImageView(Context context) {
        super(context);
    }

    public ScrollParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollParallaxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null || getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int drawableWidth = getDrawable().getIntrinsicWidth();
        int drawableHeight = getDrawable().getIntrinsicHeight();
        // Only an image taller than the view, once scaled to its width, has room to move.
        float scaledHeight = drawableWidth > 0 ? drawableHeight * ((float) contentWidth / drawableWidth) : 0;
        if (scaledHeight <= contentHeight) {
            super.onDraw(canvas);
            return;
        }
        getLocationInWindow(viewLocation);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int y = Math.max(-contentHeight, Math.min(screenHeight, viewLocation[1]));
        float offsetH = (scaledHeight - contentHeight) * 0.5f;
        float offsetY = (offsetH * (contentHeight - screenHeight) + 2 * offsetH * y) / (screenHeight + contentHeight);
        canvas.save();
        canvas.translate(0, -offsetY);
        super.onDraw(canvas);
        canvas.restore();
    }
}
