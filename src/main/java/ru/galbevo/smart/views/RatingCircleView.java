/*
 * Draws a rating as a ring: a faint full-circle track, a progress arc starting at the top, and the
 * rating text with a label. setProgress turns a decimal rating into tenths out of mMax and
 * refreshes the shown text, and onDraw turns that into the arc's sweep. In tablet mode, which
 * needs both the is_tablet resource and the isTabletView attribute, the view grows wider and puts
 * the label to the left of the circle on the same baseline. Otherwise the rating and label are
 * stacked inside the circle.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;

public class RatingCircleView extends View {

    private final int MINIMUM_SIZE = 200;

    private Paint mLowerPaint, mProgressPaint, mTextPaint, shadowPaint;
    private RectF mRectF;
    private Rect bounds;

    /**
     * mProgress counts in units of mMax, which is 100 here, so a rating of 7.8 is 78.
     */
    private int mLowerColor, mProgressColor, mTextColor, mTextSize, mTextSpaceSize, mCircleBorderSize, mCircleSize, mProgress, mMax;
    private String mStringRating, mStringRatingName;

    private boolean isTabletVersion, isFoggingNeeded;

    private Context context;

    public RatingCircleView(Context context) {
        super(context);

        mLowerPaint = new Paint();
        mProgressPaint = new Paint();
        mTextPaint = new Paint();
        shadowPaint = new Paint();
        mRectF = new RectF();
        bounds = new Rect();

        mLowerColor = Color.parseColor("#11000000");
        mProgressColor = Color.WHITE;
        mTextColor = Color.WHITE;
        mTextSize = 50;
        mTextSpaceSize = 5;
        mCircleBorderSize = 15;
        mCircleSize = 150;
        mProgress = 78;
        mMax = 100;

        mStringRating = "0.0";
        mStringRatingName = "NULL";

        isTabletVersion = false;
        isFoggingNeeded = false;

        this.context = context;
        init();
    }

    /**
     * Attributes are parsed before init so that init builds its paints from the parsed colours and
     * sizes.
     */
    public RatingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mLowerPaint = new Paint();
        mProgressPaint = new Paint();
        mTextPaint = new Paint();
        shadowPaint = new Paint();
        mRectF = new RectF();
        bounds = new Rect();

        mLowerColor = Color.parseColor("#11000000");
        mProgressColor = Color.WHITE;
        mTextColor = Color.WHITE;
        mTextSize = 50;
        mTextSpaceSize = 5;
        mCircleBorderSize = 15;
        mCircleSize = 150;
        mProgress = 78;
        mMax = 100;

        mStringRating = "0.0";
        mStringRatingName = "NULL";

        isTabletVersion = false;
        isFoggingNeeded = false;

        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatingCircleView);
        parseAttributes(array);
        array.recycle();

        init();
    }

    public void setTypeface(Typeface typeface) {
        mTextPaint.setTypeface(typeface);
    }

    /**
     * Rounds to one decimal and stores tenths when at or below 10. For example, 7.46 becomes 7.5, stored
     * as 75 out of mMax 100 and shown as "7.5".
     */
    public void setProgress(double rating) {
        rating = (double) (Math.round(rating * 10)) / 10;
        if (rating <= 10) {
            mProgress = (int) (rating * 10);
        }
        else {
            // Ratings above 10 are stored as their integer part, so 45.0 becomes 45 and is shown
            // as "4.5".
            mProgress = (int) rating;
        }
        mStringRating = String.valueOf((float) mProgress /10);

        invalidate();
    }

    private void init() {

        // init runs after parseAttributes in the attribute constructor, so this resource value
        // replaces any textSpaceSize attribute.
        mTextSpaceSize = getResources().getDimensionPixelSize(R.dimen.rating_circle_text_space_size);

        mLowerPaint.setColor(mLowerColor);
        mLowerPaint.setAntiAlias(true);
        mLowerPaint.setStyle(Paint.Style.STROKE);
        mLowerPaint.setStrokeWidth(mCircleBorderSize);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mCircleBorderSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);

        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(getResources().getColor(R.color.ratingCircleFoggingBackground));
        shadowPaint.setStyle(Paint.Style.FILL);

        // In tablet mode the text size follows the circle size: a 150 circle gives 50.
        if (isTabletVersion)
            mTextPaint.setTextSize(mCircleSize / 3);
        else
            mTextPaint.setTextSize(mTextSize);

        setTypeface(AppWrapper.getInstance().getTypefaceBebas());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Tablet width adds the label's measured width and a half margin to the circle so the
        // label fits on the left. Height is always the circle size, whatever the parent's measure
        // specs say.
        if (isTabletVersion)
            setMeasuredDimension((int) (mCircleSize + mTextPaint.measureText(mStringRatingName) + getResources().getDimensionPixelSize(R.dimen.activity_half_margin)), mCircleSize);
        else
            setMeasuredDimension(mCircleSize, mCircleSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ring fits the smaller side. It is inset by the border width so the stroke stays
        // inside, and it is pushed to the right edge and centred vertically; when width equals
        // size the horizontal offset is 0.
        int size = Math.min(getWidth(), getHeight());

        mRectF.set(mCircleBorderSize, mCircleBorderSize, size - mCircleBorderSize, size - mCircleBorderSize);
        mRectF.offset(getWidth() - size, (getHeight() - size) / 2);

        if (isFoggingNeeded) {
            if (isTabletVersion)
                canvas.drawCircle(getWidth() - size / 2, size / 2, size / 2 - (mCircleBorderSize / 2), shadowPaint);
            else canvas.drawCircle(size / 2, size / 2, size / 2 - (mCircleBorderSize / 2), shadowPaint);
        }

        // A full 360-degree sweep draws the whole track whatever the start angle.
        canvas.drawArc(mRectF, 360, 360, false, mLowerPaint);
        // Starts at -90 degrees, which is the top, and sweeps clockwise in integer degrees: 75 *
        // 360 / 100 = 270.
        canvas.drawArc(mRectF, -90, mProgress * 360 / mMax, false, mProgressPaint);

        // The rating is centred on its pixel bounds, while the label is later centred on its
        // measured advance width.
        mTextPaint.getTextBounds(mStringRating, 0, mStringRating.length(), bounds);

        // descent minus ascent is the full line height, and half of it less the descent moves a
        // baseline so the text sits centred on a given y.
        float baseline = mTextPaint.descent() - mTextPaint.ascent();

        float widthShift = ((bounds.width()) / 2);

        if (isTabletVersion) {
            float baselineShift = getHeight() / 2 + ((mCircleSize / 3) - mTextPaint.descent()) / 2;
            // x is the circle's centre when the view height equals the circle size.
            canvas.drawText(mStringRating, getHeight() / 2 - widthShift + getWidth() - size, baselineShift, mTextPaint);
            canvas.drawText(mStringRatingName, 0, baselineShift, mTextPaint);

        } else {
            // The rating sits mTextSpaceSize above the centred baseline and the label the same
            // distance below, so the two lines are 2 * mTextSpaceSize apart.
            float baselineShift = baseline / 2 - mTextPaint.descent();

            canvas.drawText(mStringRating, getWidth() / 2 - widthShift, getHeight() / 2 + baselineShift - mTextSpaceSize, mTextPaint);

            widthShift = mTextPaint.measureText(mStringRatingName) / 2;
            canvas.drawText(mStringRatingName, getWidth() / 2 - widthShift, getHeight() / 2 + baselineShift + mTextSpaceSize, mTextPaint);
        }
    }

    private void parseAttributes(TypedArray attrs) {

        mLowerColor = attrs.getColor(R.styleable.RatingCircleView_ratingCircle_circleLowerColor, mLowerColor);
        mProgressColor = attrs.getColor(R.styleable.RatingCircleView_ratingCircle_circleProgressColor, mProgressColor);
        mTextColor = attrs.getColor(R.styleable.RatingCircleView_ratingCircle_textColor, mTextColor);
        mTextSize = (int) attrs.getDimension(R.styleable.RatingCircleView_ratingCircle_textSize, mTextSize);
        mTextSpaceSize = (int) attrs.getDimension(R.styleable.RatingCircleView_ratingCircle_textSpaceSize, mTextSpaceSize);
        mCircleBorderSize = (int) attrs.getDimension(R.styleable.RatingCircleView_ratingCircle_circleBorderWidth, mCircleBorderSize);
        mCircleSize = (int) attrs.getDimension(R.styleable.RatingCircleView_ratingCircle_circleSize, mCircleSize);

        isFoggingNeeded = attrs.getBoolean(R.styleable.RatingCircleView_ratingCircle_isFoggingNeeded, false);

        // Tablet mode is off on devices where is_tablet is false, whatever the attribute says; on
        // tablets the attribute defaults to true.
        if (getResources().getBoolean(R.bool.is_tablet))
            isTabletVersion = attrs.getBoolean(R.styleable.RatingCircleView_ratingCircle_isTabletView, true);

        // The default "0.0" and "NULL" texts are kept unless the layout sets them.
        if (attrs.hasValue(R.styleable.RatingCircleView_ratingCircle_textRating))
        mStringRating = attrs.getString(R.styleable.RatingCircleView_ratingCircle_textRating);

        if (attrs.hasValue(R.styleable.RatingCircleView_ratingCircle_textRatingName))
        mStringRatingName = attrs.getString(R.styleable.RatingCircleView_ratingCircle_textRatingName);
    }
}
