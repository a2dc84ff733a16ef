/*
 * Marker View interface plus a Presenter that attaches a view of type T and unsubscribes.
 */
package ru.galbevo.common.mvp.base

interface BaseContract {

    interface View

    interface Presenter<T> {
        fun attach(view: T)
        fun unsubscribe()
    }
}
