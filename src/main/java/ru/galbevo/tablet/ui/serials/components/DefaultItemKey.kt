package ru.galbevo.tablet.ui.serials.components

/**
 * Key function for any item: always returns null, whatever the item.
 */
object DefaultItemKey : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
