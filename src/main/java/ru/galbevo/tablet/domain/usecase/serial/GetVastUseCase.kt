/*
 * Passes a video id to the ad repository and returns its ad model, which may be null.
 */
package ru.galbevo.tablet.domain.usecase.serial

import javax.inject.Inject
import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.tablet.data.VastRepository

class GetVastUseCase @Inject constructor(private val vastRepository: VastRepository) {
    suspend fun get(videoId: Long): VastModel? {
        return vastRepository.getAds(videoId)
    }
}
