/*
 * Defines one Room table row per serial, keyed by serialId. Each row holds the chosen video, audio
 * and subtitle group and track indices, the subtitle language, and the last viewed episode,
 * position and time.
 */
package ru.galbevo.cinema.player.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity(tableName = "SerialParameters")
data class SerialParameters(
    @PrimaryKey var serialId: Int,
    @ColumnInfo(name="video_group_index") var videoGroupIndex:Int,
    @ColumnInfo(name="video_track_index") var videoTrackIndex:Int,
    @ColumnInfo(name="audio_group_index") var audioGroupIndex: Int,
    @ColumnInfo(name="audio_track_index") var audioTrackIndex:Int,
    @ColumnInfo(name="subtitle_group_index",defaultValue = "-1") var subtitleGroupIndex:Int = -1,
    @ColumnInfo(name="subtitle_track_index",defaultValue = "-1") var subtitleTrackIndex:Int = -1,
    @ColumnInfo(name="subtitle_track_lang") var subtitleTrackLanguage: String,
    @ColumnInfo(name = "last_viewed_episode")var lastViewedEpisode: Long,
    @ColumnInfo(name = "last_viewed_position") var lastViewedPosition: Int,
    @ColumnInfo(name = "last_viewed_time") var lastViewedTime: DateTime
)
