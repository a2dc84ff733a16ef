/*
 * Two playback states, playing or stopped, for the player screen.
 */
package ru.galbevo.tablet.ui.player

sealed class PlayerState {
    object Play : PlayerState()
    object Stop : PlayerState()
}
