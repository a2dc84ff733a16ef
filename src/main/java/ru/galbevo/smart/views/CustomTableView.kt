/*
 * Lays out a list of strings as clickable tags that flow left to right and wrap into new rows, and
 * reports selection changes to registered listeners. Items are stored first, but views are built
 * only after the first global layout pass, using the width recorded in onSizeChanged. Each click
 * updates the set of selected tag views, repaints the tag and tells every listener the item's
 * zero-based position. Redrawing rebuilds all views, so the selection is cleared before each
 * redraw.
 */
package ru.galbevo.smart.views

import android.content.Context
import android.util.AttributeSet
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ru.galbevo.smart.R
import ru.galbevo.smart.utils.ResourceUtil

class CustomTableView : RelativeLayout {
    private val HEIGHT_WC = RelativeLayout.LayoutParams.WRAP_CONTENT
    private val TAG_LAYOUT_TOP_MERGIN = 10
    private val TAG_LAYOUT_LEFT_MERGIN = 10
    private val INNER_VIEW_PADDING = 30
    /**
     * Set once by the first global layout; drawTable does nothing before that, and later size
     * changes do not redraw by themselves.
     */
    private var mInitialized = false
    private var mHeight: Int = 0
    private var mWidth: Int = 0
    private val items = arrayListOf<String>()
    private var isTablet = false
    var multiSelect = false
    var unselected = false
    private lateinit var mCustomTableListener: CustomTableListener
    /**
     * Holds the layout views of selected tags from the current drawing only, which is why it is
     * cleared before every redraw.
     */
    private val mClicks = HashSet<View>()
    /**
     * A set, so adding the same listener twice has no effect, and notification order is not
     * defined.
     */
    private val listOfListeners = HashSet<CustomTableListener>()
    private lateinit var mInflater: LayoutInflater
    private lateinit var mDisplay: Display
    private var mLayoutWidthOffset = 0
    private lateinit var mViewTreeObserber: ViewTreeObserver

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(context, attrs, defStyle)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    fun addListString(list: List<String>) {
        items.clear()
        items.addAll(list)
        mClicks.clear()
        drawTable()
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun addListObject(objs: List<Any>) {
        with(objs) {
            forEach { item ->
                val field = item.javaClass.declaredFields.find { it.name == "title" }
                if (field != null) {
                    val c = item.javaClass
                    val f = c.getDeclaredField("title")
                    f.isAccessible = true
                    items.add(f.get(item) as String)
                }
            }
        }
    }

    fun resetAllFilters() {
        mClicks.clear()
        drawTable()
    }

    private fun initialize(ctx: Context, attrs: AttributeSet?, defStyle: Int) {
        // 50 dp converted to pixels with rounding, e.g. density 2 gives 100 px; this much is kept
        // free at the row end when fitting tags.
        mLayoutWidthOffset = (50 * ctx.resources.displayMetrics.density + 0.5f).toInt()
        mInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mDisplay = windowManager.defaultDisplay
        mViewTreeObserber = viewTreeObserver
        mViewTreeObserber.addOnGlobalLayoutListener {
            if (!mInitialized) {
                mInitialized = true
                drawTable()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = w
        mHeight = h
    }

    /**
     * Draw Tags on the view
     */
    private fun drawTable() {
        if (!mInitialized) {
            return
        }
        removeAllViews()
        var startId = 1
        var lastRowId = startId
        // View ids start at 1 and follow item order, so toggleItem maps tag value n back to
        // position n - 1.
        var innerViewId = 1
        // Tracks the width already used in the current row, starting from the horizontal padding.
        var totalHeight = (paddingLeft + paddingRight).toFloat()
        for (item in items) {
            val view = mInflater.inflate(R.layout.item_filter, null)
            view.id = innerViewId
            val textView = view.findViewById<View>(R.id.filter_text) as TextView
            val layoutView = view.findViewById<View>(R.id.filter_layout_view) as LinearLayout
            textView.text = item
            textView.setTextColor(resources.getColor(R.color.white_button_background))
            layoutView.tag = innerViewId
            layoutView.background = resources.getDrawable(R.drawable.filter_item_background_normal)
            layoutView.setOnClickListener { v ->
                if (this.mClicks.contains(v)) {
                    this.mClicks.remove(v)
                } else {
                    if (!multiSelect)
                        // In single-select mode every other selected tag is removed and repainted
                        // first, which fires onItemDeselected for it; toList copies the set so it
                        // can change while looping.
                        for (view in mClicks.toList()) {
                            mClicks.remove(view)
                            toggleItem(view)
                        }
                    this.mClicks.add(v)
                }
                toggleItem(layoutView)
            }
            val innerViewLength = textView.paint.measureText(item)+ INNER_VIEW_PADDING*2
            val layoutParams = RelativeLayout.LayoutParams(HEIGHT_WC, HEIGHT_WC)
            layoutParams.setMargins(0, 0, 0, 0)
            // Example with zero padding, width 600, offset 100 and tags 160 wide: tag 1 fits
            // (260), tag 2 fits (160 + 160 + 100 = 420) and leaves 340 used after its margins, so
            // tag 3 needs 600, is not below 600, and wraps.
            if (mWidth > totalHeight + innerViewLength + mLayoutWidthOffset) {
                layoutParams.addRule(ALIGN_TOP, lastRowId)
                layoutParams.addRule(RIGHT_OF, innerViewId - 1)
                if (innerViewId > 1) {
                    layoutParams.leftMargin = TAG_LAYOUT_LEFT_MERGIN
                    totalHeight += TAG_LAYOUT_LEFT_MERGIN.toFloat() + TAG_LAYOUT_LEFT_MERGIN.toFloat()
                }
            } else {
                // A wrapped tag goes below the first tag of the previous row, restarts the used
                // width and anchors the tags after it.
                layoutParams.addRule(BELOW, lastRowId)
                layoutParams.topMargin = TAG_LAYOUT_TOP_MERGIN
                totalHeight = (paddingLeft + paddingRight).toFloat()
                lastRowId = innerViewId
            }
            totalHeight += innerViewLength
            addView(view, layoutParams)
            innerViewId++
        }
        // onDrawn fires only when at least one tag was drawn.
        if (items.size > 0)
            drawn()
    }

    private fun toggleItem(view: View) {
        val position = view.tag.toString().toInt() - 1
        if (mClicks.contains(view)) {
            // With unselected set, backgrounds are left alone and only listeners are notified.
            if (!unselected)
                view.background = ResourceUtil.getDrawable(R.drawable.filter_item_background_selected)
            itemSelected(position)
        } else {
            if (!unselected)
                view.background = ResourceUtil.getDrawable(R.drawable.filter_item_background_normal)
            itemDeselected(position)
        }
    }

    @Deprecated("use addCustomTableListener")
    fun setCustomTableListener(selectListener: CustomTableListener) {
        // Replaces only the listener given through this method; listeners added with
        // addCustomTableListener stay.
        if (::mCustomTableListener.isInitialized) listOfListeners.remove(mCustomTableListener)
        mCustomTableListener = selectListener
        listOfListeners.add(selectListener)
    }

    fun addCustomTableListener(selectListener: CustomTableListener) {
        listOfListeners.add(selectListener)
    }

    fun removeCustomTableListener(selectListener: CustomTableListener) {
        listOfListeners.remove(selectListener)
    }

    fun removeAllListeners() {
        listOfListeners.clear()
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

    interface CustomTableListener {
        /**
         * Default empty bodies let implementers override only the callbacks they need.
         */
        fun onItemSelected(position: Int) {}
        fun onItemDeselected(position: Int) {}
        fun onDrawn() {}
    }
}
