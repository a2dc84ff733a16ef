package ru.galbevo.cinema.player.exo.trackselector;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.collect.ImmutableList;

/**
 * Adaptive selection held to one HLS quality (setHLSQuality), or free between the playable ones
 * (up to 1080p) with AUTO. When no track has the chosen quality, the selection falls back to the
 * lowest bitrate, as AdaptiveTrackSelection does when no track may be chosen.
 */
public class ClassAdaptiveTrackSelection extends AdaptiveTrackSelection {

    private static HLSQuality hlsQuality = HLSQuality.AUTO;

    /**
     * The quality for the selections created from now on, for every player.
     */
    public static void setHLSQuality(HLSQuality quality) {
        hlsQuality = quality;
    }

    public ClassAdaptiveTrackSelection(TrackGroup group, int[] tracks, BandwidthMeter bandwidthMeter) {
        super(group, tracks, bandwidthMeter);
    }

    @Override
    protected boolean canSelectFormat(Format format, int trackBitrate, long effectiveBitrate) {
        if (!HLSUtil.isQualityPlayable(format)) return false;
        if (hlsQuality == HLSQuality.AUTO || hlsQuality == HLSQuality.NO_VALUE) {
            return super.canSelectFormat(format, trackBitrate, effectiveBitrate);
        }
        return HLSUtil.getQuality(format) == hlsQuality;
    }

    /**
     * Creates the selections with the bandwidth meter it was built with.
     */
    public static class Factory extends AdaptiveTrackSelection.Factory {

        private final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }

        @Override
        protected AdaptiveTrackSelection createAdaptiveTrackSelection(
                TrackGroup group, int[] tracks, int type, BandwidthMeter playerBandwidthMeter,
                ImmutableList<AdaptationCheckpoint> adaptationCheckpoints) {
            return new ClassAdaptiveTrackSelection(group, tracks,
                    bandwidthMeter != null ? bandwidthMeter : playerBandwidthMeter);
        }
    }
}
