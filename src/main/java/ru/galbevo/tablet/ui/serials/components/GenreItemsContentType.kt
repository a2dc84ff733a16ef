/*
 * Adapts a per-genre content type lambda to the index-based form that lazy lists call; an index
 * outside items throws.
 */
package ru.galbevo.tablet.ui.serials.components

import ru.galbevo.tablet.domain.serial.model.GenreModelUI

class GenreItemsContentType(
    private val contentType: (GenreModelUI) -> Any?,
    private val items: List<GenreModelUI>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
