/*
 * Immutable holder for one serial as shown in the UI, mixing UI models with raw API types for
 * studios, countries, awards and world premiere date.
 */
package ru.galbevo.tablet.domain.serial.model

import ru.galbevo.api.models.serial.ApiDate
import ru.galbevo.api.models.serial.Award
import ru.galbevo.api.models.serial.Country
import ru.galbevo.api.models.serial.Studio

/**
 * premiereDateSj alone is a var; it takes part in the generated equals and hashCode, so
 * reassigning it changes equality for instances held in hashed collections.
 */
data class SerialModelUI(
    val id: Int,
    val title: String,
    val originalTitle: String,
    val description: String,
    val tPoster: PosterModelUI?,
    val poster: PosterModelUI,
    val ratingImdb: Double,
    val ratingKinopoisk: Double,
    val ageRating: String,
    val titleImageGuid: String,
    val trailer: TrailerModelUI,
    val genres: List<GenreModelUI>,
    val seasons: List<SeasonModelUI>,
    val favorite: Boolean,
    val seasonsCount: Int,
    val serialRelations: List<SerialRelationModelUI>,
    val premiereDateWorld: ApiDate?,
    val audio: List<AudioModelUI>,
    val studios: List<Studio>,
    val countries: List<Country>,
    val awards: List<Award>,
    val slogan: String,
    var premiereDateSj: ApiDateModelUI?,
    val titleImageUrl: String?
)
