/*
 * Sealed set of four singleton filter states, allowing exhaustive `when` checks.
 */
package ru.galbevo.tablet.ui.serials.components

sealed class FilterState {
    object Country : FilterState()
    object Genre : FilterState()
    object SubTitres : FilterState()
    object Empty : FilterState()
}
