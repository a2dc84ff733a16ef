/*
 * Function object mapping each FeedItem to its id property.
 */
package ru.galbevo.tablet.ui.feed.ui

import ru.galbevo.tablet.ui.feed.FeedItem

internal object FeedItemIdSelector : Function1<FeedItem, Any?> {
  public override fun invoke(it: FeedItem): Any? = it.id
}
