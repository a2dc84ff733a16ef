/*
 * Three visibility states for a serial list.
 */
package ru.galbevo.tablet.ui.collections

enum class SerialListVisible {
    Invisible,
    Visible,
    Gone
}
