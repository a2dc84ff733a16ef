/*
 * A text view that loads its typeface from a file in the fonts asset folder. The file name comes
 * from the fontFile XML attribute at construction, or later through setFont; every constructor
 * chains to the three-argument one, which runs init.
 */
package ru.galbevo.tablet.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import ru.galbevo.tablet.R

class TextViewCustomFont : AppCompatTextView {
    private var fontName: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)

    }

    /**
     * Load failures are swallowed, leaving the current typeface in place, then the view is
     * redrawn.
     */
    fun setFont(fontName: String) {
        try {
            typeface = Typeface.createFromAsset(context.assets, "fonts/$fontName")
        } catch (e: Exception) {
        }
        invalidate()
    }




    private fun init(attr: AttributeSet?) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attr,
            R.styleable.TextViewCustomFont,
            0, 0
        )
        // If the attribute is absent, the field keeps its previous value; the array must be
        // recycled only after reading.
        fontName = typedArray.getString(R.styleable.TextViewCustomFont_fontFile) ?: fontName
        typedArray.recycle()
        // On any load failure, falls back to the system sans-serif normal typeface instead of
        // throwing.
        val tf: Typeface = try {
            Typeface.createFromAsset(context.assets, "fonts/$fontName")
        } catch (e: Exception) {
            // шрифт из assets не найден — системный по умолчанию
            Typeface.create("sans-serif", Typeface.NORMAL)
        }
        typeface = tf
    }
}
