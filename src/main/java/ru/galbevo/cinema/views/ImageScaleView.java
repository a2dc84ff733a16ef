/*
 * Positions its drawable with a hand-built image matrix every time the frame is set. The image is
 * scaled up, never down, until it covers the frame. It is then centered horizontally and pinned to
 * the top or bottom edge, as chosen by the XML attribute parsed into mMatrixType.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import ru.galbevo.cinema.R;

public class ImageScaleView extends AppCompatImageView {
    private MatrixCropType mMatrixType = MatrixCropType.TOP_CENTER;

    public ImageScaleView(Context context) {
        this(context, null);
    }

    public ImageScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageScaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageScaleView, 0, 0);
            try {
                // Reads the first styleable entry as an integer; an absent attribute reads as 0
                // and an unknown value falls back to TOP_CENTER, so both give top alignment.
                mMatrixType = MatrixCropType.fromValue(a.getInteger(0, 0));
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() != null) {
            float frameW = r - l;
            float frameH = b - t;
            float srcW = getDrawable().getIntrinsicWidth();
            float srcH = getDrawable().getIntrinsicHeight();
            float scaleRatio = 1;
            // Scaling happens only when the frame is larger than the source in some dimension, and
            // the larger ratio makes both sides covered; for a 400x300 frame over a 200x200 image
            // the ratios are 2 and 1.5, so the scale is 2 and the image becomes 400x400.
            if (frameW > srcW || frameH > srcH) {
                float rw = frameW / srcW;
                float rh = frameH / srcH;
                scaleRatio = Math.max(rw, rh);
            }
            float scaledW = srcW * scaleRatio;
            float scaledH = srcH * scaleRatio;

            Matrix m = getImageMatrix();
            m.setScale(scaleRatio, scaleRatio, 0, 0);
            float dx = 0;
            float dy = 0;
            switch (mMatrixType) {
                case TOP_CENTER: {
                    dx = (frameW - scaledW) / 2;
                    break;
                }
                case BOTTOM_CENTER: {
                    dx = (frameW - scaledW) / 2;
                    // A negative offset lifts the image so its bottom meets the frame's bottom; in
                    // the 400x300 example dy is 300 - 400 = -100, while TOP_CENTER keeps dy at 0.
                    dy = (frameH - scaledH);
                    break;
                }
            }
            m.postTranslate(dx, dy);
            setImageMatrix(m);
        }
        // The matrix is already updated when the superclass applies the new frame.
        return super.setFrame(l, t, r, b);
    }

    private enum MatrixCropType {
        TOP_CENTER(0),
        BOTTOM_CENTER(1),;

        private int mValue;

        MatrixCropType(int value) {
            this.mValue = value;
        }

        public static MatrixCropType fromValue(int value) {
            for (MatrixCropType type : values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return TOP_CENTER;
        }
    }
}
