/*
 * Vertical list layout that steers key focus at the list's edges. When no focusable view lies in
 * the requested direction within the list, up and down keep focus where it is. Left and right jump
 * to the view named by the list's next-focus id, searched from the list outward through its
 * ancestors.
 */
package ru.galbevo.tablet.ui.player.fragment.settings

import android.content.Context
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TrackLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {

    /**
     * Captured on attach so that focus search can be scoped to this list.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }


    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {

        val search = FocusFinder.getInstance().findNextFocus(recyclerView, focused, direction)
        if (search == null) {
            if (direction == View.FOCUS_DOWN) return focused
            if (direction == View.FOCUS_UP) return focused

            // No focusable item inside the list: jump to the view set as the list's next focus
            val idNextFocusView = getIdNextFocusView(direction)

            return getViewById(recyclerView, idNextFocusView)

        }

        return super.onInterceptFocusSearch(focused, direction)
    }

    private fun getIdNextFocusView(direction: Int): Int {
        return when (direction) {
            View.FOCUS_LEFT -> recyclerView?.nextFocusLeftId
            View.FOCUS_UP -> recyclerView?.nextFocusUpId
            View.FOCUS_RIGHT -> recyclerView?.nextFocusRightId
            View.FOCUS_DOWN -> recyclerView?.nextFocusDownId
            else -> -1
        } ?: -1
    }

    /**
     * Searches the parent first, then each ancestor in turn. Returns null once no ViewGroup parent
     * remains.
     */
    private fun getViewById(parent: ViewGroup?, id: Int): View? {
        if (parent == null) return null
        var view: View? = parent.findViewById(id)
        if (view == null) {
            view = getViewById(parent.parent as? ViewGroup, id)
        }
        return view
    }

}
