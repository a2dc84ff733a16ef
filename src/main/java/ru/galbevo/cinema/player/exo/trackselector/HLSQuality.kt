/*
 * Enumerates selectable HLS quality levels, plus an automatic choice and a no-value marker.
 */
package ru.galbevo.cinema.player.exo.trackselector

enum class HLSQuality {
    AUTO,
    QUALITY_1080,
    QUALITY_720,
    QUALITY_480,
    NO_VALUE
}
