package ru.galbevo.tablet.ui.serials.components

// Default content type: no content type for any item.
object GenreItemsNoKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so every call yields null, even for null.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
