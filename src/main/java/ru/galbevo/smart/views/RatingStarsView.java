/*
 * Draws a row of star bitmaps for a rating: filled stars for the whole part, a half star when the
 * fraction is at least 0.5, then empty stars up to mMax. The bitmaps come from resources when the
 * view is in edit mode or the loadIcons attribute is set; otherwise setResources must supply them.
 * Until that happens onDraw draws nothing.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import ru.galbevo.smart.R;

public class RatingStarsView extends View {
    /**
     * On the star scale, 0 to mMax; setRating halves its input to reach this scale.
     */
    private float mRating = 3.5f;
    private int mSize = 100;
    private int mSpace = 20;
    private float mMax = 5;

    private Bitmap mStarEmpty, mStarFilled, mStarHalf;

    private Rect mRect = new Rect();

    private boolean loadIcons = false;

    public RatingStarsView(Context context) {
        super(context);
    }

    public RatingStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatingStarsView);
        parseAttributes(array);
        array.recycle();

        if (isInEditMode() || loadIcons) {
            mStarEmpty = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_media_star_empty);
            mStarFilled = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_media_star_filled);
            mStarHalf = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_media_star_half);
        }
    }

    public void setResources(Bitmap starFilled, Bitmap starEmpty, Bitmap starHalf) {
        this.mStarFilled = starFilled;
        this.mStarEmpty = starEmpty;
        this.mStarHalf = starHalf;
        invalidate();
    }

    /**
     * Maps a 0-10 rating onto stars and caps it at mMax: 7 becomes 3.5, and 12 becomes 5 when mMax
     * is 5.
     */
    public void setRating(double rating) {
        rating = rating / 2;
        if (rating <= mMax) {
            mRating = (float) rating;
        }
        else {
            mRating = mMax;
        }

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = mSize;
        // Fits mMax stars and the gaps between them: 5 * 100 + 4 * 20 = 580.
        int width = mSize * ((int) mMax) + mSpace * (((int) mMax) - 1);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both bitmaps are needed, because every rating draws filled or empty stars.
        if (mStarFilled == null || mStarEmpty == null) {
            return;
        }

        mRect.set(0, 0, mSize, mSize);

        // mRect moves one star plus one gap to the right after each draw, so the three loops fill
        // consecutive slots.
        for (int i = 0; i < (int) mRating; i++) {
            canvas.drawBitmap(mStarFilled, null, mRect, null);
            mRect.offset(mSize + mSpace, 0);
        }

        if (mRating % 1 >= 0.5f) {
            canvas.drawBitmap(mStarHalf, null, mRect, null);
            mRect.offset(mSize + mSpace, 0);
        }

        // Math.round counts the half star as used: 3.5 draws 3 filled, 1 half and 1 empty, while
        // 3.4 draws 3 filled and 2 empty, which is 5 slots either way.
        for (int i = Math.round(mRating); i < mMax; i++) {
            canvas.drawBitmap(mStarEmpty, null, mRect, null);
            mRect.offset(mSize + mSpace, 0);
        }
    }

    private void parseAttributes(TypedArray attrs) {

        mSpace = (int) attrs.getDimension(R.styleable.RatingStarsView_ratingStars_space, mSpace);
        mSize = (int) attrs.getDimension(R.styleable.RatingStarsView_ratingStars_starSize, mSize);
        mMax = attrs.getInteger(R.styleable.RatingStarsView_ratingStars_max, (int) mMax);
        mRating = attrs.getFloat(R.styleable.RatingStarsView_ratingStars_rating, mRating);
        loadIcons = attrs.getBoolean(R.styleable.RatingStarsView_ratingStars_loadIcons, false);
    }
}
