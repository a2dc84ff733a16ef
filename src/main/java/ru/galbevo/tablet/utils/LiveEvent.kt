package ru.galbevo.tablet.utils

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class LiveEvent<out T>(private val content: T) {

  var hasBeenHandled = false
    private set // Allow external read but not write

  /**
   * Returns the content and prevents its use again.
   */
  fun getContentIfNotHandled(): T? {
    return if (hasBeenHandled) {
      null
    } else {
      // Set on the first read, so later calls return null; peekContent ignores the flag.
      hasBeenHandled = true
      content
    }
  }

  /**
   * Returns the content, even if it's already been handled.
   */
  fun peekContent(): T = content
}
