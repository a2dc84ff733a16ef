/*
 * Holds a small collection poster's pixel size, position, titles, crop settings and bitmap. It is
 * passed to onCollectionOpen and carried by the open state.
 */
package ru.galbevo.tablet.ui.collections

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize
import ru.galbevo.tablet.domain.collections.CollectionModelUI
import ru.galbevo.tablet.ui.views.compose.CropParameters

data class SmallPosterInfo(
    val collection: CollectionModelUI,
    val sizePx: IntSize,
    val posPx: Offset,
    val titlesInfo: TitlesPosterInfo,
    val cropParams: CropParameters,
    val defaultBitmap: ImageBitmap
)
