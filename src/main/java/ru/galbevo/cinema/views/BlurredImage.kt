/*
 * Saves a small snapshot of a view to the app cache and shows it heavily blurred as a background.
 * saveBackground draws the view into a bitmap, shrinks each side to a fifth and writes
 * backgroundProfile.png into cacheDir. Every view built through the three-argument constructor,
 * which the other two reach, reads that file on creation, blurs it at radius 25 with RenderScript
 * and displays it. So a background appears only if saveBackground ran first, and a later save
 * reaches an existing view only when loadPict is called again.
 */
package ru.galbevo.cinema.views

import android.annotation.SuppressLint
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

/**
 * Класс для размытия заднего фона
 */
@SuppressLint("CheckResult")
class BlurredImage : AppCompatImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
            context,
            attrs,
            0
    )

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        loadPict()
    }

    companion object {

        private fun getBitmapFromView(view: View): Bitmap? {
            // The view must have a positive size; createBitmap throws for zero, as for a view not
            // yet laid out. A 1080x1920 view is stored as 216x384.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return Bitmap.createScaledBitmap(bitmap,view.width/5, view.height/5, false)
        }

        private fun saveBitmapToCache(bitmap: Bitmap?, context: Context?) {
            if (bitmap != null && context != null) {
                try {
                    val fos = FileOutputStream("${context.cacheDir}/backgroundProfile.png")
                    fos.use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos)
                        fos.flush()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun saveBackground(backView: View?) {
            if (backView == null) return
            val imageBitmap = getBitmapFromView(backView)
            saveBitmapToCache(imageBitmap, backView.context)
        }
    }

    /**
     * getPixels returns ARGB ints whatever the source config. Copying them into a new ARGB_8888
     * bitmap gives the 4-byte layout that the U8_4 blur element below expects.
     */
    private fun RGB565toARGB888(img: Bitmap): Bitmap {
        val numPixels = img.width * img.height
        val pixels = IntArray(numPixels)

        //Get pixels.  Each int is the color values for one pixel.
        img.getPixels(pixels, 0, img.width, 0, 0, img.width, img.height)

        //Create a Bitmap of the appropriate format.
        val result = Bitmap.createBitmap(
                img.width,
                img.height,
                Bitmap.Config.ARGB_8888
        )

        //Set RGB pixels.
        result.setPixels(pixels, 0, result.width, 0, 0, result.width, result.height)
        return result
    }

    @SuppressLint("NewApi")
    private fun blurRenderScript(context: Context?, smallBitmap: Bitmap, radius: Int): Bitmap? {
        var bm = smallBitmap
        try {
            // If the conversion fails, the original bitmap is used as it is.
            bm = RGB565toARGB888(smallBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val bitmap = Bitmap.createBitmap(
                bm.width,
                bm.height,
                Bitmap.Config.ARGB_8888
        )
        val renderScript = RenderScript.create(context)
        val blurInput = Allocation.createFromBitmap(renderScript, bm)
        val blurOutput = Allocation.createFromBitmap(renderScript, bitmap)
        val blur = ScriptIntrinsicBlur.create(
                renderScript,
                Element.U8_4(renderScript)
        )
        blur.setInput(blurInput)
        // The value 25 passed by getBlurredBitmap is the top of the allowed range.
        blur.setRadius(radius.toFloat()) // radius must be 0 < r <= 25
        blur.forEach(blurOutput)
        blurOutput.copyTo(bitmap)
        // The RenderScript context is released after every blur, so each call creates a fresh one.
        renderScript.destroy()
        return bitmap
    }

    private fun getBlurredBitmap(): Bitmap? {
        return if (context != null) {
            // decodeFile gives null when the file is missing or can't be decoded, and the view
            // then shows no bitmap.
            val bitmap: Bitmap? = BitmapFactory.decodeFile("${context.cacheDir}/backgroundProfile.png")
            // no cached background yet
            if (bitmap == null) null else blurRenderScript(context, bitmap, 25)
        } else null
    }

    /**
     * Can be called again to pick up a background saved after this view was created.
     */
    fun loadPict() {
        setImageBitmap(getBlurredBitmap())
    }
}
