/*
 * Logs the throwable via Timber and resumes the caller with a SearchFooter whose two lists are
 * both empty, the same shape GetPopularSearchSuccess yields when neither section is found.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.tablet.domain.serial.model.SearchFooter
import timber.log.Timber

internal class GetPopularSearchError(
    private val continuation: Continuation<SearchFooter>
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        continuation.resume(SearchFooter(emptyList(), emptyList()))
    }
}
