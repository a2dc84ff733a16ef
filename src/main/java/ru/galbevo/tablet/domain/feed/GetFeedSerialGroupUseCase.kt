/*
 * Fetches one range of feed selections from FeedRepository and maps each one to a
 * SerialGroupModelUI in the same order.
 */
package ru.galbevo.tablet.domain.feed

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import ru.galbevo.tablet.data.FeedRepository
import ru.galbevo.tablet.domain.mapToSerialGroupModelUI
import ru.galbevo.tablet.domain.serial.model.SerialGroupModelUI

class GetFeedSerialGroupUseCase @Inject constructor(
    private val feedRepository: FeedRepository,
    @ApplicationContext val context: Context
) {

    /**
     * Offset and limit are passed to the repository unchanged, so clamping happens in the caller,
     * such as the paging source's prepend handling.
     */
    suspend operator fun invoke(offset: Int, limit: Int): List<SerialGroupModelUI> {
        return feedRepository.getFeedSelections(offset, limit).map {
            it.mapToSerialGroupModelUI()
        }
    }
}
