/*
 * Pages the feed for the Paging library, with item offsets as keys rather than page numbers. Each
 * load gets serial groups starting at an offset, and nextKey and prevKey are the start offsets of
 * the neighbouring pages. Only the page at offset 0 also fetches promo serials and puts a random
 * promo item and the promo selection in front of the groups. Any exception during loading is
 * returned as LoadResult.Error.
 */
package ru.galbevo.tablet.domain.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.galbevo.tablet.domain.serial.model.SerialGroupModelUI
import ru.galbevo.tablet.ui.feed.FeedItem
import ru.galbevo.tablet.ui.feed.mapToPromoItem
import ru.galbevo.tablet.ui.feed.mapToSelectionItem

class FeedPagingSource @Inject constructor(
    private val getFeedSerialGroupUseCase: GetFeedSerialGroupUseCase,
    private val getFeedPromoSerialsUseCase: GetFeedPromoSerialsUseCase
) : PagingSource<Int, FeedItem>() {

    override fun getRefreshKey(state: PagingState<Int, FeedItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            // A page's prevKey is its start offset; the first page has none and starts at 0.
            state.closestPageToPosition(anchorPosition)?.let { it.prevKey ?: 0 }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedItem> {
        return try {
            val key = params.key ?: 0
            // A prepend loads the block that ends at key, clamped at 0. For example, key 10 with
            // loadSize 20 gives offset 0 and size 10, while append and refresh start at key
            // itself.
            val pageNumber = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
            val pageSize = if (params is LoadParams.Prepend) key - pageNumber else params.loadSize

            withContext(Dispatchers.IO) {

                //promo
                val promoGroup: SerialGroupModelUI? =
                    if (pageNumber == 0) getFeedPromoSerialsUseCase.getAsSerialGroup() else null

                //feed
                val serialGroup = getFeedSerialGroupUseCase.invoke(pageNumber, pageSize)
                val list = serialGroup.map { it.mapToSelectionItem() }
                // A short page marks the end of the feed: asking for 20 at offset 40 and getting
                // 20 gives nextKey 60, but getting 15 gives null.
                val nextKey = if (list.size == pageSize) pageNumber + pageSize else null
                // A backward load ends at the start of this page. A null key at offset 0 stops loading backwards.
                val prevKey = if (pageNumber != 0) pageNumber else null

                //merge
                val preList = if (promoGroup != null) {
                    (listOf(promoGroup.items.random().mapToPromoItem()) + listOf(promoGroup.mapToSelectionItem()))
                } else {
                    null
                }

                // The promo rows are not counted in pageSize, so the first page can hold two items
                // more than requested.
                val finalList = (preList ?: emptyList()) + list

                LoadResult.Page(
                    data = finalList,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
