/*
 * Draws the view's drawable as a circular picture inside a solid ring. onMeasure sizes the view
 * and stores viewWidth, the width left after both borders. onDraw then turns the current drawable
 * into a bitmap, stretches it to the canvas and paints it through a shader into a circle, over a
 * larger border circle. The border setters only store the value and invalidate, so the next draw
 * picks them up.
 */
package ru.galbevo.smart.views.customImageViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CoubCircleImageView extends AppCompatImageView {
    /**
     * Holds the bitmap taken from the drawable; loadBitmap refreshes it on every draw.
     */
    private Bitmap image;
    private Paint paint;
    private Paint paintBorder;
    private BitmapShader shader;
    private int borderWidth = 5;
    /**
     * Set only in onMeasure, so it is zero until the first measure pass and onDraw then draws a
     * zero-radius picture circle.
     */
    private int viewWidth;

    public CoubCircleImageView(Context context) {
        super(context);
        setup();
    }

    public CoubCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CoubCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paintBorder = new Paint();
        // Must come after paintBorder is created, because setBorderColor skips the colour when
        // paintBorder is null.
        setBorderColor(Color.BLUE);
        paintBorder.setAntiAlias(true);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        this.invalidate();
    }

    public void setBorderColor(int borderColor) {
        if (paintBorder != null)
            paintBorder.setColor(borderColor);

        this.invalidate();
    }

    /**
     * A BitmapDrawable's bitmap is used directly. Any other drawable is rendered into a new
     * ARGB_8888 bitmap at its own size. When it has none, the view's current size is used instead.
     */
    private void loadBitmap() {
        if (this.getDrawable() != null) {
            if (this.getDrawable() instanceof BitmapDrawable) {
                image = ((BitmapDrawable) this.getDrawable().getCurrent()).getBitmap();
            } else {
                Drawable drawable = this.getDrawable();
                // Drawables without a size report a value of zero or less, so the view's width and
                // height are used. If those are zero too, image is left as it was.
                int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
                int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
                if (w > 0 && h > 0) {
                    image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    // Drawing needs the bounds set to the bitmap size; the old bounds are put back
                    // so the drawable's own layout is not disturbed.
                    Rect oldBounds = drawable.copyBounds();
                    drawable.setBounds(0, 0, w, h);
                    drawable.draw(new Canvas(image));
                    drawable.setBounds(oldBounds);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        loadBitmap();
        if (image != null) {
            // The bitmap is stretched to the full canvas size, so a non-square source is distorted
            // rather than cropped.
            shader = new BitmapShader(Bitmap.createScaledBitmap(image, canvas.getWidth(), canvas.getHeight(), false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // With a measured width of 110 and borderWidth 5, viewWidth is 100 and circleCenter is
            // 50. The ring is drawn at (55,55) with radius 55, filling the view. The picture
            // circle has radius 50, leaving a 5-pixel border.
            int circleCenter = viewWidth / 2;

            canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth, circleCenter + borderWidth, paintBorder);
            canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth, circleCenter, paint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec, widthMeasureSpec);

        // onDraw reads this field, so it must be the content width inside the border.
        viewWidth = width - (borderWidth * 2);

        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            return specSize;
        } else {
            // Without an exact size, the drawable's own width plus both borders is used, within any limit.
            int result = (getDrawable() != null ? Math.max(getDrawable().getIntrinsicWidth(), 0) : 0) + (borderWidth * 2);
            // With an intrinsic width of 200 and borderWidth 5 the result is 210. An AT_MOST limit
            // of 150 cuts it to 150, while UNSPECIFIED keeps 210.
            return specMode == MeasureSpec.AT_MOST ? Math.min(result, specSize) : result;
        }
    }

    private int measureHeight(int measureSpecHeight, int measureSpecWidth) {
        int specMode = MeasureSpec.getMode(measureSpecHeight);
        int specSize = MeasureSpec.getSize(measureSpecHeight);
        int result;

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Without an exact size, the drawable's own height plus both borders is used, within any limit.
            result = (getDrawable() != null ? Math.max(getDrawable().getIntrinsicHeight(), 0) : 0) + (borderWidth * 2);
            if (specMode == MeasureSpec.AT_MOST) result = Math.min(result, specSize);
        }
        return result;
    }
}
