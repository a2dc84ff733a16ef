/*
 * Turns raw strings into display text for prices and percentages, and renders text into drawables.
 * signStringForCurrency splits the input on spaces and formats each numeric token with the shared
 * grouping formatter. It then passes the token to signPartForCurrency, which appends the currency
 * postfix. For roubles, roubleSign then puts a typeface span on each rouble sign so that it draws
 * with the font loaded from assets in the constructor. Non-numeric tokens pass through unchanged,
 * and the static textAsDrawable methods use no instance state.
 */
package ru.galbevo.smart.utils.TextFormatter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.appcompat.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class TextFormatter {

	/**
	 * Formats prices with a space as grouping separator, a comma as decimal separator and at most
	 * two fraction digits, so 1234567.891 becomes "1 234 567,89".
	 */
	private DecimalFormat formatter;
    private DecimalFormat percentFormatter;

	public static final String ROUBLE_POSTFIX = " \u20bd";
	public static final String SIMPLE_ROUBLE_POSTFIX = " \u0420";
	public static final String DOLLAR_POSTFIX = " $";
    public static final String EURO_POSTFIX = " \u20ac";

	public static final String DOLLAR_CODE = "USD";
	public static final String ROUBLE_CODE = "RUR";
    public static final String EURO_CODE = "EUR";

	public static final char ROUBLE_SIGN = '\u20bd';

	private final Typeface roubleSupportedTypeface;

	public TextFormatter(Context ctx) {
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
		decimalFormatSymbols.setGroupingSeparator(' ');
		decimalFormatSymbols.setDecimalSeparator(',');
		formatter = new DecimalFormat("###,###,###.##");
		formatter.setDecimalFormatSymbols(decimalFormatSymbols);
		formatter.setGroupingUsed(true);
        // Keeps the default symbols, unlike formatter, so its decimal separator follows the device
        // locale.
        percentFormatter = new DecimalFormat("###.##");
		roubleSupportedTypeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/rouble2.ttf");
	}

	/**
	 * Every token, numeric or not, is followed by one space, so the result ends with a trailing
	 * space; for example "1500.5 per month" with RUR gives "1 500,5 ₽ per month " with the sign
	 * spanned. Any exception, such as one from a null rawString, yields an empty Spannable.
	 */
	public Spannable signStringForCurrency(String rawString, String currency) {
		try {
			SpannableStringBuilder result = new SpannableStringBuilder();
			String[] priceParts = rawString.split(" ");
			for (String priceValue : priceParts) {
				Double priceDouble = null;
				try {
					priceDouble = Double.parseDouble(priceValue);
				} catch (NumberFormatException e) {
				}
				if (priceDouble != null) {
					result.append(signPartForCurrency(new SpannableStringBuilder(formatter.format(priceDouble)), currency));
					result.append(" ");
				} else {
					result.append(priceValue);
					result.append(" ");
				}
			}
			return result;
		} catch (Exception e) {
			return new SpannableStringBuilder("");
		}
	}

	/**
	 * For a currency other than the three codes the numeric token becomes an empty string, though
	 * signStringForCurrency still appends its space after it.
	 */
	private Spannable signPartForCurrency(SpannableStringBuilder resultSpan, String currency) {
		if (currency.equals(ROUBLE_CODE)) {
			resultSpan = resultSpan.append(ROUBLE_POSTFIX);
			return roubleSign(resultSpan);
		} else if (currency.equals(DOLLAR_CODE)) {
			return resultSpan.append(DOLLAR_POSTFIX);
		} else if (currency.equals(EURO_CODE)) {
            return resultSpan.append(EURO_POSTFIX);
        } else {
			return new SpannableStringBuilder("");
		}
	}

	public Spannable signStringForRouble(String rawString) {
		return signStringForCurrency(rawString, ROUBLE_CODE);
	}

	/**
	 * Spans every rouble sign in the builder one character at a time and returns the same builder,
	 * changed in place.
	 */
	private Spannable roubleSign(SpannableStringBuilder resultSpan) {
		for (int i = 0; i < resultSpan.length(); i++) {
			if (resultSpan.charAt(i) == ROUBLE_SIGN) {
				resultSpan.setSpan(new RoubleTypefaceSpan(roubleSupportedTypeface), i, i + 1, 0);
			}
		}
		return resultSpan;
	}

    /**
     * Formats with up to two fraction digits and a " %" suffix, so "3.5" gives "3.5 %" under a
     * dot-separator locale; input that fails to parse gives an empty string.
     */
    public String signCountForPercent(String count) {
        try {
            Double doubleCount = Double.parseDouble(count);
            return percentFormatter.format(doubleCount) + " %";
        } catch (NumberFormatException numberFormatException) {
        }
        return "";
    }

	/**
	 * Draws the text, with a leading space added, onto a bitmap just large enough to hold it;
	 * textColor is a color resource id resolved through res.getColor.
	 */
	public static Drawable textAsDrawable(Resources res, String text, float textSize, int textColor) {

		text = " " + text;

		// Get text dimensions
		Paint textPaint = new Paint();
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setColor(res.getColor(textColor));
		textPaint.setTextAlign(Paint.Align.LEFT);
		// The baseline is the rounded negated ascent, so glyph tops start at y = 0, and the height
		// adds the descent so descenders fit; ascent -28 and descent 7 give baseline 28 and height
		// 35.
		float baseline = (int) (-textPaint.ascent() + 0.5f); // ascent() is negative
		int width = (int) (textPaint.measureText(text) + 0.5f);// round
		int height = (int) (baseline + textPaint.descent() + 0.5f);

		// Create the text bitmap
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawText(text, 0, baseline, textPaint);

		return new BitmapDrawable(res, b);
	}

	/**
	 * Uses the appcompat toolbar title text size, in pixels.
	 */
	public static Drawable textAsDrawable(Resources res, String text, int textColor) {
		return textAsDrawable(res, text, res.getDimensionPixelSize(R.dimen.abc_text_size_title_material_toolbar), textColor);
	}
}
