/*
 * Builds the genre list with the allGenre entry first, followed by every genre loaded from the
 * repository and mapped to UI models in repository order.
 */
package ru.galbevo.tablet.domain.usecase.serial

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToGenreModelUI
import ru.galbevo.tablet.domain.serial.model.GenreModelUI

class GetGenresListUseCase @Inject constructor(
    private val serialRepository: SerialRepository
){


    suspend operator fun invoke():List<GenreModelUI>{
        val list = mutableListOf<GenreModelUI>()
        // Added before the loaded entries so it stays at index zero.
        list.add(GenreModelUI.allGenre)
        val genres = serialRepository.loadGenreList().map { it.mapToGenreModelUI() }
        list.addAll(genres)
        return list
    }
}
