// Stand-in for the BlurView library (eightbitlab.com.blurview), not the library: it blurs nothing; it draws
// its overlay colour under its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A frame that would show a blurred copy of the root behind it, tinted with the overlay colour. */
public class BlurView extends FrameLayout implements BlurViewFacade {

    private int overlayColor = Color.TRANSPARENT;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts blurring what lies in rootView; the returned facade takes the settings. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm blurAlgorithm) {
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float blurRadius) {
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean blurAutoUpdate) {
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);
        super.dispatchDraw(canvas);
    }
}
