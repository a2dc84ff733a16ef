/*
 * Adapts a per-country key lambda to index lookup; lazy lists need each returned key to be unique.
 */
package ru.galbevo.tablet.ui.serials.components

import ru.galbevo.tablet.domain.serial.model.CountryModelUI

class CountryItemsKey(
    private val key: (CountryModelUI) -> Any,
    private val items: List<CountryModelUI>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
