/*
 * Adapts a per-serial key lambda to index lookup; lazy grids need each returned key to be unique.
 */
package ru.galbevo.tablet.ui.serials.components

import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class OftenItemsKey(
    private val key: (SerialModelUI) -> Any,
    private val items: List<SerialModelUI>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
