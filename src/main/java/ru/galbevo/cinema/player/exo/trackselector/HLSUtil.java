package ru.galbevo.cinema.player.exo.trackselector;

import com.google.android.exoplayer2.Format;

/**
 * Helpers that map an HLS variant {@link Format} to an {@link HLSQuality}.
 */

public class HLSUtil {

    private HLSUtil(){}

    // Only formats up to 1080p are treated as playable.
    static boolean isQualityPlayable(Format format) {
        return format.height <= 1080;
    }

    /**
     * Heights 480 and 486 both map to QUALITY_480. Any other height, such as 360 or 2160, gives
     * NO_VALUE.
     */
    static HLSQuality getQuality(Format format) {
        switch (format.height) {
            case 720:
                return HLSQuality.QUALITY_720;
            case 1080:
                return HLSQuality.QUALITY_1080;
            case 480:
                return HLSQuality.QUALITY_480;
            case 486:
                return HLSQuality.QUALITY_480;
            default:
                return HLSQuality.NO_VALUE;
        }
    }
}
