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
                previousPagingSource.prevKey?.plus(1) ?: previousPagingSource.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleModelUI> {
        return try {
            // Keys are item offsets, not page numbers; the first load has no key and starts at 0.
            val offset = params.key ?: 0
            val limit = params.loadSize

            return withContext(Dispatchers.IO) {
                var list = getNewsUseCase.invoke(offset, limit)

                // A short page ends paging, e.g. 20 requested and 13 returned gives no next key.
                val nextKey = if (list.size == limit) offset + limit else null
                // Offset 40 with limit 20 gives prevKey 20.
                val prevKey = if (offset == 0) null else offset - limit

                LoadResult.Page(list, prevKey, nextKey)
            }
        } catch (exception: Exception) {
            // Any exception becomes an Error result instead of being thrown out of load.
            LoadResult.Error(exception)
        }
    }
}
