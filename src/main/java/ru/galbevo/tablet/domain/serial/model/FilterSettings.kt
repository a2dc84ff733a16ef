/*
 * Groups lists of countries and genres with a nullable has-subtitles flag.
 */
package ru.galbevo.tablet.domain.serial.model

data class FilterSettings(
    val countries: List<CountryModelUI>,
    val genres: List<GenreModelUI>,
    val hasSubtitles: Boolean?
)
