/*
 * Pairs a video's irdetoContentId with the repository's current session to build the
 * SessionModelUI needed for playback.
 */
package ru.galbevo.tablet.domain.usecase.serial

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.model.SessionModelUI
import ru.galbevo.tablet.domain.serial.model.VideoModelUI

class GetDashContentUseCase @Inject constructor(
    private val serialRepository: SerialRepository
){
    suspend fun get(video: VideoModelUI): SessionModelUI{
        val contentId = video.irdetoContentId
        val session = serialRepository.getSession()
        // When the repository returns no session, sessionId and ticket both become empty strings
        // instead of the call failing.
        return SessionModelUI(
            contentId = contentId,
            sessionId = session?.sessionId ?: "",
            ticket = session?.ticket ?: ""
        )
    }
}
