/*
 * Fetches one page of serials matching a filter. Sentinel "all" entries for countries and genres
 * are turned into empty lists, the adjusted filter copy is sent to the repository with the paging
 * values, and each result is mapped to its UI model.
 */
package ru.galbevo.tablet.domain.serial

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.CountryModelUI
import ru.galbevo.tablet.domain.serial.model.FilterSettings
import ru.galbevo.tablet.domain.serial.model.GenreModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetSerialListByFilterUseCase @Inject constructor(
    private val serialRepository: SerialRepository,
    @ApplicationContext val context: Context
) {
    suspend operator fun invoke(offset: Int, limit: Int, filter: FilterSettings): List<SerialModelUI> {

        // "All countries" as the first entry means no country filter
        val countries = if (filter.countries.firstOrNull()?.code == CountryModelUI.allCountries.code) {
            emptyList()
        } else {
            filter.countries
        }

        // "All genres" as the first entry means no genre filter
        val genres = if (filter.genres.firstOrNull()?.id == GenreModelUI.allGenre.id) {
            emptyList()
        } else {
            filter.genres
        }

        // The caller's filter is not modified; copy builds a new one with only countries and
        // genres replaced, and offset and limit go through as given.
        return serialRepository.getSerialListByFilter(
            offset,
            limit,
            filter.copy(countries = countries, genres = genres)
        ).map {
            it.mapToSerialModelUI()
        }
    }
}
