/*
 * Describes an article with its text, poster, optional Joda-Time timestamp and linked serials.
 */
package ru.galbevo.tablet.domain.serial.model

import org.joda.time.DateTime

data class ArticleModelUI(
    val id: Int,
    val title: String,
    val text: String,
    val poster: PosterModelUI,
    val occuredAt: DateTime?,
    val serials: List<SerialModelUI>,
)
