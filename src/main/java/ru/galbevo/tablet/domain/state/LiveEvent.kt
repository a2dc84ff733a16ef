/*
 * Wraps a value so getContentIfNotHandled delivers it once, while peekContent returns it every
 * time.
 */
package ru.galbevo.tablet.domain.state

class LiveEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if(hasBeenHandled) return null

        hasBeenHandled = true
        return content
    }
    fun peekContent(): T = content
}
