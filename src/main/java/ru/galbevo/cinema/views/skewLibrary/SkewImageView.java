/*
 * Clips the image to a parallelogram on every draw. The path runs from the top-left, inset by the
 * skew when cropLeft is set, to the top-right, then to the bottom-right, inset when cropRight is
 * set, then to the bottom-left. The setters redraw at once.
 */
package ru.galbevo.cinema.views.skewLibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to a parallelogram: the left and right edges slant by a fifth of the height,
 * as ClipPathSkewViewHorizontal clips its children. Either slant can be turned off.
 */
public class SkewImageView extends AppCompatImageView {

    private static final float SKEW_PERCENT = 0.2f;

    private final Path path = new Path();
    private boolean cropLeft = true;
    private boolean cropRight = true;

    public SkewImageView(Context context) {
        super(context);
    }

    public SkewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCropLeft(boolean cropLeft) {
        this.cropLeft = cropLeft;
        invalidate();
    }

    public void setCropRight(boolean cropRight) {
        this.cropRight = cropRight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The skew is a fifth of the height in whole pixels: a view 150px high slants by 30px, cut
        // from the top-left and bottom-right corners.
        int skew = (int) (height * SKEW_PERCENT);
        path.reset();
        path.moveTo(cropLeft ? skew : 0, 0);
        path.lineTo(width, 0);
        path.lineTo(cropRight ? width - skew : width, height);
        path.lineTo(0, height);
        path.close();
        // The save and restore pair confines the clip to this image's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
