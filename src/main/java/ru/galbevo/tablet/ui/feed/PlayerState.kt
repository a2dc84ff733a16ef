/*
 * Lists three player states as singleton objects: invisible, play, stop.
 */
package ru.galbevo.tablet.ui.feed

sealed class PlayerState {
    object Invisible : PlayerState()
    object Play : PlayerState()
    object Stop : PlayerState()
}
