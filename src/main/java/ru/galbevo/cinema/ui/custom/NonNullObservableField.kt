/*
 * Observable field that starts with a value; get returns T and throws if null was later set.
 */
package ru.galbevo.cinema.ui.custom

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class NonNullObservableField<T : Any>(value: T, vararg dependencies: Observable) :
    ObservableField<T?>(*dependencies) {

    init {
        set(value)
    }

    override fun get(): T = super.get()!!
    override fun set(value: T?) = super.set(value)
}
