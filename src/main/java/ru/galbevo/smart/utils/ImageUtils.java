/*
 * Stateless image and unit helpers: a circular drawable from a bitmap, px/dp/sp conversions based
 * on the display metrics, an ARGB colour built from an opacity and a hex RGB string, and a MIME
 * type lookup from a URL's extension.
 */
package ru.galbevo.smart.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.webkit.MimeTypeMap;

import ru.galbevo.smart.AppWrapper;

public class ImageUtils {

    /**
     * The bitmap is drawn through a shader on an oval shape. The intrinsic size is the shorter
     * side, so a 200x120 bitmap yields a 120x120 drawable; a null bitmap returns the bare oval
     * with no size set.
     */
    public static Drawable makeCircleAvatar(Bitmap bmp) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());

        if (bmp != null) {
            float radius;

            circle.getPaint().setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            if (bmp.getWidth() > bmp.getHeight())
                radius = bmp.getHeight();
            else
                radius = bmp.getWidth();

            circle.setIntrinsicWidth((int) radius);
            circle.setIntrinsicHeight((int) radius);
        }

        return circle;
    }

    /**
     * Scales by 160 over the screen dpi and truncates; at 480 dpi, 300 px becomes 100.
     */
    public static int convertPixelToDp(int px) {
        return (int) (px * 160.0F / (AppWrapper.INSTANCE.getContext().getResources().getDisplayMetrics().densityDpi));
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which
     * becomes 28.
     */
    public static int convertDpToPixel(int dp) {
        return (int) (dp * AppWrapper.INSTANCE.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    /**
     * alphaDeb must not be null, since isEmpty is called on it; an empty string means white.
     * Opacity 0.5 rounds to 128, giving the prefix "80", so "#000000" becomes "#80000000".
     */
    public static int color(float alphaFloat, String alphaDeb) {

        String rgb;
        if (alphaDeb.isEmpty()) {
            rgb = "ffffff";
        } else {
            rgb = alphaDeb;
        }

        if (rgb.contains("#")) {
            rgb = rgb.replace("#", "");
        }

        int alpha = Math.round(alphaFloat * 255);
        String hexColor = Integer.toHexString(alpha).toUpperCase();

        // Single-digit results are padded, e.g. 0.03 rounds to 8, which becomes "08", keeping an
        // eight-digit ARGB string.
        if (hexColor.length() == 1) {
            hexColor = "0" + hexColor;
        }
        Log.d("TAG_COLOR", hexColor + rgb);
        return Color.parseColor("#" + hexColor + rgb);
    }

    /**
     * Returns null when MimeTypeMap knows no type for the URL's extension.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
