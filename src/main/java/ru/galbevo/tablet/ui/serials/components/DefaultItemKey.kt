/*
 * Returns null for every item it is given, whatever the item is.
 */
package ru.galbevo.tablet.ui.serials.components

object DefaultItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
