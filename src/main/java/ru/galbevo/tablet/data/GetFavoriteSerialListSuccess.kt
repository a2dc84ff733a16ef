/*
 * Takes the PageList delivered on success and resumes the suspended caller with just its items, so
 * a caller receives the same List type that GetFavoriteSerialListError supplies on failure.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.events.base.PageList
import ru.galbevo.api.models.serial.Serial

internal class GetFavoriteSerialListSuccess(
    private val continuation: Continuation<List<Serial>>
) : Lambda<Unit>(1), Function1<PageList<Serial>, Unit> {
    override fun invoke(s: PageList<Serial>) {
        continuation.resume(s.items)
    }
}
