/*
 * Maps a video format's pixel height to a fixed quality level, and decides whether a format is
 * playable, for the track selector.
 */
package ru.galbevo.smart.player.exo.trackselector;

import com.google.android.exoplayer2.Format;

public class HLSUtil {
    private HLSUtil() {
    }

    /**
     * Only exact heights match, so 486 joins 480 but 1088 gives NO_VALUE.
     */
    static HLSQuality getQuality(Format format) {
        switch (format.height) {
            case 480:
            case 486:
                return HLSQuality.QUALITY_480;
            case 720:
                return HLSQuality.QUALITY_720;
            case 1080:
                return HLSQuality.QUALITY_1080;
        }

        return HLSQuality.NO_VALUE;
    }

    static boolean isQualityPlayable(Format format) {
        // Example: heights 720 and 1080 pass, while 2160 fails.
        return format.height <= 1080;
    }
}
