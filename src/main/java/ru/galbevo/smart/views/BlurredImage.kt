/*
 * Saves a snapshot of a view to the app cache and shows a heavily blurred copy of it. The static
 * saveBackground draws the view, shrinks it to a fifth and writes it as backgroundProfile.png.
 * Each BlurredImage reads that file when it is constructed or when loadPict is called, and blurs
 * it with radius 25 through RenderScript. saveBackground must therefore run first, or the image
 * stays empty.
 */
package ru.galbevo.smart.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import java.io.FileOutputStream

class BlurredImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        loadPict()
    }

    fun loadPict() {
        setImageBitmap(blurredBitmap)
    }

    private fun blurRenderScript(context: Context, inputBitmap: Bitmap, radius: Int): Bitmap? {
        var bm = inputBitmap
        try {
            // The blur script is built for four 8-bit channels, so the input is first copied to
            // ARGB_8888; if the copy throws, the original bitmap is used as is.
            bm = RGB565toARGB888(bm) ?: return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val outputBitmap = Bitmap.createBitmap(bm.width, bm.height, Bitmap.Config.ARGB_8888)
        // A RenderScript context is created and destroyed on every call.
        val rs = RenderScript.create(context)
        val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, bm)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
        intrinsicBlur.setRadius(radius.toFloat())
        intrinsicBlur.setInput(tmpIn)
        intrinsicBlur.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        rs.destroy()
        return outputBitmap
    }

    @Throws(Exception::class)
    private fun RGB565toARGB888(img: Bitmap): Bitmap? {
        val numPixels = img.width * img.height
        val pixels = IntArray(numPixels)
        img.getPixels(pixels, 0, img.width, 0, 0, img.width, img.height)
        val result = Bitmap.createBitmap(img.width, img.height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, result.width, 0, 0, result.width, result.height)
        return result
    }

    private val blurredBitmap: Bitmap?
        get() {
            if (context == null) {
                return null
            }
            // A missing or unreadable cache file makes decodeFile return null, and the view then
            // shows no image.
            val bmp = BitmapFactory.decodeFile(context.cacheDir.toString() + "/backgroundProfile.png")
                ?: return null
            return blurRenderScript(context, bmp, 25)
        }

    companion object {
        @JvmStatic
        fun saveBackground(backView: View?) {
            if (backView == null) {
                return
            }
            val bitmap = getBitmapFromView(backView)
            saveBitmapToCache(bitmap, backView.context)
        }

        private fun saveBitmapToCache(bitmap: Bitmap?, context: Context?) {
            if (bitmap != null && context != null) {
                try {
                    val out = FileOutputStream(context.cacheDir.toString() + "/backgroundProfile.png")
                    out.use {
                        // PNG is lossless, so the quality value 70 is ignored; use closes the
                        // stream even if compress throws.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 70, out)
                        out.flush()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun getBitmapFromView(view: View): Bitmap {
            // The view needs a width and height of at least 5 px; otherwise a dimension here or
            // after dividing by 5 is zero and bitmap creation throws, uncaught by saveBackground.
            val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            view.draw(canvas)
            return Bitmap.createScaledBitmap(returnedBitmap, view.width / 5, view.height / 5, false)
        }
    }
}
