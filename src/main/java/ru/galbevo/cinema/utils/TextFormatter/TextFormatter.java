/*
 * Turns numbers into display text with a currency or percent suffix, and turns text into a bitmap
 * drawable. signStringForCurrency reformats each numeric word of a string and passes it to
 * signPartForCurrency for the suffix. The rouble suffix then goes through roubleSign, which puts a
 * span with the rouble font on each rouble sign. The font is loaded from the app assets in the
 * constructor, so the instance methods need an instance built from a Context.
 */
package ru.galbevo.cinema.utils.TextFormatter;

import ru.galbevo.smart.utils.TextFormatter.RoubleTypefaceSpan;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import ru.galbevo.cinema.R;

public class TextFormatter {

    public static final String ROUBLE_POSTFIX = " \u20bd";
    public static final String DOLLAR_POSTFIX = " $";
    public static final String EURO_POSTFIX = " \u20ac";
    public static final String SIMPLE_ROUBLE_POSTFIX = " \u0420";

    public static final String ROUBLE_CODE = "RUR";
    public static final String DOLLAR_CODE = "USD";
    public static final String EURO_CODE = "EUR";

    public static final char ROUBLE_SIGN = '\u20BD';

    private DecimalFormat formatter;
    private DecimalFormat percentFormatter;
    private final Typeface roubleSupportedTypeface;

    public TextFormatter(Context context) {
        // Allows up to two fraction digits, dropped when zero, and groups by threes. With the
        // symbols set below, 1234567.5 becomes "1 234 567,5" and 1500.0 becomes "1 500".
        formatter = new DecimalFormat("###,###,###.##");
        percentFormatter = new DecimalFormat("###.##");
        // Only formatter gets these symbols. percentFormatter keeps the default locale's symbols,
        // and its pattern has no grouping.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        formatter.setDecimalFormatSymbols(symbols);

        formatter.setGroupingUsed(true);

        roubleSupportedTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/rouble2.ttf");
    }

    /**
     * Spans each rouble sign on its own, one character wide. It changes and returns the same
     * builder, which is why callers can cast the result back to SpannableStringBuilder.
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
     * Appends the postfix for the currency code to the given builder and returns that builder. For
     * any other code it returns a new empty builder, so the caller's number is dropped. A null
     * code throws from equals.
     */
    private Spannable signPartForCurrency(SpannableStringBuilder resultSpan, String currency) {
        if (currency.equals(ROUBLE_CODE)) {
            resultSpan.append(ROUBLE_POSTFIX);
            return roubleSign(resultSpan);
        }
        if (currency.equals(DOLLAR_CODE)) {
            return resultSpan.append(DOLLAR_POSTFIX);
        }
        if (currency.equals(EURO_CODE)) {
            return resultSpan.append(EURO_POSTFIX);
        }
        return new SpannableStringBuilder("");
    }

    /**
     * A leading space is added to the text, then the bitmap is sized to fit it: the baseline is
     * the rounded ascent, and the height adds the descent. With an ascent of -20.3 and a descent
     * of 5.2, the baseline is 20 and the height 25. The color argument is a color resource id,
     * resolved through resources.
     */
    public static Drawable textAsDrawable(Resources resources, String text, float size, int color) {
        text = " " + text;
        Paint paint = new Paint();
        paint.setTextSize(size);
        paint.setAntiAlias(true);
        paint.setColor(resources.getColor(color));
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = (int) (-paint.ascent() + 0.5f);
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);

        return new BitmapDrawable(resources, image);
    }

    public static Drawable textAsDrawable(Resources resources, String text, int color) {
    int size = resources.getDimensionPixelSize(R.dimen.abc_text_size_title_material_toolbar);
    return textAsDrawable(resources, text, size, color);
}

    /**
     * Returns the number with up to two fraction digits in the default locale, followed by " %".
     * If the text is not a number, the result is an empty string.
     */
    public String signCountForPercent(String count) {
        String result = "";
        try {
            Double parsed = Double.parseDouble(count);
            result = percentFormatter.format(parsed);
            result += " %";
        } catch (NumberFormatException nfe) {
        }
        return result;
    }

    /**
     * Splits on single spaces and writes each word back followed by a space, so the result ends
     * with a space and runs of spaces survive as empty words. Words that parse as a double,
     * including forms such as "1e3", are reformatted and suffixed: "Price 1500" with RUR gives
     * "Price 1 500 ₽ " with the sign spanned. Any exception gives an empty result.
     */
    public Spannable signStringForCurrency(String source, String currency) {
        try {
            SpannableStringBuilder resultSpan = new SpannableStringBuilder();

            String words[] = source.split(" ");

            for (int i = 0; i < words.length; i++) {
                String word = words[i];
                Double parsed = null;
                try {
                    parsed = Double.parseDouble(word);
                } catch (NumberFormatException e) {
                } // not a double, do nothing

                if (parsed != null) {
                    SpannableStringBuilder itemPart = new SpannableStringBuilder(formatter.format(parsed));
                    itemPart = (SpannableStringBuilder) signPartForCurrency(itemPart, currency);
                    resultSpan.append(itemPart);
                    resultSpan.append(" ");
                } else {
                    resultSpan.append(word);
                    resultSpan.append(" ");
                }
            }
            return resultSpan;
        } catch (Exception e) {
            return new SpannableStringBuilder("");
        }
    }

    public Spannable signStringForRouble(String source) {
        return signStringForCurrency(source, ROUBLE_CODE);
    }

    /**
     * The text with each plain-letter rouble (" Р") turned into the rouble sign, drawn in the
     * rouble font.
     */
    public Spannable replaceRouble(String source) {
        return roubleSign(new SpannableStringBuilder(source.replace(SIMPLE_ROUBLE_POSTFIX, ROUBLE_POSTFIX)));
    }
}
