package ru.galbevo.smart.player.exo.trackselector;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;

/**
 * Adaptive selection that holds the video quality chosen with setHLSQuality: with AUTO (or no
 * choice yet) it adapts to the bandwidth as AdaptiveTrackSelection does; with a fixed quality it
 * keeps the playable track of that quality, and adapts when the stream has none.
 */
public class ClassAdaptiveTrackSelection extends BaseTrackSelection {

    private static volatile HLSQuality hlsQuality = HLSQuality.NO_VALUE;

    public static void setHLSQuality(HLSQuality quality) {
        hlsQuality = quality;
    }

    private final ExoTrackSelection adaptive;

    ClassAdaptiveTrackSelection(ExoTrackSelection adaptive) {
        super(adaptive.getTrackGroup(), tracksOf(adaptive), adaptive.getType());
        this.adaptive = adaptive;
    }

    private static int[] tracksOf(ExoTrackSelection selection) {
        int[] tracks = new int[selection.length()];
        for (int i = 0; i < tracks.length; i++) tracks[i] = selection.getIndexInTrackGroup(i);
        return tracks;
    }

    /**
     * The index of the playable track of the chosen quality, or -1 for adaptive selection.
     */
    private int fixedIndex() {
        HLSQuality quality = hlsQuality;
        if (quality == HLSQuality.AUTO || quality == HLSQuality.NO_VALUE) return -1;
        for (int i = 0; i < length; i++) {
            if (HLSUtil.isQualityPlayable(getFormat(i)) && HLSUtil.getQuality(getFormat(i)) == quality) return i;
        }
        return -1;
    }

    @Override
    public int getSelectedIndex() {
        int fixed = fixedIndex();
        return fixed >= 0 ? fixed : adaptive.getSelectedIndex();
    }

    @Override
    public int getSelectionReason() {
        return fixedIndex() >= 0 ? C.SELECTION_REASON_MANUAL : adaptive.getSelectionReason();
    }

    @Nullable
    @Override
    public Object getSelectionData() {
        return adaptive.getSelectionData();
    }

    @Override
    public void enable() {
        adaptive.enable();
    }

    @Override
    public void disable() {
        adaptive.disable();
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
        adaptive.onPlaybackSpeed(playbackSpeed);
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                    List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        adaptive.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        return fixedIndex() >= 0 ? queue.size() : adaptive.evaluateQueueSize(playbackPositionUs, queue);
    }

    /**
     * Builds AdaptiveTrackSelection's selections and wraps the adaptive ones; the given bandwidth
     * meter, when there is one, measures instead of the player's.
     */
    public static class Factory implements ExoTrackSelection.Factory {

        private final BandwidthMeter bandwidthMeter;
        private final AdaptiveTrackSelection.Factory adaptiveFactory = new AdaptiveTrackSelection.Factory();

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter,
                                                         MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            ExoTrackSelection[] selections = adaptiveFactory.createTrackSelections(definitions,
                    this.bandwidthMeter != null ? this.bandwidthMeter : bandwidthMeter, mediaPeriodId, timeline);
            for (int i = 0; i < selections.length; i++) {
                if (selections[i] instanceof AdaptiveTrackSelection) {
                    selections[i] = new ClassAdaptiveTrackSelection(selections[i]);
                }
            }
            return selections;
        }
    }
}
