/*
 * Internal two-value state, Collapsed or Expanded, for this package.
 */
package ru.galbevo.tablet.ui.collections

internal enum class BigImgState {
    Collapsed,
    Expanded
}
