/*
 * Suspending request channel: raise calls the last registered listener with the parameter and
 * returns its result, throwing NullPointerException when no listener is set or it returns null.
 */
package ru.galbevo.tablet.ui.base.interactions

class AsyncInteractionRequest<TIn, TOut> {
    private var onRequestListener: (suspend (TIn) -> TOut)? = null
    fun setOnRequestListener(listener: suspend (TIn) -> TOut) {
        onRequestListener = listener
    }

    suspend fun raise(param: TIn): TOut {
        val listener = onRequestListener ?: throw NullPointerException("Request listener not found")
        return listener(param) ?: throw NullPointerException("Request listener not found")
    }
}
