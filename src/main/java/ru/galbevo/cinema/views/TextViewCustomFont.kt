/*
 * Text view whose typeface is loaded from the assets fonts folder, by a file name taken from a
 * styleable attribute or later through setFont. If loading fails in the constructor, the view
 * falls back to the sans-serif face. If it fails in setFont, the current typeface is kept.
 */
package ru.galbevo.cinema.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.galbevo.cinema.R

class TextViewCustomFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fontName: String = ""

    init {
        init(attrs)
    }

    private fun init(attr: AttributeSet?) {
        val context = context
        val styledAttributes =
            context.theme.obtainStyledAttributes(attr, R.styleable.TextViewCustomFont, 0, 0)
        // Index 0 is the first attribute of the TextViewCustomFont styleable, and a missing value
        // keeps the previous name.
        fontName = styledAttributes.getString(0) ?: fontName
        // Recycled right after reading, since only the name is needed.
        styledAttributes.recycle()
        val face: Typeface? = try {
            // For example, fontName "a.ttf" loads the asset at "fonts/a.ttf".
            Typeface.createFromAsset(context.assets, String.format("fonts/%s", fontName))
        } catch (e: Exception) {
            Typeface.create("sans-serif", Typeface.NORMAL)
        }
        typeface = face
    }

    fun setFont(fontName: String) {
        try {
            this.typeface = Typeface.createFromAsset(context.assets, String.format("fonts/%s", fontName))
        } catch (e: Exception) {
        }
        invalidate()
    }
}
