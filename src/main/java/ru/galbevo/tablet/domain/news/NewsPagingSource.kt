package ru.galbevo.tablet.domain.news

import androidx.paging.PagingSource
import androidx.paging.PagingState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI

class NewsPagingSource @Inject constructor(
        private val getNewsUseCase: GetNewsUseCase
) : PagingSource<Int, ArticleModelUI>() {
    override fun getRefreshKey(state: PagingState<Int, ArticleModelUI>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { previousPagingSource ->
                // A page's prevKey is its start offset; the first page has none.
                previousPagingSource.prevKey ?: 0
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleModelUI> {
        return try {
            // Keys are item offsets, not page numbers; the first load has no key and starts at 0.
            // A prepend key is the end of the range to load, so the start is clamped at 0.
            val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
            val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize

            return withContext(Dispatchers.IO) {
                var list = getNewsUseCase.invoke(offset, limit)

                // A short page ends paging, e.g. 20 requested and 13 returned gives no next key.
                val nextKey = if (list.size == limit) offset + limit else null
                // A backward load ends where this page starts: offset 40 gives prevKey 40.
                val prevKey = if (offset == 0) null else offset

                LoadResult.Page(list, prevKey, nextKey)
            }
        } catch (exception: Exception) {
            // Any exception becomes an Error result instead of being thrown out of load.
            LoadResult.Error(exception)
        }
    }
}
