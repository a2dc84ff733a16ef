/*
 * Declares how an ad layer pauses or resumes content and reads player timing.
 */
package ru.galbevo.tablet.ui.player.fragment.vast

interface VastCallback {
    fun resumeContent()
    fun pauseContent()

    interface VastPlayerCallback {
        val durationPlayer: Long
        val currentPositionPlayer: Long
    }
}
