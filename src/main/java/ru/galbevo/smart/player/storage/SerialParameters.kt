/*
 * Holds one saved row per serial, keyed by serial_id: the chosen group and track indices for
 * video, audio and subtitles, the subtitle language, and the last viewed episode, position and
 * time.
 */
package ru.galbevo.smart.player.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * Subtitle indices default to -1 when not given. lastViewedTime is written as epoch milliseconds
 * through the converter registered on the database.
 */
@Entity
data class SerialParameters(
    @PrimaryKey @ColumnInfo(name = "serial_id") var serialId: Int,
    @ColumnInfo(name = "video_group_index") var videoGroupIndex: Int,
    @ColumnInfo(name = "video_track_index") var videoTrackIndex: Int,
    @ColumnInfo(name = "audio_group_index") var audioGroupIndex: Int,
    @ColumnInfo(name = "audio_track_index") var audioTrackIndex: Int,
    @ColumnInfo(name = "subtitle_group_index") var subtitleGroupIndex: Int = -1,
    @ColumnInfo(name = "subtitle_track_index") var subtitleTrackIndex: Int = -1,
    @ColumnInfo(name = "subtitle_track_language") var subtitleTrackLanguage: String,
    @ColumnInfo(name = "last_viewed_episode") var lastViewedEpisode: Long,
    @ColumnInfo(name = "last_viewed_position") var lastViewedPosition: Int,
    @ColumnInfo(name = "last_viewed_time") var lastViewedTime: DateTime
)
