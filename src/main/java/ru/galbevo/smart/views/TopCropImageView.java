/*
 * updateMatrix builds the matrix that the MATRIX scale type applies, and it is rerun whenever one
 * of its inputs changes: in setFrame with the incoming size, after setImageDrawable, and in
 * setCenterCrop with the current size.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Scales its image to cover the view and keeps the top edge; after setCenterCrop(true) it keeps
 * the middle instead, as CENTER_CROP does.
 */
public class TopCropImageView extends AppCompatImageView {

    private boolean centerCrop;

    public TopCropImageView(Context context) {
        this(context, null);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        updateMatrix(getWidth(), getHeight());
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // The size is taken from the frame edges because getWidth and getHeight still return the
        // old size until super.setFrame runs.
        updateMatrix(r - l, b - t);
        return super.setFrame(l, t, r, b);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix(getWidth(), getHeight());
    }

    private void updateMatrix(int width, int height) {
        Drawable drawable = getDrawable();
        if (drawable == null || width == 0 || height == 0) return;
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) return;
        // The larger ratio makes the image cover both axes. A 100x200 image in a 300x300 view
        // scales by max(3, 1.5) = 3 to 300x600, its x offset is (300 - 300) / 2 = 0, and dy is 0,
        // keeping the top, or (300 - 600) / 2 = -150 with centerCrop.
        float scale = Math.max(width / (float) dw, height / (float) dh);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        float dy = centerCrop ? (height - dh * scale) / 2f : 0f;
        matrix.postTranslate((width - dw * scale) / 2f, dy);
        setImageMatrix(matrix);
    }
}
