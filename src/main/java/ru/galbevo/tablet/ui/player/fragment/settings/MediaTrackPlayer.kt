/*
 * One selectable track: type 0 derives its label from value thresholds, and any other type shows
 * the given name.
 */
package ru.galbevo.tablet.ui.player.fragment.settings

class MediaTrackPlayer(
    val _name: String,
    val trackType: Int,
    val groupIndex: Int,
    val trackIndex: Int
) {
    var isCurrentTrack: Boolean = false
    var value: Int = 0
    val name: String
        get() = when (trackType) {
            // Example: value 1280 fails the below-1024 and below-1280 checks but passes
            // below-1920, giving the HD 720p label.
            0 -> if (value == 0) "Авто" else when {
                value < 1024 -> "<b>SD</b>"
                value < 1280 -> "<b>SD</b> Premium"
                value < 1920 -> "<b>HD</b> 720p"
                value >= 1024 -> "<b>FullHD</b> 1080"
                else -> "Авто"
            }
            else -> _name
        }
}
