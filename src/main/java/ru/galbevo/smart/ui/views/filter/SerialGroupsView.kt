/*
 * Shows a single-choice list of groups and passes the SelectionEvent at the tapped position to
 * onSelectGroupListener. Positions map into the groups list, so setGroups fills that list and the
 * table in the same order. Showing and hiding only switch the panel's visibility. isFilterHide
 * starts as false, so showFilter does nothing until hideFilter has been called once.
 */
package ru.galbevo.smart.ui.views.filter

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.smart.databinding.SerialsGroupFilterViewLayoutBinding
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.views.CustomTableView

class SerialGroupsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val screenSize: Point = ScreenUtils.getRealScreenSize(context)
    private val groups: ArrayList<SelectionEvent> = arrayListOf()

    private var isFilterHide: Boolean = false

    private var ySize = -2000F

    private val binding: SerialsGroupFilterViewLayoutBinding

    var onSelectGroupListener: ((event: SelectionEvent) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = SerialsGroupFilterViewLayoutBinding.inflate(inflater, this, false)
        addView(binding.root)

        binding.view = this
        binding.groupList.unselected = true
        // Only one group can be selected at a time.
        binding.groupList.multiSelect = false

        binding.groupList.addCustomTableListener(
            object : CustomTableView.CustomTableListener {
                override fun onItemSelected(position: Int) {
                    groups[position].run {
                        onSelectGroupListener?.invoke(this)
                    }
                }
            }
        )
    }

    fun setGroups(groups: List<SelectionEvent>) {
        this.groups.clear()
        this.groups.addAll(groups)
        binding.groupList.addListString(groups.map {
            // Every event must have a non-null selection, or the !! throws a NullPointerException.
            it.selection!!.title
        })
    }

    fun showFilter() {
        if (!isFilterHide) return
        isFilterHide = false

        binding.mainBodyFilter.visibility = View.VISIBLE
    }

    fun hideFilter(duration: Long = 500) {
        if (isFilterHide) return
        isFilterHide = true

        // GONE also removes the panel from layout, not just from view.
        binding.mainBodyFilter.visibility = View.GONE
    }
}
