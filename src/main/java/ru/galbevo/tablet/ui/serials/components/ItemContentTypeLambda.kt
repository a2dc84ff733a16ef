/*
 * Finds the item at the given index, then returns the contentType function's result for that item.
 */
package ru.galbevo.tablet.ui.serials.components

internal class ItemContentTypeLambda(
        private val contentType: (Any?) -> Any?,
        private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
