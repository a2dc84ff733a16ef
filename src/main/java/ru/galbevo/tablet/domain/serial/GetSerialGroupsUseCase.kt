/*
 * Loads a page of collections from the repository and maps each into its UI model, passing offset
 * and limit straight through.
 */
package ru.galbevo.tablet.domain.serial

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.collections.CollectionModelUI
import ru.galbevo.tablet.domain.mapToCollectionModelUI

class GetSerialGroupsUseCase @Inject constructor(
    private val serialRepository: SerialRepository,
    @ApplicationContext val context: Context
){

    /**
     * The mapped list keeps the repository's order.
     */
    suspend operator fun invoke(offset: Int, limit: Int): List<CollectionModelUI> {
        return serialRepository.loadCollectionList(offset, limit).map { it.mapToCollectionModelUI() }
    }

}
