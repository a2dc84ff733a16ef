/*
 * Static helpers that turn an opacity and a hex string into an ARGB int, convert between dp, px
 * and sp using display metrics, look up a MIME type from a URL's extension, and wrap a bitmap in
 * an oval drawable. The dp/px converters take their context from ApplicationWrapper, so it must be
 * available when they run; pixelsToSp uses the context its caller passes.
 */
package ru.galbevo.cinema.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.MimeTypeMap;

import ru.galbevo.cinema.ApplicationWrapper;

public class ImageUtils {

    /**
     * Builds "#AARRGGBB" from a 0..1 opacity and an RRGGBB string with or without "#"; an empty
     * color means white. Example: 0.5 and "#ff0000" give alpha round(127.5) = 128 = "80", so
     * "#80ff0000".
     */
    public static int color(float opacity, String color) {
        color = (color.isEmpty() ? "ffffff" : color);
        if (color.contains("#")) {
            color = color.replace("#", "");
        }
        String alpha = "" + Integer.toHexString(Math.round(opacity * 255)).toUpperCase();
        // Pads a one-digit alpha: opacity 0.02 gives round(5.1) = 5, hex "5", padded to "05".
        if(alpha.length() == 1) {
            alpha = "0".concat(alpha);
        }
        Log.d("TAG_COLOR", alpha + color);
        return Color.parseColor("#" + alpha + color);
    }

    public static int convertDpToPixel(int dp) {
        Resources resources = ApplicationWrapper.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the cast rounds to nearest for non-negative input: 10dp at density
        // 2.75 is 27.5 + 0.5, cast to 28.
        return (int) ((dp * metrics.density) + 0.5f);
    }

    public static int convertPixelToDp(int px) {
        Resources resources = ApplicationWrapper.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline where 1dp equals 1px; the result is truncated, e.g. 300px at 480
        // dpi gives 100dp.
        return (int) (px * 160f / metrics.densityDpi);
    }

    public static String getMimeType(String url) {
        // MimeTypeMap returns null when no type is known for the extension.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static Drawable makeCircleAvatar(Bitmap bitmap) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        // A null bitmap gives a plain oval with no shader and no intrinsic size set.
        if (bitmap != null) {
            BitmapShader shader;
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(shader);
            int avatarSize;
            // Takes the shorter side so the intrinsic size is square, e.g. a 200×100 bitmap gives
            // 100×100.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                avatarSize = bitmap.getHeight();
            } else {
                avatarSize = bitmap.getWidth();
            }
            shapeDrawable.setIntrinsicWidth(avatarSize);
            shapeDrawable.setIntrinsicHeight(avatarSize);
        }
        return shapeDrawable;
    }

    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, so 30px at scaledDensity 3 gives 10sp.
        return px/scaledDensity;
    }
}
