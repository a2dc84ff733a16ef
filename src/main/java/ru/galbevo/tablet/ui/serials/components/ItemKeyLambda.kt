/*
 * Finds the item at the given index and returns the key function's result for that item.
 */
package ru.galbevo.tablet.ui.serials.components

internal class ItemKeyLambda(
        private val key: (Any?) -> Any,
        private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(item)
    }
}
