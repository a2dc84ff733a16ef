/*
 * Video entry whose irdetoContentId feeds the playback session's contentId.
 */
package ru.galbevo.tablet.domain.serial.model

data class VideoModelUI(
    val id:Int,
    var irdetoContentId:String,
    var url:String
)
