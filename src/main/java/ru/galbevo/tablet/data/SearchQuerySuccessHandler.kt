/*
 * Pulls the series out of search results for the suspended caller, using only the first result
 * group that holds series.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.search.SearchModel
import ru.galbevo.api.models.serial.Serial

class SearchQuerySuccessHandler(private val continuation: Continuation<List<Serial>>) :
        (@ParameterName("searchModel") List<SearchModel>) -> Unit {
    override fun invoke(searchModel: List<SearchModel>) {
        // A group qualifies when its first item is a Serial, so for groups [[person], [serial A,
        // serial B]] the result is [A, B], and if no group qualifies the result is an empty list.
        val seriesList =
                searchModel.firstOrNull { it.items.getOrNull(0) is Serial }?.items?.map { it as Serial } ?: listOf()
        continuation.resume(seriesList)
    }
}
