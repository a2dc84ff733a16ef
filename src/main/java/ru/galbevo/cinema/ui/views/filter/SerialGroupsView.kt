/*
 * A single-select list of selection groups that reports a tapped group through
 * onSelectGroupListener. setGroups stores the events and passes their titles to the table, and a
 * tapped position indexes back into groups. showFilter and hideFilter only switch the body's
 * visibility, guarded by isFilterHide; the view starts out shown.
 */
package ru.galbevo.cinema.ui.views.filter

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.cinema.databinding.SerialsGroupFilterViewLayoutBinding
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.cinema.views.CustomTableView

class SerialGroupsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val screenSize: Point = ScreenUtils.getRealScreenSize(context)

    private var isFilterHide = false

    private val binding = SerialsGroupFilterViewLayoutBinding.inflate(
        LayoutInflater.from(context),
        this, false
    )

    init {
        addView(binding.root)
        binding.view = this
        binding.groupList.unselected = true
        binding.groupList.multiSelect = false
        binding.groupList.addCustomTableListener(object : CustomTableView.CustomTableListener {
            override fun onItemSelected(position: Int) {
                // The position is used as an index into groups, so setGroups must run before any
                // row can be tapped.
                val selectedGroup = groups[position]
                onSelectGroupListener?.invoke(selectedGroup)
            }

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
        binding.mainBodyFilter.visibility = View.GONE
    }

    var onSelectGroupListener: ((SelectionEvent) -> Unit)? = null

    internal val groups = arrayListOf<SelectionEvent>()

    fun setGroups(groups: List<SelectionEvent>) {
        this.groups.clear()
        this.groups.addAll(groups)
        // The !! throws NullPointerException if any event has a null selection, after groups has
        // already been replaced.
        binding.groupList.addListString(groups.map { it.selection!!.title })
    }

    private var ySize:Float = -2000F
}
