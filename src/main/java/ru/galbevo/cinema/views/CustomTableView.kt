/*
 * Lays out a list of strings as tappable filter chips inside a RelativeLayout, starting a new row
 * when the next chip would not fit the recorded width. drawTable rebuilds every child view from
 * items, and it does nothing until the first global layout pass has set mInitialized. Taps update
 * the mClicks set, and toggleItem swaps backgrounds and notifies every registered listener with
 * zero-based positions. While onSizeChanged has not yet stored a width, mWidth is 0, so every chip
 * is placed on its own row.
 */
package ru.galbevo.cinema.views

import android.content.Context
import android.util.AttributeSet
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import ru.galbevo.cinema.R
import ru.galbevo.cinema.utils.ResourceUtil

class CustomTableView : RelativeLayout {

    private val HEIGHT_WC = ViewGroup.LayoutParams.WRAP_CONTENT
    private val TAG_LAYOUT_TOP_MERGIN = 10
    private val TAG_LAYOUT_LEFT_MERGIN = 10
    /**
     * Margins and padding here are raw pixels, not density-scaled, unlike mLayoutWidthOffset.
     */
    private val INNER_VIEW_PADDING = 30

    private lateinit var mInflater: LayoutInflater
    private lateinit var mDisplay: Display
    private lateinit var mViewTreeObserber: ViewTreeObserver

    private var isTablet: Boolean = false
    private var mCustomTableListener: CustomTableListener? = null
    /**
     * Holds the layout views of the selected chips; drawTable replaces those views, so callers
     * clear this set before redrawing.
     */
    private val mClicks = HashSet<View>()
    private var mInitialized = false

    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var mLayoutWidthOffset: Int = 0

    private val items = ArrayList<String>()

    var multiSelect: Boolean = false
    var unselected: Boolean = false

    /**
     * Reads a declared field named "title" by reflection, so fields inherited from superclasses
     * are not found and objects without one are skipped. A null or non-String value makes the cast
     * throw. It appends without redrawing, so the names appear only at the next drawTable.
     */
    fun addListObject(objs: List<Any>) {
        for (any in objs) {
            val myFieldObj = any::class.java.declaredFields.firstOrNull { it -> it.name == "title" }
            if (myFieldObj != null) {
                val stringMyField = any::class.java.getDeclaredField("title")
                stringMyField.isAccessible = true
                val name = stringMyField.get(any) as String
                items.add(name)
            }
        }
    }

