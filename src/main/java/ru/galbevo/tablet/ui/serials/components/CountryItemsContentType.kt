/*
 * Adapts a per-country content type lambda to the index-based form that lazy lists call, looking
 * each item up in the list.
 */
package ru.galbevo.tablet.ui.serials.components

import ru.galbevo.tablet.domain.serial.model.CountryModelUI

class CountryItemsContentType(
    private val contentType: (CountryModelUI) -> Any?,
    private val items: List<CountryModelUI>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
