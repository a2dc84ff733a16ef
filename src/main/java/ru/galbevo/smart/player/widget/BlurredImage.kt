package ru.galbevo.smart.player.widget

import android.annotation.SuppressLint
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

/**
 *
 * Создание размытой картинки с помощью RenderScript.
 *
 */

class BlurredImage(val context: Context?) {

    // Эта функция для создания размытия
    fun blurRenderScript(context: Context?, smallBitmap: Bitmap, radius: Int): Bitmap? {
        var bitmap = smallBitmap
        val rsBlurriedBitmap: Bitmap

        // Every pixel is copied into a new ARGB_8888 bitmap, whatever the source config. If the
        // copy throws, the original bitmap is blurred unchanged.
        try {
            // Если используется 565 конфигурация переделываем ее в 888 конфигурацию
            bitmap = RGB565toARGB888(bitmap) ?: return null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The output has the same size as the input and is ARGB_8888, so it matches the U8_4
        // element the blur script expects.
        rsBlurriedBitmap = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )

        // A new RenderScript context is made on every call. It is destroyed only after copyTo, so
        // the pixels are read back before teardown.
        val rs = RenderScript.create(context)

        val input = Allocation.createFromBitmap(
            rs, bitmap
        )

        val output = Allocation.createFromBitmap(
            rs, rsBlurriedBitmap
        )

        val script = ScriptIntrinsicBlur.create(
            rs, Element.U8_4(rs)
        )

        script.setInput(input)
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25. The callers here pass 25, the
        // maximum.
        script.setRadius(radius.toFloat())
        script.forEach(output)
        // forEach writes only into the Allocation. copyTo moves the pixels into the bitmap that is
        // returned.
        output.copyTo(rsBlurriedBitmap)

        rs.destroy()

        return rsBlurriedBitmap

    }


    @SuppressLint("NewApi")
    @Throws(Exception::class)
    private fun RGB565toARGB888(img: Bitmap): Bitmap {
        // One int per pixel. For example, 1920x1080 gives 2,073,600 ints, about 8 MB.
        val numPixels: Int = img.width * img.height
        val pixels = IntArray(numPixels)

        //Get pixels.  Each int is the color values for one pixel.
        img.getPixels(pixels, 0, img.width, 0, 0, img.width, img.height)

        //Create a Bitmap of the appropriate format.
        val result: Bitmap =
            Bitmap.createBitmap(img.width, img.height, Bitmap.Config.ARGB_8888)

        //Set RGB pixels.
        result.setPixels(
            pixels,
            0,
            result.width,
            0,
            0,
            result.width,
            result.height
        )
        return result
    }


    // Преобразуем Drawable в Bitmap
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        var bitmap: Bitmap? = null
        // A BitmapDrawable's own bitmap is returned as is, with no drawing.
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }
        // Drawables with no intrinsic size, such as a ColorDrawable, report -1. A 1x1 bitmap still
        // captures their colour.
        bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap!!)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    // эта функция берет текущий View как уменьшенный в 5 раз Bitmap
    fun getBitmapFromView(view: View): Bitmap? {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.draw(canvas)
        // Downscales by 5 before blurring. A 1920x1080 view becomes 384x216, so a 25 px blur
        // covers about 125 px of the full-size view.
        return Bitmap.createScaledBitmap(returnedBitmap, view.width / 5, view.height / 5, false)
    }

    // сохраняем Bitmap в кэш (файл называется backgroundProfile.png)
    fun saveBitmapToCache(bitmap: Bitmap?) {
        if (bitmap != null && context != null) {
            try {
                // The file name is fixed, so each save overwrites the last one. getBlurredBitmap
                // reads this same path.
                val fileOutputStream = FileOutputStream(context.cacheDir.toString() + "/backgroundProfile.png")
                // PNG is lossless, so the quality value 70 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // эта функция загружает нашу картинку из кэша
    fun getBlurredBitmap(): Bitmap? {
        // Without a context the cache directory cannot be resolved.
        if (context == null) return null
        val bitmap = context.let {
            val path: String = it.cacheDir.toString() + "/backgroundProfile.png"
            BitmapFactory.decodeFile(path)
        } ?: return null
        return blurRenderScript(context, bitmap, 25)
    }

    // теперь то, для чего мы начинали все эту канитель, получаем текущий bitmap и размываем
    fun getCurrentBlurredImage(view: View): Bitmap? {
        val bitmap = getBitmapFromView(view)
        // The result stays at 1/5 of the view's size.
        return bitmap?.let { blurRenderScript(context, it, 25) }
    }

}
