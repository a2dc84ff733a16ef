/*
 * Loads one collection by id from the repository and turns its items into SerialModelUI objects
 * for display, in their original order.
 */
package ru.galbevo.tablet.domain.collections

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetSerialListByCollectionUseCase @Inject constructor(
    @ApplicationContext val context: Context,
    private val serialRepository: SerialRepository
) {

    suspend operator fun invoke(collectionId: Int): List<SerialModelUI> {
        val serialModelUIList = mutableListOf<SerialModelUI>()
        val eventSelectionById = serialRepository.loadCollectionById(collectionId)

        // A result that is not a SelectionEvent, or a null selection or item list, gives an empty
        // list, not an error.
        when (eventSelectionById) {
            is SelectionEvent -> {
                // Each item is mapped on its own by mapToSerialModelUI and appended, so the output
                // has exactly one entry per item.
                eventSelectionById.selection?.items?.let { listSerialModel ->

                    listSerialModel.forEach { serialModel ->
                        serialModelUIList.add(serialModel.mapToSerialModelUI())
                    }
                }
            }
            else -> {}
        }

        return serialModelUIList

    }
}
