/*
 * Shows one picture at a chosen blur level. setImages prepares the plain image plus ten blurred
 * copies in a list, and setBlur swaps the shown bitmap to one of them and dims it as the level
 * rises. setImages must run before setBlur has anything to show. oldIndex skips repeat calls with
 * the same level and is reset whenever a new set is prepared.
 */
package ru.galbevo.smart.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet

class BlurImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TopCropImageView(context, attrs, defStyleAttr) {
    private val blurredUtil: ru.galbevo.smart.player.widget.BlurredImage = ru.galbevo.smart.player.widget.BlurredImage(context)
    private var blurBitmap: MutableList<Bitmap?> = ArrayList()
    private var oldIndex: Int = -1

    /**
     * Index 0 holds the unblurred image. Indexes 1..10 hold blurs with radius 3 to 21, each pair
     * taken from a source shrunk by 2, 3, 4 and 5. Earlier images are dropped first. A null bitmap
     * leaves only one null entry.
     */
    fun setImages(resource: Drawable) {
        val bitmap = blurredUtil.drawableToBitmap(resource)
        blurBitmap.clear()
        oldIndex = -1
        blurBitmap.add(bitmap)
        bitmap?.let {
            // The first pair is blurred from the full-size bitmap; the later pairs use smaller
            // copies, so the same radius spreads further over the picture.
            blurBitmap.add(blurredUtil.blurRenderScript(context, bitmap, 3))
            blurBitmap.add(blurredUtil.blurRenderScript(context, bitmap, 5))
            val bitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, false)
            blurBitmap.add(blurredUtil.blurRenderScript(context, bitmap2, 7))
            blurBitmap.add(blurredUtil.blurRenderScript(context, bitmap2, 9))
            val bitmap3 = Bitmap.createScaledBitmap(bitmap, bitmap.width / 3, bitmap.height / 3, false)
            blurBitmap.add(blurredUtil.blurRenderScript(context, bitmap3, 11))
            blurBitmap.add(blurredUtil.blurRenderScript(context, bitmap3, 13))
            val bitmap4 = Bitmap.createScaledBitmap(bitmap, bitmap.width / 4, bitmap.height / 4, false)
            blurBitmap.add(blurredUtil.blurRenderScript(context, bitmap4, 15))
            blurBitmap.add(blurredUtil.blurRenderScript(context, bitmap4, 17))
            val bitmap5 = Bitmap.createScaledBitmap(bitmap, bitmap.width / 5, bitmap.height / 5, false)
            blurBitmap.add(blurredUtil.blurRenderScript(context, bitmap5, 19))
            blurBitmap.add(blurredUtil.blurRenderScript(context, bitmap5, 21))
        }
    }

    fun setBlur(index: Int) {
        if (blurBitmap.size == 0 || index == oldIndex) {
            return
        }
        oldIndex = index
        // Levels above 10 clamp to 10; negative levels match no branch and change nothing, though
        // they are still stored in oldIndex.
        val i = if (index > 10) {
            10
        } else {
            index
        }
        if (i == 0) {
            unsetBlur()
            return
        }
        if (i in 1 until blurBitmap.size) {
            setImageBitmap(blurBitmap[i])
            // Opacity falls by 12 per level: level 1 gives 243, level 10 gives 135.
            imageAlpha = 255 - i * 12
        }
    }

    /**
     * Leaves oldIndex as it is; setBlur then returns early until setImages fills the list again.
     */
    fun clearImages() {
        blurBitmap.clear()
    }

    private fun unsetBlur() {
        setImageBitmap(blurBitmap[0])
        imageAlpha = 255
    }
}
