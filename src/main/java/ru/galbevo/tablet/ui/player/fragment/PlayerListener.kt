/*
 * Callbacks that the player logic raises for playback end, play state, closing and settings.
 */
package ru.galbevo.tablet.ui.player.fragment

interface PlayerListener {

    fun onEndedVideo()
    fun onChangePlayWhenReady(playWhenReady: Boolean)
    fun onChangePosition()
    fun onClosePlayer()
    fun onSettingsPressed()
}
