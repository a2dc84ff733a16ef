/*
 * Holds the texts, ratings, posters and promo video that one promo card in the feed shows, and
 * joins the feed as a FeedItem.
 */
package ru.galbevo.tablet.ui.feed

import ru.galbevo.tablet.domain.serial.model.PosterModelUI

/**
 * tPoster may be null, while poster must always be given.
 */
data class PromoItem(
    override val id: Int,
    val serialId: Int,
    val title: String,
    val originalTitle: String,
    val description: String,
    val slogan: String,
    val tPoster: PosterModelUI?,
    val poster: PosterModelUI,
    val titleImageUrl: String?,
    val promoVideoItem: PromoVideoItem,
    val genres: String,
    val ratingImdb: String,
    val ratingKinopoisk: String,
    val ageRating: String,
) : FeedItem(id)
