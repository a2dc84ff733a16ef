/*
 * Closed set of overlay states shown above the player; only VastScreen carries data, a VastModel
 * that may be null.
 */
package ru.galbevo.tablet.ui.player.fragment

import ru.galbevo.api.models.vast.VastModel

sealed class SubScreenState {
    object AgeScreen : SubScreenState()
    object BackAway : SubScreenState()
    object Empty : SubScreenState()
    data class VastScreen(val vastModel: VastModel?) : SubScreenState()
    object SettingsScreen : SubScreenState()
}
