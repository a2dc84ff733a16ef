/*
 * A titled feed row that groups SerialItems and passes its id to FeedItem.
 */
package ru.galbevo.tablet.ui.feed

data class SelectionItem(
    override val id: Int,
    val title: String,
    val items: List<SerialItem>
) : FeedItem(id = id)
