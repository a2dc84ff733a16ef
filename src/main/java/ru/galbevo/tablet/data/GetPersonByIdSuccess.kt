/*
 * Passes the received person, which may be null, straight to the waiting coroutine without
 * checking or changing it.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.person.Person

internal class GetPersonByIdSuccess(
    private val continuation: Continuation<Person?>
) : Lambda<Unit>(1), Function1<Person?, Unit> {
    override fun invoke(person: Person?) {
        continuation.resume(person)
    }
}
