/*
 * Connects the view with id editButton to the target fragment's editButton method through a
 * debouncing click listener; unbind does nothing.
 */
package ru.galbevo.cinema.profile

import android.view.View
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import ru.galbevo.cinema.R

// ButterKnife finds this binder by its class name
class `ProfileOverviewFragment$$ViewBinder`<T : ProfileOverviewFragment> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        // findRequiredView fails, naming the given method, if the layout lacks this id.
        val view: View = finder.findRequiredView(source, R.id.editButton, "method 'editButton'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.editButton(v)
            }
        })
    }

    override fun unbind(target: T) {}
}
