/*
 * Shows a two-part quality label, a bold first text followed by a thin second text, on a
 * rounded-rectangle background in mColorShape. The XML constructor parses the attributes, loads
 * both fonts from assets and then builds the two child TextViews in init. setTypeface later swaps
 * the fonts on those same children and relies on the order in which they were added.
 */
package ru.galbevo.cinema.views;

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

import ru.galbevo.cinema.R;

public class VideoQualityView extends LinearLayout {
    private String mText1="UHD";
    private String mText2="2160p";
    private int mSizeRadius=6;
    private int mSizeText=40;
    private int mColorShape=Color.GRAY;
    private int mColorText=Color.WHITE;
    private Typeface mTypefaceBold;
    private Typeface mTypefaceThin;

    public VideoQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are parsed before init so that the child views pick up the parsed texts,
        // colors and size.
        parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.VideoQualityView));

        mTypefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/StemBold.ttf");
        mTypefaceThin = Typeface.createFromAsset(context.getAssets(), "fonts/Stem.ttf");
        init(context);
    }
    /**
     * This path skips attribute parsing and font loading, so the children get the field defaults
     * and the typeface fields are still null.
     */
    public VideoQualityView(Context context) {
        super(context);
        init(context);
    }
    private void init(Context context){
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.TRANSPARENT);
        // The padding is in pixels: 10 on the left and right, and none above or below.
        this.setPadding(10,0,10,0);
        TextView mTextView1=new TextView(context);
        TextView mTextView2=new TextView(context);
        mTextView1.setTypeface(mTypefaceBold);
        mTextView2.setTypeface(mTypefaceThin);
        mTextView1.setTextColor(mColorText);
        mTextView2.setTextColor(mColorText);
        // TextView.setTextSize(float) reads the value as sp; an attribute's pixel dimension is
        // turned into sp when parsed.
        mTextView1.setTextSize(mSizeText);
        mTextView2.setTextSize(mSizeText);
        mTextView1.setText(mText1);
        // The leading space separates the two words, so the default label reads UHD 2160p.
        mTextView2.setText(" "+mText2);
        this.addView(mTextView1);
        this.addView(mTextView2);
    }

    private void parseAttributes(TypedArray a) {
        mSizeRadius = (int) a.getDimension(R.styleable.VideoQualityView_radiusBorderSize,
                mSizeRadius);
        if (a.hasValue(R.styleable.VideoQualityView_textSizeContent))
            mSizeText = Math.round(a.getDimension(R.styleable.VideoQualityView_textSizeContent, mSizeText)
                    / getResources().getDisplayMetrics().scaledDensity);
        if (a.hasValue(R.styleable.VideoQualityView_text1))
            mText1 = a.getString(R.styleable.VideoQualityView_text1);
        if (a.hasValue(R.styleable.VideoQualityView_text2))
            mText2 = a.getString(R.styleable.VideoQualityView_text2);
        mColorShape=a.getColor(R.styleable.VideoQualityView_colorShape,
                mColorShape);
        mColorText=a.getColor(R.styleable.VideoQualityView_colorContent,
                mColorText);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint=new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mColorShape);
        // Fills the view's full bounds with a rounded rectangle of mColorShape with corner radius
        // mSizeRadius; children are drawn after onDraw, so the texts appear on top of it.
        RectF rectf=new RectF(0,0,getWidth(),getHeight());
        canvas.drawRoundRect(rectf,mSizeRadius,mSizeRadius,paint);
    }

    public void setTypeface(Typeface typefaceBold, Typeface typefaceThin) {
        // Index 0 is the bold text and index 1 the thin one, matching the order in which init
        // added them.
        mTypefaceBold=typefaceBold;
        mTypefaceThin=typefaceThin;
        ((TextView) getChildAt(0)).setTypeface(mTypefaceBold);
        ((TextView) getChildAt(1)).setTypeface(mTypefaceThin);
    }
}
