/*
 * Pages collection groups by offset: each load fetches a slice on the IO dispatcher, derives
 * neighbouring keys from its size and reports exceptions as error results.
 */
package ru.galbevo.tablet.ui.collections.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.tablet.domain.collections.CollectionModelUI
import ru.galbevo.tablet.domain.serial.GetSerialGroupsUseCase

class GroupSerialsPageSource @Inject constructor(
    private val getSerialGroupsUseCase: GetSerialGroupsUseCase
) :
  PagingSource<Int, CollectionModelUI>() {

  override fun getRefreshKey(state: PagingState<Int, CollectionModelUI>): Int? {
    // Null makes a refresh restart from offset 0.
    return null
  }

  override suspend fun load(
    params: LoadParams<Int>
  ): LoadResult<Int, CollectionModelUI> {
    return try {
      val offset = params.key ?: 0
      val limit = params.loadSize
      return withContext(Dispatchers.IO) {
        val groups = getSerialGroupsUseCase(offset, limit)
        // A short slice ends paging, e.g. offset 40, limit 20, 12 groups gives no next key.
        val nextKey = if (groups.size == limit) offset + limit else null
        // Offset 20, limit 20 gives previous key 0.
        val prevKey = if (offset == 0) null else offset - limit

        LoadResult.Page(groups, prevKey, nextKey)
      }

    } catch (e: Exception) {
      LoadResult.Error(e)
    }
  }
}
