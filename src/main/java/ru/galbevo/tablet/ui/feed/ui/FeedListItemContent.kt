/*
 * Renders one feed row: a PromoItem shows the promo view and then reports the item through
 * playPromoItem; a SelectionItem shows a Selection; any other item, including null, draws nothing.
 */
package ru.galbevo.tablet.ui.feed.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.galbevo.tablet.ui.feed.FeedItem
import ru.galbevo.tablet.ui.feed.PromoItem
import ru.galbevo.tablet.ui.feed.SelectionItem

internal class FeedListItemContent(private val promoView: PromoView,
    private val onSerialClick: (Int) -> Unit,
    private val onWatchSerialClick: (Int) -> Unit,
    private val playPromoItem: (PromoItem) -> Unit,) {
  @Composable
  public operator fun invoke(scope: LazyItemScope, item: FeedItem?) {
    if (item is PromoItem)
    {
        promoView.Promo(
            onSerialClick,
            onWatchSerialClick,
        )
        // Called directly during composition, so it runs again on every recomposition of a promo
        // row.
        playPromoItem(item)
      }
else
        {
        if (item is SelectionItem)
        {
            Selection(
            item, onSerialClick
            )
          }
      }
  }
}
