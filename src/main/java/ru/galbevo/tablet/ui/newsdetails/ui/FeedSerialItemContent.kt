package ru.galbevo.tablet.ui.newsdetails.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.ui.views.compose.CropParameters
import ru.galbevo.tablet.ui.views.compose.PosterImage
import ru.galbevo.tablet.ui.views.compose.PosterType
import ru.galbevo.tablet.ui.views.compose.SquashedParallelogram

/**
 * Draws one serial poster as a parallelogram tile, 262dp wide and full height. A click reports
 * serial.id, not the list index.
 */
@Composable
internal fun LazyItemScope.FeedSerialItemContent(
    index: Int,
    serialList: List<SerialModelUI>,
    serial: SerialModelUI,
    onSerialClick: (Int) -> Unit,
) {

    val imageSize = remember { mutableStateOf(IntSize.Zero) }
    val modifier = Modifier
        .width(262.dp)
        .fillMaxHeight()

    // Sides are cropped everywhere except at the ends of the list
    val cropParameters = CropParameters(
        cropLeft = index != 0,
        cropRight = index != serialList.size - 1
    )

    // With three serials, index 0 keeps its left edge, index 2 keeps its right edge,
    // and index 1 is cropped on both. A single serial keeps both edges.
    PosterImage(
        posterType = PosterType.SERIAL,
        poster = serial.poster,
        modifier = modifier
            .clip(SquashedParallelogram(cropParameters))
            .onSizeChanged {
                imageSize.value = it
            }
            .clickable {
                onSerialClick(serial.id)
            }
    )
}
