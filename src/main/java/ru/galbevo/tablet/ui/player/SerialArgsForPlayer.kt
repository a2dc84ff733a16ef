/*
 * Bundles the serial, season, episode and two playback flags passed to the player.
 */
package ru.galbevo.tablet.ui.player

data class SerialArgsForPlayer(
    val serialId: Int,
    val season: Int,
    val episode: Int,
    val isTrailer: Boolean = false,
    val continueWatch: Boolean = false
)
