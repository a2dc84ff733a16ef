package ru.galbevo.smart.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image a little taller than the view that slides as the view moves through the window: at
 * the bottom of the window the image shows its top part, at the top its bottom part.
 */
public class ScrollParallaxImageView extends AppCompatImageView implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * How much taller than the view the image is drawn, so there is room to slide.
     */
    private static final float EXTRA_HEIGHT = 1.2f;

    private final int[] location = new int[2];
    private final Matrix parallaxMatrix = new Matrix();

    public ScrollParallaxImageView(Context context) {
        this(context, null);
    }

    public ScrollParallaxImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollParallaxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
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
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable != null && width > 0 && height > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            float scale = Math.max(width / (float) dw, height * EXTRA_HEIGHT / dh);
            float extra = dh * scale - height;
            getLocationInWindow(location);
            int windowHeight = getRootView().getHeight();
            float fraction = windowHeight + height == 0 ? 0f : (location[1] + height) / (float) (windowHeight + height);
            fraction = Math.max(0f, Math.min(1f, fraction));
            parallaxMatrix.setScale(scale, scale);
            parallaxMatrix.postTranslate((width - dw * scale) / 2f, -extra * (1f - fraction));
            setImageMatrix(parallaxMatrix);
        }
        super.onDraw(canvas);
    }
}
