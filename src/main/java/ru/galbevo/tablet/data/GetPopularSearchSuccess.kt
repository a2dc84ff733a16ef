/*
 * Builds a SearchFooter from the footer sections delivered on success and resumes the waiting
 * coroutine with it.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.search.FooterData
import ru.galbevo.tablet.domain.serial.model.SearchFooter

internal class GetPopularSearchSuccess(
    private val continuation: Continuation<SearchFooter>
) : Lambda<Unit>(1), Function1<List<FooterData>, Unit> {
    override fun invoke(footerData: List<FooterData>) {
        // Footer sections are told apart by their sorting number
        val newEpisodes = footerData.find { it.sortingNumber == 0 }
        val popularEpisodes = footerData.find { it.sortingNumber == 1 }

        // An absent section gives an empty list, sections with any other number are dropped, and
        // find keeps the first of duplicates; e.g. only a section numbered 1 with serials A gives
        // SearchFooter(emptyList, [A]).
        continuation.resume(
            SearchFooter(
                newEpisodes?.serials ?: emptyList(),
                popularEpisodes?.serials ?: emptyList()
            )
        )
    }
}
