/*
 * Wraps a Kotlin lambda as an RxJava Consumer, invoking it for each value.
 */
package ru.galbevo.tablet.data

import io.reactivex.functions.Consumer

private class FunctionConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) = function(t)
}
