/*
 * Observable field that is always given a value at construction, so get returns a non-null T. The
 * dependencies passed in make it notify when they change.
 */
package ru.galbevo.smart.ui.custom

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class NonNullObservableField<T : Any>(value: T, vararg dependencies: Observable) : ObservableField<T>(*dependencies) {

    init {
        set(value)
    }

    override fun get(): T {
        return super.get()!!
    }

    override fun set(value: T) {
        super.set(value)
    }
}
