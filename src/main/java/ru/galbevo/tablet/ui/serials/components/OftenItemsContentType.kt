/*
 * Adapts a per-serial content type lambda to the index-based form that lazy grids call; an index
 * outside items throws.
 */
package ru.galbevo.tablet.ui.serials.components

import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class OftenItemsContentType(
    private val contentType: (SerialModelUI) -> Any?,
    private val items: List<SerialModelUI>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
