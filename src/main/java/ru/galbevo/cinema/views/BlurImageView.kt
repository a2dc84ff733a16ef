/*
 * Shows a drawable at blur levels 0 to 10. setImages precomputes the list: index 0 is the
 * unblurred original and indices 1 to 10 are blurred copies. setBlur then swaps in one of those
 * bitmaps and lowers the alpha as the level rises. Until setImages has run, the list is empty and
 * setBlur returns at once.
 */
package ru.galbevo.cinema.views

import ru.galbevo.smart.views.TopCropImageView
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import ru.galbevo.cinema.player.widget.BlurredImage

class BlurImageView : TopCropImageView {

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * Holds the original at index 0 and, when it decoded, ten blurred copies at 1 to 10; if the
   * decode gave null it holds just that one null entry.
   */
  private var blurBitmap: MutableList<Bitmap?> = mutableListOf()
  private val blurredUtil = BlurredImage(context)
  /**
   * Starts at -1 so the first setBlur after setImages always applies; a repeat of the same raw
   * index does nothing.
   */
  private var oldIndex = -1

  private fun unsetBlur() {
    setImageBitmap(blurBitmap[0])
    this.imageAlpha = 255
  }

  fun setBlur(index: Int) {
    if (blurBitmap.size == 0 || index == oldIndex) return
    oldIndex = index
    // Levels above 10 clamp to 10, so 15 shows the same bitmap as 10; an index below 0 matches no
    // branch and changes nothing.
    val i = if (index > 10) 10 else index
    if (i == 0) unsetBlur()
    else if (i in 1 until blurBitmap.size) {
      setImageBitmap(blurBitmap[i])
      // Fades as blur grows: level 1 gives alpha 243, level 10 gives 255 - 120 = 135.
      this.imageAlpha = 255 - i * 12
    }
  }

  fun setImages(resource: Drawable) {
    val result = blurredUtil.drawableToBitmap(resource)
    blurBitmap.clear()
    oldIndex = -1
    blurBitmap.add(result)
    if (result != null) {
      // Radii rise by 2 from 3 to 21. Later pairs blur copies scaled to 1/2, 1/3, 1/4 and 1/5 of
      // the width and height, so a 1000x600 source becomes 200x120 for radii 19 and 21.
      blurBitmap.add(blurredUtil.blurRenderScript(context, result, 3))
      blurBitmap.add(blurredUtil.blurRenderScript(context, result, 5))
      //1/2 img
      var resizedImg = Bitmap.createScaledBitmap(
          result, result.width / 2,
          result.height / 2, false)
      blurBitmap.add(blurredUtil.blurRenderScript(context, resizedImg, 7))
      blurBitmap.add(blurredUtil.blurRenderScript(context, resizedImg, 9))
      //1/3 img
      resizedImg = Bitmap.createScaledBitmap(
          result, result.width / 3,
          result.height / 3, false)
      blurBitmap.add(blurredUtil.blurRenderScript(context, resizedImg, 11))
      blurBitmap.add(blurredUtil.blurRenderScript(context, resizedImg, 13))
      //1/4 img
      resizedImg = Bitmap.createScaledBitmap(
          result, result.width / 4,
          result.height / 4, false)
      blurBitmap.add(blurredUtil.blurRenderScript(context, resizedImg, 15))
      blurBitmap.add(blurredUtil.blurRenderScript(context, resizedImg, 17))
      //1/5 img
      resizedImg = Bitmap.createScaledBitmap(
          result, result.width / 5,
          result.height / 5, false)
      blurBitmap.add(blurredUtil.blurRenderScript(context, resizedImg, 19))
      blurBitmap.add(blurredUtil.blurRenderScript(context, resizedImg, 21))
    }
  }

}
