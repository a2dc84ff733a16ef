/*
 * Loads serials page by page for one fixed filter, using item offsets as page keys.
 */
package ru.galbevo.tablet.ui.serials

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.tablet.domain.serial.GetSerialListByFilterUseCase
import ru.galbevo.tablet.domain.serial.model.FilterSettings
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class SerialsPageSource(
	private val getSerialListByFilterUseCase: GetSerialListByFilterUseCase,
	private val filterSettings: FilterSettings
) : PagingSource<Int, SerialModelUI>() {

	override suspend fun load(
		params: LoadParams<Int>
	): LoadResult<Int, SerialModelUI> =
		try {
			val offset = params.key ?: 0
			val limit = params.loadSize
			withContext(Dispatchers.IO) {
				val result = getSerialListByFilterUseCase.invoke(offset, limit, filterSettings)
				// A full page means more items may follow: offset 0, limit 20 with 20 results
				// gives next key 20, while 15 results give null and end paging.
				val nextKey =
					if (result.size == limit) offset + limit else null
				// This steps back by the current load size, so offset 40 with limit 20 gives 20.
				val prevKey = if (offset == 0) null else offset - limit
				LoadResult.Page(
					data = result,
					prevKey = prevKey,
					nextKey = nextKey
				)
			}
		} catch (e: Exception) {
			// Any exception from the use case becomes a paging error.
			LoadResult.Error(e)
		}

	/**
	 * A null refresh key makes a refresh start again from offset 0.
	 */
	override fun getRefreshKey(state: PagingState<Int, SerialModelUI>): Int? = null
}
