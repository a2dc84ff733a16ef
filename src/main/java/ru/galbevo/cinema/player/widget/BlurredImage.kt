/*
 * Produces blurred background bitmaps: a view is captured and shrunk, or a cached PNG is decoded,
 * and either one goes through a RenderScript blur at radius 25. saveBitmapToCache writes the file
 * that blurredBitmap reads, so a save must happen first or the getter returns null.
 */
package ru.galbevo.cinema.player.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import java.io.FileOutputStream

class BlurredImage(val context: Context?) {

    /**
     * Copies the pixels through an int array into a new ARGB_8888 bitmap, so the input has the
     * four 8-bit channels of the U8_4 element the blur is created with.
     */
    private fun RGB565toARGB888(img: Bitmap): Bitmap {
        val numPixels = img.width * img.height
        val pixels = IntArray(numPixels)
        img.getPixels(pixels, 0, img.width, 0, 0, img.width, img.height)
        val result = Bitmap.createBitmap(img.width, img.height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, result.width, 0, 0, result.width, result.height)
        return result
    }

    fun blurRenderScript(
        context: Context?, smallBitmap: Bitmap, radius: Int
    ): Bitmap? {
        // Falls back to the original bitmap if the conversion fails
        var bitmap: Bitmap = smallBitmap
        // If the conversion throws, the unconverted input is blurred instead.
        try {
            bitmap = RGB565toARGB888(
                smallBitmap
            ) ?: return null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val outputBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        val renderScript = RenderScript.create(context)

        val tmpIn = Allocation.createFromBitmap(renderScript, bitmap)
        val tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap)

        val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        theIntrinsic.setInput(tmpIn)
        // ScriptIntrinsicBlur accepts radii above 0 up to 25, so the 25 used by this class is the
        // strongest blur it allows.
        theIntrinsic.setRadius(radius.toFloat())
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)

        // Destroyed only after copyTo has filled outputBitmap; each call creates and destroys its
        // own RenderScript.
        renderScript.destroy()
        return outputBitmap
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is; other drawables are drawn onto a new
     * bitmap, which is 1x1 if they have no intrinsic size.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val bitmap = when {
            drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0 -> Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            ) // Single color bitmap will be created of 1x1 pixel
            else -> Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(bitmap)
        // Bounds match the canvas, so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Scales to one fifth per side with integer division, e.g. a 1080x1920 view becomes 216x384,
     * which leaves fewer pixels to blur.
     */
    fun getBitmapFromView(view: View): Bitmap {
        //Define a bitmap with the same size as the view
        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        //Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        // draw the view on the canvas
        view.draw(canvas)
        //return the bitmap
        return Bitmap.createScaledBitmap(returnedBitmap, view.width / 5, view.height / 5, false)
    }

    /**
     * Decodes and blurs the file again on every read, and returns null when there is no context or
     * no decodable file.
     */
    val blurredBitmap: Bitmap? get() {
        context ?: return null
        val bitmap = BitmapFactory.decodeFile(context.cacheDir.toString() + "/" + "backgroundProfile.png")
            ?: return null
        return blurRenderScript(
            context,
            bitmap, 25)
    }

    fun getCurrentBlurredImage(view: View): Bitmap? {
        val bitmap = getBitmapFromView(view)
        return if (bitmap != null)
            blurRenderScript(context, bitmap, 25)
        else null
    }

    /**
     * Does nothing without a bitmap or a context, and write failures are only printed.
     */
    fun saveBitmapToCache(bitmap: Bitmap?){
        if (bitmap != null && context != null) {
            try {
                val out = FileOutputStream(context.cacheDir.toString() + "/" + "backgroundProfile.png")
                out.use {
                    // PNG is lossless, so the quality value 70 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 70, out)
                    out.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
