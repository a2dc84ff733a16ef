/*
 * Draws a row of star bitmaps for a rating. Whole units become filled stars, a remainder of at
 * least one half adds a half star, and empty stars pad the row out to mMax. Bitmaps are decoded
 * from resources only in the layout editor or when shouldLoadStars is set; otherwise setResources
 * must supply them before anything is drawn. setRating halves its argument and clamps the result
 * to mMax.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import ru.galbevo.cinema.R;

public class RatingStarsView extends View {
    private Rect mRect;
    private float mRating;
    private float mMax;
    private int mSize;
    private int mSpace;
    private boolean loadIcons = false;
    private Bitmap mStarFilled;
    private Bitmap mStarEmpty;
    private Bitmap mStarHalf;

    public RatingStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRect = new Rect();
        mRating = 3.5f;
        mMax = 5;
        mSize = 100;
        mSpace = 20;
        parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.RatingStarsView));
        // Without this branch the bitmaps stay null, and onDraw returns early until setResources
        // supplies them.
        if (isInEditMode() || loadIcons) {
            mStarEmpty = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_media_star_empty);
            mStarFilled = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_media_star_filled);
            mStarHalf = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_media_star_half);
        }
    }

    public RatingStarsView(Context context) {
        super(context);
        mRect = new Rect();
        mRating = 3.5f;
        mMax = 5;
        mSize = 100;
        mSpace = 20;
    }

    private void parseAttributes(TypedArray a) {
        mSpace = (int) a.getDimension(R.styleable.RatingStarsView_starSpace,
                mSpace);
        mSize = (int) a.getDimension(R.styleable.RatingStarsView_starSize,
                mSize);
        mMax = a.getInteger(R.styleable.RatingStarsView_starNumber,
                (int) mMax);
        mRating = a.getFloat(R.styleable.RatingStarsView_starRating,
                mRating);
        loadIcons = a.getBoolean(R.styleable.RatingStarsView_shouldLoadStars,
                false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStarFilled == null || mStarEmpty == null) return;
        mRect.set(0, 0, mSize, mSize);
        // After each bitmap, mRect moves right by one star plus the gap, so all three loops share
        // one drawing cursor.
        for (int i = 0; i < (int) mRating; i++) {
            canvas.drawBitmap(mStarFilled, null, mRect, null);
            mRect.offset(mSize + mSpace, 0);
        }
        float fraction = mRating % 1;
        if (fraction >= 0.5f) {
            canvas.drawBitmap(mStarHalf, null, mRect, null);
            mRect.offset(mSize + mSpace, 0);
        }
        // Starting at the rounded rating skips the slot the half star took. For 3.5 of 5 there are
        // three filled stars and one half star, then i runs from 4 and adds one empty star; for
        // 3.4 the rating rounds to 3, which leaves two empty stars.
        for (int i = Math.round(mRating); i < mMax; i++) {
            canvas.drawBitmap(mStarEmpty, null, mRect, null);
            mRect.offset(mSize + mSpace, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width fits mMax stars with gaps only between them; for example, 5 stars of size 100
        // with a space of 20 give 580.
        setMeasuredDimension(
                (int) mMax * mSize + mSpace * ((int) mMax - 1),
                mSize);
    }

    public void setRating(double mRating) {
        // The input is halved, so 7 becomes 3.5 stars, and any value above twice mMax is clamped
        // to mMax.
        double rounded = mRating / 2;
        if (rounded <= mMax) this.mRating = (float) rounded;
        else this.mRating = mMax;
        invalidate();
    }

    public void setResources(Bitmap filled, Bitmap empty, Bitmap half) {
        mStarFilled = filled;
        mStarEmpty = empty;
        mStarHalf = half;
        invalidate();
    }
}
