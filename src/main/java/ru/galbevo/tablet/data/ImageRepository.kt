/*
 * Loads an image from a URL with Coil's shared loader on the IO dispatcher and returns it as a
 * Compose ImageBitmap inside a result state. Coil's outcome is mapped to Success or Error.
 */
package ru.galbevo.tablet.data

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageRepository (
    private val context: Context,
) {
    /**
     * Result of a load; loadImageBitmap itself only produces Success or Error.
     */
    sealed class LoadImageBitmapState {
        object Loading: LoadImageBitmapState()
        object Empty : LoadImageBitmapState()
        data class Success(val bitmap: ImageBitmap) : LoadImageBitmapState()
        data class Error(val throwable: Throwable) : LoadImageBitmapState()
    }

    @SuppressLint("UseKtx")
    suspend fun loadImageBitmap(url: String, size: IntSize): LoadImageBitmapState =
        withContext(Dispatchers.IO) {
            val imageLoader = Coil.imageLoader(context)
            // The bare URL is both cache key, so a later request for that URL hits memory or disk
            // whatever size it asks for; hardware bitmaps are off so the bitmap is a software one
            // Compose can read.
            val request = ImageRequest.Builder(context)
                .data(url)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCacheKey(url)
                .diskCacheKey(url)
                .size(size.width, size.height)
                .allowHardware(false)
                .build()

            val result = imageLoader.execute(request)
            when (result) {
                is SuccessResult -> {
                    // Assumes Coil produced a BitmapDrawable; any other drawable throws
                    // ClassCastException out of this method.
                    val bitmapDrawable = result.drawable as BitmapDrawable
                    val bitmap = bitmapDrawable.bitmap.asImageBitmap()
                    LoadImageBitmapState.Success(bitmap)
                }

                is ErrorResult -> {
                    // Failures come back as a value, not as a thrown exception.
                    LoadImageBitmapState.Error(result.throwable)
                }
            }
        }
}
