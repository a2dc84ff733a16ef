/*
 * Turns ExoPlayer Format objects into labels for a track-selection UI. For video, the format's
 * size is matched against a fixed table of standard width/height pairs by getIdByWidthAndHeight,
 * and the resulting "WxH" key picks a quality label that carries optional <b> tags. For audio and
 * subtitles, the label is the language's display name, plus a rounded bitrate or a channel layout.
 * getTrackName picks the path by track type.
 */
package ru.galbevo.smart.player.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ru.galbevo.smart.R;

public class Utils {

    /**
     * Width to height of each standard frame. Heights rise with widths, so a format can match at
     * most one entry, and the order in which the HashMap is walked does not change the result.
     */
    private static HashMap<Integer, Integer> allowedResolutions = new HashMap<Integer, Integer>() {{
        put(800, 450);
        put(960, 540);
        put(1024, 576);
        put(1216, 684);
        put(1280, 720);
        put(1920, 1080);
        put(2560, 1440);
        put(3840, 2160);
    }};


    /**
     * In auto mode the result always carries <b> tags, whatever keepTags says, for example
     * "<b>Auto</b> - FullHD 1080". An empty inner label turns into "<b>Auto</b> - ...".
     */
    public static String getVideoSizeName(Context context, boolean isAutoMode, Format format, boolean keepTags) {
        String autoText = context.getString(R.string.auto);
        String sizeText = "";

        if (isAutoMode) {
            sizeText = getVideoSizeName(context, format, false);

            // Removes the auto word from the inner label so it is not shown twice after the bold
            // prefix is added.
            if (sizeText.contains(autoText)) {
                sizeText = sizeText.replace(autoText, "");
            }

            sizeText = sizeText.isEmpty() ? "<b>" + autoText + "</b> - ..." : "<b>" + autoText + "</b> - " + sizeText;
        } else {
            sizeText = getVideoSizeName(context, format, keepTags);
        }

        return sizeText;
    }

    public static String getVideoSizeName(Context context, Format format, boolean keepTags) {
        String builder = "auto";

        if (format == null) {
            String autoText = context.getString(R.string.auto);

            return keepTags ? autoText : autoText.replace("<b>", "").replace("</b>", "");
        }

        for (Map.Entry<Integer, Integer> entry : allowedResolutions.entrySet()) {
            // If no entry matches, builder ends as null, and the switch below treats that as
            // "auto", which falls to the default label.
            builder = getIdByWidthAndHeight(format, entry.getKey(), entry.getValue());

            if (!TextUtils.isEmpty(builder)) break;
        }

        String size;

        switch (builder != null ? builder : "auto") {
            case "800x450":
            case "960x540":
                size = "<b>SD</b>";
                break;
            case "1280x720":
                size = "<b>HD</b> 720p";
                break;
            case "1920x1080":
                size = "<b>FullHD</b> 1080";
                break;
            case "2560x1440":
                size = "<b>QuadHD</b> 2K";
                break;
            case "3840x2160":
                size = "<b>UltraHD</b> 4K";
                break;
            // 1024x576 and 1216x684 sit between SD and HD, so they get their own "SD Premium"
            // label.
            case "1216x684":
            case "1024x576":
                size = "<b>SD</b> Premium";
                break;
            default:
                size = context.getString(R.string.auto);
        }

        return keepTags ? size : size.replace("<b>", "").replace("</b>", "");
    }

    public static String getTrackName(Context context, Format format, int type) {
        // 0 - video, 1 - audio, 2 - text
        switch (type) {
            case 0:
                return getVideoSizeName(context, format, false);
            case 1:
                int bitrate = getRoundBitrate(format);

                return bitrate == 0 ? getLanguageName(format) + " (" + getChannelFormat(format) + ")" : getLanguageName(format) + " (" + bitrate + "kbps)";
            case 2:
                return getLanguageName(format);
        }

        return "";
    }

    /**
     * Returns "auto" only when the format or its width is missing. A known size that matches no
     * table entry returns null instead.
     */
    public static String getVideoId(Format format) {
        String qualityName;

        if (format == null || format.width == Format.NO_VALUE) {
            qualityName = "auto";
        } else {
            qualityName = null;

            for (Map.Entry<Integer, Integer> entry : allowedResolutions.entrySet()) {
                qualityName = getIdByWidthAndHeight(format, entry.getKey(), entry.getValue());

                if (!TextUtils.isEmpty(qualityName)) break;
            }
        }

        return qualityName;
    }

    /**
     * Matches when the width is exact and the height fits, or the height is exact and the width
     * fits. For example, 1920x800 gives "1920x1080" by width, and 640x720 gives "1280x720" by
     * height.
     */
    public static String getIdByWidthAndHeight(Format format, int width, int height) {
        if (width == format.width && format.height <= height) {
            return width + "x" + height;
        } else if (height == format.height && format.width <= width) {
            return width + "x" + height;
        }

        return null;
    }

    public static String getLanguageName(Format format) {
        String language = format.language;

        if (language != null) {
            // The display name is in the device's default locale, with its first letter forced to
            // upper case.
            Locale locale = new Locale(language);
            String localeName = locale.getDisplayLanguage();

            localeName = localeName.substring(0, 1).toUpperCase() + localeName.substring(1);

            return localeName;
        } else {
            return "";
        }
    }

    private static int getRoundBitrate(Format format) {
        // Converts bits per second to rounded kbps, so 127500 becomes 128. An unset bitrate of -1
        // rounds to 0, and getTrackName then shows the channel layout instead.
        return (int) Math.round(((double) format.bitrate) / 1000d);
    }

    public static String getChannelFormat(Format format) {
        // Only stereo and six-channel audio get a name. Any other count gives "", which shows as
        // "()" in the audio label.
        switch (format.channelCount) {
            case 2:
                return "2.0";
            case 6:
                return "5.1";
            default:
                return "";
        }
    }
}
