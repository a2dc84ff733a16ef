/*
 * Failure callback that logs the throwable with Timber and resumes the suspended caller with null,
 * the same value a success with no person would give.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.person.Person
import timber.log.Timber

internal class GetPersonByIdError(
    private val continuation: Continuation<Person?>
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        Timber.e(e)
        continuation.resume(null)
    }
}
