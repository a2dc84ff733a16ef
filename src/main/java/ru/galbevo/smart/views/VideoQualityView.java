/*
 * A horizontal pill-shaped badge with two text labels, such as "UHD" and "2160p". The constructors
 * build both TextViews in init from the stored texts, colour, size and typefaces. onDraw then
 * fills the whole view with a rounded rectangle in the shape colour, and the children draw on top.
 * setTypeface later reaches the labels through their child positions 0 and 1, so those two views
 * must stay first.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.galbevo.smart.R;

public class VideoQualityView extends LinearLayout {
    private String mText1 = "UHD";
    private String mText2 = "2160p";
    private int mSizeRadius = 6;
    private int mSizeText = 40;
    private int mColorShape = Color.GRAY;
    private int mColorText = Color.WHITE;

    private Typeface mTypefaceBold;
    private Typeface mTypefaceThin;

    /**
     * Skips attribute parsing and font loading, so both typefaces are null when init applies them.
     */
    public VideoQualityView(Context context) {
        super(context);
        init(context);
    }

    public VideoQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VideoQualityView);
        parseAttributes(array);
        array.recycle();
        // The fonts are loaded from assets after parsing and before init, because init sets them
        // on the labels.
        mTypefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/StemBold.ttf");
        mTypefaceThin = Typeface.createFromAsset(context.getAssets(), "fonts/Stem.ttf");
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.TRANSPARENT);
        // Raw pixels, not density-scaled.
        setPadding(10, 0, 10, 0);

        TextView tv1 = new TextView(context);
        TextView tv2 = new TextView(context);

        tv1.setTypeface(mTypefaceBold);
        tv2.setTypeface(mTypefaceThin);

        tv1.setTextColor(mColorText);
        tv2.setTextColor(mColorText);

        // TextView.setTextSize(float) treats the value as sp, which is why parseAttributes stores
        // sp.
        tv1.setTextSize(mSizeText);
        tv2.setTextSize(mSizeText);

        tv1.setText(mText1);
        // The leading space separates the second label from the first.
        tv2.setText(" " + mText2);

        addView(tv1);
        addView(tv2);
    }

    /**
     * Stores the typefaces and applies them to the two text views built in init.
     */
    public void setTypeface(Typeface tb, Typeface tt) {
        mTypefaceBold = tb;
        mTypefaceThin = tt;
        ((TextView) getChildAt(0)).setTypeface(mTypefaceBold);
        ((TextView) getChildAt(1)).setTypeface(mTypefaceThin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(mColorShape);

        // Covers the full view bounds, padding included.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, mSizeRadius, mSizeRadius, p);
    }

    private void parseAttributes(TypedArray attrs) {

        mSizeRadius = (int) attrs.getDimension(R.styleable.VideoQualityView_videoQuality_cornersRadius, mSizeRadius);
        // Converts the pixel dimension back to sp for setTextSize: 60 px at a scaled density of 3
        // gives 20.
        if (attrs.hasValue(R.styleable.VideoQualityView_videoQuality_textSize))
            mSizeText = Math.round(attrs.getDimension(R.styleable.VideoQualityView_videoQuality_textSize, mSizeText)
                    / getResources().getDisplayMetrics().scaledDensity);

        if (attrs.hasValue(R.styleable.VideoQualityView_videoQuality_text1))
            mText1 = attrs.getString(R.styleable.VideoQualityView_videoQuality_text1);

        if (attrs.hasValue(R.styleable.VideoQualityView_videoQuality_text2))
            mText2 = attrs.getString(R.styleable.VideoQualityView_videoQuality_text2);

        mColorShape = attrs.getColor(R.styleable.VideoQualityView_videoQuality_shapeColor, mColorShape);
        mColorText = attrs.getColor(R.styleable.VideoQualityView_videoQuality_textColor, mColorText);
    }
}