    /**
     * Converts 50dp to pixels with rounding, e.g. density 2.0 gives 100. The layout listener stays
     * registered, but the mInitialized flag lets only the first pass draw.
     */
    private fun initialize(ctx: Context, attrs: AttributeSet?, defStyle: Int) {
        //calculate the pixels needed using the density of the current screen
        mLayoutWidthOffset = (50 * ctx.resources.displayMetrics.density + 0.5f).toInt()
        mInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mDisplay = (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

        mViewTreeObserber = viewTreeObserver
        mViewTreeObserber.addOnGlobalLayoutListener {
            if (!mInitialized) {
                mInitialized = true
                drawTable()
            }
        }
    }

    /**
     * Replaces the items and drops the selection before redrawing; before the first layout pass
     * the redraw returns early.
     */
    fun addListString(list: List<String>) {
        items.clear()
        items.addAll(list)
        mClicks.clear()
        drawTable()
    }

    /**
     * Clears the selection without firing onItemDeselected for the chips that were selected.
     */
    fun resetAllFilters() {
        mClicks.clear()
        drawTable()
    }

    @Deprecated("use addCustomTableListener")
    fun setCustomTableListener(selectListener: CustomTableListener) {
        // Removes the previously set listener so that this setter keeps a single listener of its
        // own, alongside any added with addCustomTableListener.
        mCustomTableListener?.let { listOfListeners.remove(it) }
        mCustomTableListener = selectListener
        listOfListeners.add(selectListener)
    }

    /**
     * A set, so adding the same listener twice notifies it once, and the order of notification is
     * unspecified.
     */
    private val listOfListeners = HashSet<CustomTableListener>()

    interface CustomTableListener {
        fun onItemSelected(position: Int) {
            // Empty default implementation
        }

        fun onItemDeselected(position: Int) {
            // Empty default implementation
        }

        fun onDrawn() {
            // Empty default implementation
        }
    }

    fun removeAllListeners() {
        listOfListeners.clear()
    }

    fun addCustomTableListener(selectListener: CustomTableListener) {
        listOfListeners.add(selectListener)
    }

    fun removeCustomTableListener(selectListener: CustomTableListener) {
        listOfListeners.remove(selectListener)
    }

    private fun itemSelected(position: Int) {
        for (listener in listOfListeners) {
            listener.onItemSelected(position)
        }
    }

    private fun itemDeselected(position: Int) {
        for (listener in listOfListeners) {
            listener.onItemDeselected(position)
        }
    }

    private fun drawn() {
        for (listener in listOfListeners) {
            listener.onDrawn()
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs, defStyleAttr)
    }

    private fun drawTable() {
        if (!mInitialized) return
        removeAllViews()

        // Running width of the current row, starting from the horizontal padding.
        var width = 0f + paddingLeft + paddingRight
        // Id of the first chip in the current row, which the next row goes below and the following
        // chips align their tops with.
        var lastId = 1
        var i = 1
        for (item in items) {
            val tagView = mInflater.inflate(R.layout.item_filter, null)
            // Ids and tags start at 1, which is why toggleItem subtracts 1 to report positions.
            tagView.id = i
            val v = tagView.findViewById<View>(R.id.filter_text) as TextView
            val layoutView = tagView.findViewById<View>(R.id.filter_layout_view) as LinearLayout

            v.text = item

            v.setTextColor(resources.getColor(R.color.white_button_background))
            layoutView.tag = i

            layoutView.background = resources.getDrawable(R.drawable.filter_item_background_normal)

            // In single-select mode, every other selected view is removed and toggled first, so
            // listeners get their deselect calls before the new select. Iterating a copy lets the
            // set change inside the loop.
            layoutView.setOnClickListener { view ->
                if (mClicks.contains(view)) {
                    mClicks.remove(view)
                } else {
                    if (!multiSelect) {
                        for (item in mClicks.toList()) {
                            mClicks.remove(item)
                            toggleItem(item)
                        }
                    }
                    mClicks.add(view)
                }
                toggleItem(layoutView)
            }

            val measureText = v.paint.measureText(item)
            val textWidth = measureText + INNER_VIEW_PADDING * 2

            // A chip wraps when mWidth <= width + textWidth + offset; for example, with mWidth
            // 1080, width 700, textWidth 300 and offset 100, 1100 is at least 1080, so it goes
            // below lastId.
            val params = LayoutParams(HEIGHT_WC, HEIGHT_WC)
            params.setMargins(0, 0, 0, 0)


            //Todo: investigate better way to do this
            if (mWidth <= width + textWidth + mLayoutWidthOffset) {
                params.addRule(BELOW, lastId)
                // if its below include vertical spacing
                params.setMargins(0, TAG_LAYOUT_TOP_MERGIN, 0, 0)
                //reset to padding offset
                width = 0f + paddingLeft + paddingRight
                lastId = i
            } else {
                //if its not below, keep the tags on the same line
                //tops need to allign, then use the layout behind to know the padding
                params.addRule(ALIGN_TOP, lastId)
                params.addRule(RIGHT_OF, i - 1)
                //apply horziotonal padding only if its not the first one
                if (i > 1) {
                    params.setMargins(TAG_LAYOUT_LEFT_MERGIN, 0, 0, 0)
                    width += TAG_LAYOUT_LEFT_MERGIN * 2
                }
            }

            width = width + textWidth
            addView(tagView, params)
            i++
        }

        // onDrawn fires only when at least one chip was added.
        if (items.size > 0) drawn()
    }

    private fun toggleItem(layoutView: View) {
        // The tag was stored as an Int and is parsed back through its string form.
        val tag = layoutView.tag.toString().toInt()
        // be selected
        if (mClicks.contains(layoutView)) {
            // With unselected set, backgrounds never change, but listeners are still notified.
            if (!unselected) {
                layoutView.background = ResourceUtil.getDrawable(R.drawable.filter_item_background_selected)
            }
            itemSelected(tag - 1)
        } else {
            if (!unselected) {
                layoutView.background = ResourceUtil.getDrawable(R.drawable.filter_item_background_normal)
            }
            itemDeselected(tag - 1)
        }
    }

    /**
     * Only records the size; the chips are not redrawn, so a new width affects wrapping at the
     * next drawTable.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = w
        mHeight = h
    }
}
