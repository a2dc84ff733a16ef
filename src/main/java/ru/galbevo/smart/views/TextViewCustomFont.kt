/*
 * A text view that loads its typeface from the app's fonts asset folder. At construction, the file
 * name comes from the fontFile XML attribute, and if loading fails the view falls back to
 * sans-serif normal. setFont loads another file later and keeps the current typeface when that
 * file fails to load.
 */
package ru.galbevo.smart.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.galbevo.smart.R

class TextViewCustomFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    //Default font
    private var fontName: String = ""

    init {
        init(attrs)
    }

    fun setFont(fontName: String) {
        try {
            // fontName is not updated here, so it keeps the value read at construction.
            val typeface = Typeface.createFromAsset(context.assets, "fonts/" + fontName)
            setTypeface(typeface)
        } catch (e: Exception) {
            //a missing font asset keeps the current typeface
        }
        invalidate()
    }

    private fun init(attr: AttributeSet?) {
        // Style attribute and resource are both 0, so only the XML attributes and the theme supply
        // values.
        val ta = context.theme.obtainStyledAttributes(attr,
            R.styleable.TextViewCustomFont,
            0,
            0)
        // The elvis operator keeps the default whenever the attribute is absent.
        fontName = ta.getString(R.styleable.TextViewCustomFont_fontFile) ?: fontName
        // Recycled only after the attribute has been read, because reading a recycled TypedArray
        // throws.
        ta.recycle()
        val typeface = try {
            Typeface.createFromAsset(context.assets, "fonts/" + fontName)
        } catch (e: Exception) {
            Typeface.create("sans-serif", Typeface.NORMAL)
        }
        setTypeface(typeface)
    }
}
