/*
 * Display data for one collection; only occuredAt may be null.
 */
package ru.galbevo.tablet.domain.collections

import org.joda.time.DateTime

import ru.galbevo.tablet.domain.serial.model.PosterModelUI

data class CollectionModelUI(
    val id: Int,
    val occuredAt: DateTime?,
    val title: String,
    val description: String,
    val poster: PosterModelUI
)
