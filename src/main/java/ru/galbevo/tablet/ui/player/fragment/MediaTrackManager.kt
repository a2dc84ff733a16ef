/*
 * Lists the video, audio and text tracks that the track selector has mapped as MediaTrackPlayer
 * entries, and applies a chosen entry back as a selection override. Each list property reads the
 * selector's current mapped track info again on every access. It takes the track groups at the
 * renderer index held in TYPE_VIDEO, TYPE_AUDIO or TYPE_TEXT and turns each format into an entry
 * through extractParams; cleanVideoList then prunes the video entries. An entry keeps its type,
 * group index and track index, and selectTrack passes these straight into a SelectionOverride.
 * Nothing is cached, so every list is empty until the selector has mapped tracks.
 */
package ru.galbevo.tablet.ui.player.fragment

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import ru.galbevo.tablet.ui.player.fragment.settings.MediaTrackPlayer
import java.util.Locale

class MediaTrackManager(
    private val player: ExoPlayer,
    private val trackSelector: DefaultTrackSelector
) {
    /**
     * Serves both as the renderer index passed to getTrackGroups and setSelectionOverride and as
     * the type stored in each video entry.
     */
    var TYPE_VIDEO = 0
        private set

    // Keeps every track at least 1024 wide plus the widest one below that, sorted by width
    private fun cleanVideoList(listVideoFormat: List<MediaTrackPlayer>): List<MediaTrackPlayer> {
        val list = arrayListOf<MediaTrackPlayer>()
        // Tracks of equal width at or above 1024 are all kept, so duplicates can remain.
        list.addAll(listVideoFormat.filter { it.value >= 1024 })

        // Example: widths 640, 854, 1280 and 1920 give 854, 1280 and 1920, and 640 is dropped; an
        // empty input gives an empty list.
        val val720 = listVideoFormat
            .filter { it.value < 1024 }
            .maxByOrNull { it.value }
        if (val720 != null) {
            list.add(val720)
        }
        return list.sortedBy { it.value }
    }

    /**
     * Rebuilt on each read, so isCurrentTrack reflects the player's format at the moment of
     * access.
     */
    val videoTrackList: List<MediaTrackPlayer>
        get() {
            val mappedTrackInfo = getCurrentMappedTrackInfo() ?: return emptyList()
            val videoTracksChunks = mappedTrackInfo.getTrackGroups(TYPE_VIDEO)
            return cleanVideoList(extractParams(TYPE_VIDEO, videoTracksChunks))
        }

    val audioTrackList: List<MediaTrackPlayer>
        get() {
            val mappedTrackInfo = getCurrentMappedTrackInfo() ?: return emptyList()
            val audioChunks = mappedTrackInfo.getTrackGroups(TYPE_AUDIO)
            return extractParams(TYPE_AUDIO, audioChunks)
        }

    val subTrackList: List<MediaTrackPlayer>
        get() {
            val mappedTrackInfo = getCurrentMappedTrackInfo() ?: return emptyList()
            val subsChunks = mappedTrackInfo.getTrackGroups(TYPE_TEXT)
            return extractParams(TYPE_TEXT, subsChunks)
        }

    val TYPE_AUDIO = 1

    val TYPE_TEXT = 2

    /**
     * Does nothing when no mapped track info exists yet; otherwise the new override replaces any
     * earlier override for the same renderer and track group array.
     */
    fun selectTrack(track: MediaTrackPlayer){
        val trackType = track.trackType
        val groupIndex = track.groupIndex
        val trackIndex = track.trackIndex
        val mappedTrackInfo = getCurrentMappedTrackInfo()

        mappedTrackInfo?.let {mappingTrackInfo ->
            val trackGroups = mappingTrackInfo.getTrackGroups(trackType)
            val override = DefaultTrackSelector.SelectionOverride(groupIndex,trackIndex)
            val paramsNew = trackSelector.buildUponParameters()
                .setSelectionOverride(trackType,trackGroups,override)
            trackSelector.setParameters(paramsNew)
        }


    }
    private fun extractParams(trackType:Int, trackGroups: TrackGroupArray?): List<MediaTrackPlayer> {
        var qualityString: String
        // Only video sets category, and each call handles a single type, so audio and text entries
        // always get a value of 0.
        var category = 0
        var isCurrentTrack: Boolean
        val params: MutableList<MediaTrackPlayer> = arrayListOf()
        if (trackGroups == null) {
            return params
        }
        for (i in 0 until trackGroups.length) {
            val trackGroup = trackGroups[i]
            for (j in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(j)
                if (trackType == TYPE_VIDEO) {
                    // Example: a 1920 by 1080 format becomes "1920x1080" with a value of 1920.
                    qualityString = "" + format.width + "x" + format.height
                    category = format.width
                    isCurrentTrack = player.videoFormat?.id == format.id
                } else if (trackType == TYPE_AUDIO) {
                    var channel = ""
                    isCurrentTrack = player.audioFormat?.id == format.id
                    // Only 2 and 6 channels get a tag; any other count leaves the label ending in
                    // a space.
                    if (format.channelCount == 2) channel = "(2.0)"
                    else if (format.channelCount == 6) channel = "(5.1)"
                    // A language code becomes its name in the default locale, for example "en"
                    // becomes "English"; without a code, the format label is used, or an empty
                    // string.
                    val languageName = format.language?.let { Locale(it).displayLanguage } ?: format.label.orEmpty()
                    qualityString = languageName.replaceFirstChar {
                        it.uppercase(Locale.getDefault())
                    } + " " + channel
                } else {
                    // Text entries get an empty label and are never marked as current.
                    isCurrentTrack = false
                    qualityString = ""
                }
                val currentParam = MediaTrackPlayer(qualityString,trackType,i,j)
                currentParam.isCurrentTrack = isCurrentTrack
                currentParam.value = category
                params.add(currentParam)
            }
        }
        return params
    }

    private fun getCurrentMappedTrackInfo(): MappingTrackSelector.MappedTrackInfo? {
        return trackSelector.currentMappedTrackInfo
    }


    private val parameters: DefaultTrackSelector.Parameters
        get() = trackSelector.parameters

    /**
     * Returns false when nothing is mapped, and true when no video override has been set.
     */
    private fun isAuto(): Boolean {
        val mappedTrackInfo = getCurrentMappedTrackInfo() ?: return false
        val trackGroupArray = mappedTrackInfo.getTrackGroups(TYPE_VIDEO)
        return parameters.getSelectionOverride(TYPE_VIDEO, trackGroupArray) == null
    }






}
