/*
 * Loads a serial's poster at a given pixel size and writes the result into a Compose state, so
 * readers of that state see the new image.
 */
package ru.galbevo.tablet.ui.feed.ui

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize

import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.ui.collections.loadBitmap

internal suspend fun loadSmallPosterBitmap(
    serial: SerialModelUI,
    imageSizeInPixels: IntSize,
    context: Context,
    placeHolder: Bitmap,
    imageBitmap: MutableState<ImageBitmap>,
) {
    // Prefers tPoster's URL; when tPoster is null or its URL call returns null, falls back to
    // poster.
    val posterUrl = serial.tPoster?.getSerialUrlForSize(
        width = imageSizeInPixels.width,
        height = imageSizeInPixels.height,
    ) ?: serial.poster.getSerialUrlForSize(
        width = imageSizeInPixels.width,
        height = imageSizeInPixels.height,
    )
    loadBitmap(
            context,
            posterUrl,
            placeHolder.asImageBitmap(),
            imageSizeInPixels,
        )
        .let {
            imageBitmap.value = it
        }
}
