/*
 * An ImageView that lays its drawable out with its own image matrix. Each time the view gets a
 * frame, the drawable is scaled to cover the view and then pinned to its top or bottom edge,
 * centred horizontally. The XML attribute matrixType picks the edge, as read into a
 * MatrixCropType.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import ru.galbevo.smart.R;

public class ImageScaleView extends AppCompatImageView {

    /**
     * Used when no attributes are given or matrixType holds an unknown value.
     */
    private MatrixCropType mMatrixType = MatrixCropType.TOP_CENTER;

    public ImageScaleView(Context context) {
        this(context, null);
    }

    public ImageScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageScaleView, 0, 0);

            try {
                // The styleable integer defaults to 0, which fromValue maps to TOP_CENTER.
                mMatrixType = MatrixCropType.fromValue(typedArray.getInteger(R.styleable.ImageScaleView_matrixType, 0));
            } finally {
                typedArray.recycle();
            }
        }
    }


    /**
     * Rebuilds the matrix before the frame is applied, so every size change re-runs the fit; with
     * no drawable set, only the frame changes.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {

        if (getDrawable() != null) {

            float viewWidth = (float) (r - l);
            float viewHeight = (float) (b - t);

            float intrinsicWidth = (float) getDrawable().getIntrinsicWidth();
            float intrinsicHeight = (float) getDrawable().getIntrinsicHeight();

            float scale = 1;

            // The image is enlarged only: if neither view side is larger than the drawable, the
            // scale stays 1. For a 400x300 view and a 200x200 drawable, scale = max(2, 1.5) = 2,
            // giving 400x400.
            if (viewWidth > intrinsicWidth || viewHeight > intrinsicHeight) {
                scale = Math.max(viewWidth / intrinsicWidth, viewHeight / intrinsicHeight);
            }

            float versionWidth = intrinsicWidth * scale;
            float versionHeight = intrinsicHeight * scale;

            Matrix matrix = getImageMatrix();
            matrix.setScale(scale, scale, 0, 0);

            switch (mMatrixType) {
                case TOP_CENTER: {
                    // Centres horizontally and keeps the top edge; in the 400x400 example dx = 0
                    // and the bottom 100 pixels fall outside the view.
                    float dx = (viewWidth - versionWidth) / 2;
                    matrix.postTranslate(dx, 0);
                    break;
                }
                case BOTTOM_CENTER: {
                    float dx = (viewWidth - versionWidth) / 2;
                    // Moves up by the overflow so the bottom edge lines up: 300 - 400 = -100 in
                    // the example.
                    matrix.postTranslate(dx, viewHeight - versionHeight);
                    break;
                }
            }

            setImageMatrix(matrix);
        }

        return super.setFrame(l, t, r, b);

    }

    private enum MatrixCropType {
        TOP_CENTER(0),
        BOTTOM_CENTER(1);

        private int mValue;

        MatrixCropType(int value) {
            mValue = value;
        }

        /**
         * Returns TOP_CENTER for any value that matches no constant.
         */
        public static MatrixCropType fromValue(int value) {
            for (MatrixCropType matrixCropType : values()) {
                if (matrixCropType.mValue == value) {
                    return matrixCropType;
                }
            }
            return TOP_CENTER;
        }
    }

}
