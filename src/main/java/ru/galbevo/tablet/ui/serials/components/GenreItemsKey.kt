/*
 * Adapts a per-genre key lambda to index lookup; lazy lists need each returned key to be unique.
 */
package ru.galbevo.tablet.ui.serials.components

import ru.galbevo.tablet.domain.serial.model.GenreModelUI

class GenreItemsKey(
    private val key: (GenreModelUI) -> Any,
    private val items: List<GenreModelUI>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
