package ru.galbevo.cinema.views;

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

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;

/**
 * This class is responsible for displaying a progress circle view
 */
public class RatingCircleView extends View {
    /**
     * The text size
     */
    private int mTextSize;
    /**
     * Spacing in pixels that moves the rating text up and the name text down from the center on
     * the phone layout.
     */
    private int mTextSpaceSize;
    /**
     * The text color
     */
    private int mTextColor;

    /**
     * The size of circles border
     */
    private int mCircleBorderSize;
    /**
     * The size of circle
     */
    private int mCircleSize;

    /**
     * The progress color of circle
     */
    private int mProgressColor;
    /**
     * The lower color of circle
     */
    private int mLowerColor;

    //vars for progress circle
    /**
     * The progress of circle
     */
    private int mProgress;
    /**
     * The max disposable progress
     */
    private int mMax;

    /**
     * The Rating text for Rating
     * Example: 8.7
     */
    private String mStringRating;
    /**
     * The Rating text for Rating`s name
     * Example: COLL
     */
    private String mStringRatingName;

    /**
     * Boolean for check tablet version
     */
    private boolean isTabletVersion = false;

    /**
     * If true, add fogging to the circle
     */
    private boolean isFoggingNeeded = false;

    /**
     * minimal circle size
     */
    private final int MINIMUM_SIZE = 200;

    private Context context;


    //painting objects
    /**
     * The paint of the lower circle
     */
    private Paint mLowerPaint;

    /**
     * The paint of the progress circle
     */
    private Paint mProgressPaint;

    /**
     * The paint of text
     */
    private Paint mTextPaint;

    /**
     * The paint of fogging
     */
    private Paint shadowPaint;


    /**
     * The RectF object for circles
     */
    private RectF mRectF;

    /**
     * The Rect object for text
     */
    private Rect bounds;


    /**
     * The constructor of View
     *
     * @param context The activity context
     * @param attrs   The attributes of XML tag
     */
    public RatingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //vars for colors
        mLowerColor = Color.parseColor("#11000000");
        mProgressColor = Color.WHITE;
        mTextColor = Color.WHITE;

        //for text
        mTextSize = 50;
        mTextSpaceSize = 5;

        //for circles
        mCircleBorderSize = 15;
        mCircleSize = 150;

        //vars for progress circle
        mProgress = 78;
        mMax = 100;

        mStringRating = "0.0";
        mStringRatingName = "NULL";

        //Rect for setting drawing space of circles
        mRectF = new RectF();
        //Rect for setting drawing space of text
        bounds = new Rect();

        //initialize Paints
        mLowerPaint = new Paint();
        mProgressPaint = new Paint();
        mTextPaint = new Paint();
        shadowPaint = new Paint();

