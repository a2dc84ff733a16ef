/*
 * Sets horizontal offsets for RecyclerView items: the row's two outer edges get outerDivider, and
 * each gap between neighbours gets innerDivider split into two halves.
 */
package ru.galbevo.tablet.ui.feed.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SelectionItemDecoration(
    private val innerDivider: Int,
    private val outerDivider: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Branches are checked in order, so a single item counts as first only; with an odd
        // innerDivider such as 5, each gap is 2 + 2 = 4.
        when {
            // first item
            parent.getChildAdapterPosition(view) == 0 -> {
                outRect.left = outerDivider
                outRect.right = innerDivider / 2
            }

            // last item
            parent.getChildAdapterPosition(view) == parent.adapter?.itemCount?.minus(1) -> {
                outRect.left = innerDivider / 2
                outRect.right = outerDivider
            }

            // middle
            else -> {
                outRect.left = innerDivider / 2
                outRect.right = innerDivider / 2
            }
        }
    }
}
