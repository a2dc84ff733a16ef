/*
 * Two states, shown or hidden, for the player's controls.
 */
package ru.galbevo.tablet.ui.player

sealed class ControlState {
    object Show : ControlState()
    object Hide : ControlState()
}