        this.context = context;
        //getting and checking of attributes
        parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.RatingCircleView));
        init();

    }

    public RatingCircleView(Context context) {
        super(context);
        //vars for colors
        mLowerColor = Color.parseColor("#11000000");
        mProgressColor = Color.WHITE;
        mTextColor = Color.WHITE;

        //for text
        mTextSize = 50;
        mTextSpaceSize = 5;

        //for circles
        mCircleBorderSize = 15;
        mCircleSize = 150;

        //vars for progress circle
        mProgress = 78;
        mMax = 100;

        mStringRating = "0.0";
        mStringRatingName = "NULL";

        //Rect for setting drawing space of circles
        mRectF = new RectF();
        //Rect for setting drawing space of text
        bounds = new Rect();

        //initialize Paints
        mLowerPaint = new Paint();
        mProgressPaint = new Paint();
        mTextPaint = new Paint();
        shadowPaint = new Paint();

        this.context = context;
        // No attributes are read here, so the defaults apply and isTabletVersion stays false.
        init();
    }

    /**
     * The method to initialize paints
     */
    private void init() {
        // Runs after parseAttributes(), so this dimension always replaces any ratingTextSpaceSize
        // set in XML.
        mTextSpaceSize = getResources().getDimensionPixelSize(R.dimen.rating_circle_text_space_size);
        //The lower circle
        mLowerPaint.setColor(mLowerColor);
        mLowerPaint.setAntiAlias(true);
        mLowerPaint.setStyle(Paint.Style.STROKE);
        mLowerPaint.setStrokeWidth(mCircleBorderSize);

        //The progress circle
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mCircleBorderSize);

        //text color, style, antialias
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);

        //initialize the paint of fogging
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(getResources().getColor(R.color.ratingCircleFoggingBackground));
        shadowPaint.setStyle(Paint.Style.FILL);

        // The tablet text size follows the circle size by integer division, for example 150 / 3 =
        // 50.
        if (isTabletVersion)
            mTextPaint.setTextSize(mCircleSize / 3);
        else
            mTextPaint.setTextSize(mTextSize);
        setTypeface(ApplicationWrapper.getTypefaceBebas());
    }

    /**
     * The method to parse attributes from XML tag
     * and save them to view variables
     *
     * @param attrs The container of custom attributes
     */
    private void parseAttributes(TypedArray attrs) {
        mLowerColor = attrs.getColor(R.styleable.RatingCircleView_lowerColor, mLowerColor);
        mProgressColor = attrs.getColor(R.styleable.RatingCircleView_progressColor, mProgressColor);
        mTextColor = attrs.getColor(R.styleable.RatingCircleView_ratingTextColor, mTextColor);
        mTextSize = (int) attrs.getDimension(R.styleable.RatingCircleView_ratingTextSize, mTextSize);
        mTextSpaceSize = (int) attrs.getDimension(R.styleable.RatingCircleView_ratingTextSpaceSize, mTextSpaceSize);
        mCircleBorderSize = (int) attrs.getDimension(R.styleable.RatingCircleView_circleBorderSize, mCircleBorderSize);
        mCircleSize = (int) attrs.getDimension(R.styleable.RatingCircleView_circleSize, mCircleSize);
        isFoggingNeeded = attrs.getBoolean(R.styleable.RatingCircleView_isFoggingNeeded, false);
        // The tablet flag is read only when the is_tablet resource is true, and there it defaults
        // to true. On phones it stays false whatever the XML says.
        if (getResources().getBoolean(R.bool.is_tablet))
            isTabletVersion = attrs.getBoolean(R.styleable.RatingCircleView_isTabletVersion, true);
        if (attrs.hasValue(R.styleable.RatingCircleView_ratingTextValue))
            mStringRating = attrs.getString(R.styleable.RatingCircleView_ratingTextValue);
        if (attrs.hasValue(R.styleable.RatingCircleView_ratingNameText))
            mStringRatingName = attrs.getString(R.styleable.RatingCircleView_ratingNameText);
        attrs.recycle();
    }

    /**
     * In this method draw Circle objects and Text
     *
     * @param canvas The canvas object
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int size = Math.min(getWidth(), getHeight());

        // Inset by the border width so the stroke, which is centered on the arc, stays inside the
        // square.
        mRectF.set(mCircleBorderSize, mCircleBorderSize, size - mCircleBorderSize, size - mCircleBorderSize);

        // Pushes the circle to the right edge and centers it vertically. Example: 300x150 gives
        // size 150 and an offset of (150, 0). On tablets this leaves room for the name text on the
        // left.
        mRectF.offset(getWidth() - size, (getHeight() - size) / 2);

        if (isFoggingNeeded) {
            // The radius size/2 - border/2 reaches the outer edge of the ring's stroke.
            if (isTabletVersion)
                canvas.drawCircle(getWidth() - size / 2, size / 2, size / 2 - mCircleBorderSize / 2, shadowPaint);
            else
                canvas.drawCircle(size / 2, size / 2, size / 2 - mCircleBorderSize / 2, shadowPaint);

        }

        //drawing lower circle
        canvas.drawArc(mRectF, 360, 360, false, mLowerPaint);

        //drawing progress circle
        int progressValue = 360 * mProgress / mMax;
        // Starts at twelve o'clock and sweeps clockwise.
        canvas.drawArc(mRectF, -90, progressValue, false, mProgressPaint);


        mTextPaint.getTextBounds(mStringRating, 0, mStringRating.length(), bounds);
        float mTextHeight = mTextPaint.descent() - mTextPaint.ascent();
        // Baseline shift that centers the text's line height on a given y.
        float mTextOffset = mTextHeight / 2 - mTextPaint.descent();
        int wightBounds = bounds.width() / 2;
        if (isTabletVersion) {
            float mTextPadding = (mCircleSize / 3 - mTextPaint.descent()) / 2;
            mTextOffset = getHeight() / 2 + mTextPadding;
            //draw the Rating Text
            canvas.drawText(mStringRating, getHeight() / 2 - wightBounds + getWidth() - size, mTextOffset, mTextPaint);

            //draw rating name text
            int ratingPadding = 0;
            canvas.drawText(mStringRatingName, ratingPadding, mTextOffset, mTextPaint);
        } else {
            //draw the Rating Text
            canvas.drawText(mStringRating, getWidth() / 2 - wightBounds, getHeight() / 2 + mTextOffset - mTextSpaceSize, mTextPaint);
            //draw rating name text
            float ratingPadding = mTextPaint.measureText(mStringRatingName) / 2;
            canvas.drawText(mStringRatingName, getWidth() / 2 - ratingPadding, getHeight() / 2 + mTextOffset + mTextSpaceSize, mTextPaint);
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure spec is ignored. The size comes only from mCircleSize, plus the name width
        // and a half margin on tablets.
        if (isTabletVersion)
            setMeasuredDimension((int) (mCircleSize + mTextPaint.measureText(mStringRatingName) + getResources().getDimensionPixelSize(R.dimen.activity_half_margin)), mCircleSize);
        else
            setMeasuredDimension(mCircleSize, mCircleSize);
    }

    /**
     * Set the rating shown in the circle, rounded to one decimal place.
     *
     * @param progress The rating to show.
     */
    public void setProgress(double progress) {
        // Rounds to one decimal and keeps tenths. Example: 8.74 gives 8.7, then mProgress 87, then
        // the text "8.7" and an arc of 313 degrees.
        double rounded = (double) Math.round(progress * 10) / 10;
        if (rounded <= 10)
            mProgress = (int) (rounded * 10);
        else
            mProgress = (int) rounded;
        mStringRating = String.valueOf((float) mProgress / 10);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        mTextPaint.setTypeface(typeface);
    }
}
