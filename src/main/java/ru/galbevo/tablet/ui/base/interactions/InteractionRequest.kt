package ru.galbevo.tablet.ui.base.interactions

/**
 * Forwards a request to the registered listener and returns its result
 */
class InteractionRequest<TIn, TOut> {
    private var onRequestListener: ((TIn) -> TOut)? = null
    fun setOnRequestListener(listener: (TIn) -> TOut) {
        onRequestListener = listener
    }

    /**
     * Returns null when no listener is registered, instead of throwing.
     */
    fun raise(param: TIn): TOut? {
        return onRequestListener?.invoke(param)
    }

    fun removeOnRequestListener(){
        onRequestListener = null
    }
}
