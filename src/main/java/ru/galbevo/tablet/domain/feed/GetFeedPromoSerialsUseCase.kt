/*
 * Reads the promo event from FeedRepository and exposes it either as a single serial picked by
 * position or as one whole group for the first feed page. Each method calls getPromoEvent on its
 * own, and this class keeps no result between calls.
 */
package ru.galbevo.tablet.domain.feed

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import ru.galbevo.tablet.R
import ru.galbevo.tablet.data.FeedRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.domain.serial.model.SerialGroupModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetFeedPromoSerialsUseCase @Inject constructor(
    private val feedRepository: FeedRepository,
    @ApplicationContext val context: Context
) {

    suspend operator fun invoke(index: Int): SerialModelUI? {
        val serials = feedRepository.getPromoEvent()?.serials
        // An out-of-range index falls back to the first serial. For example, with three serials,
        // index 5 returns serial 0. The result is null only when there is no event or its serial
        // list is empty.
        return serials?.getOrNull(index)?.mapToSerialModelUI() ?: serials?.firstOrNull()?.mapToSerialModelUI()
    }

    /**
     * Wraps the promo event as one group titled from a string resource, with an empty subtitle and
     * poster. Null when there is no event.
     */
    suspend fun getAsSerialGroup(): SerialGroupModelUI? {
        val promoAsGroup = feedRepository.getPromoEvent()
        return promoAsGroup?.let {
            // The group id is taken from the promo event's id, and the items keep the event's
            // serial order.
            SerialGroupModelUI(
                id = it.id,
                title = context.resources.getString(R.string.feed_galbevo_recomends),
                subtitle = "",
                poster = PosterModelUI(
                    url = "",
                    ""
                ),
                items = it.serials.map { it.mapToSerialModelUI() }
            )
        }
    }
}
