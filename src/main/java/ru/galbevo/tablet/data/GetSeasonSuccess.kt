/*
 * Success callback that resumes the waiting coroutine with the delivered season list as it is,
 * without filtering or sorting it.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.serial.Season

internal class GetSeasonSuccess(
    private val continuation: Continuation<List<Season>>
) : Lambda<Unit>(1), Function1<List<Season>, Unit> {
    override fun invoke(seasonsList: List<Season>) {
        continuation.resume(seasonsList)
    }
}
