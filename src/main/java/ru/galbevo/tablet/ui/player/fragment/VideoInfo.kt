/*
 * Holds a series with its season and episode numbers, plus trailer and resume flags.
 */
package ru.galbevo.tablet.ui.player.fragment

import ru.galbevo.tablet.domain.serial.model.SerialModelUI

data class VideoInfo(
    val serial: SerialModelUI,
    val season: Int,
    val episode: Int,
    val isTrailer: Boolean,
    val resumeWatching: Boolean
)
