/*
 * Computes a pixel size for a poster, asks the poster model for an image URL of that size, and
 * loads it with Coil's AsyncImage, cropped to fill. Until the image loads, a placeholder in the
 * poster's dominant horizontal color is shown. When the default 100×100 dp size is passed, the
 * measured layout size replaces the initial pixel size, which yields a new URL and request.
 */
package ru.galbevo.tablet.ui.views.compose

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.serial.model.PosterModelUI

@Composable
fun PosterImage(
    poster: PosterModelUI,
    posterType: PosterType,
    modifier: Modifier,
    size: DpSize = DpSize(
        width = 100.dp,
        height = 100.dp
    )
) {
    var width = dpToPx(size.width).toInt()
    var height = when (size.height) {
        Dp.Infinity -> {
            // unbounded height: use the full screen height
            val minSize = LocalConfiguration.current.screenHeightDp.dp
            dpToPx(minSize).toInt()
        }
        else -> dpToPx(size.height).toInt()
    }
    // Without a key, the starting size is taken only on first composition, so later changes to the
    // size parameter do not reach this state; only onSizeChanged updates it.
    val imageSizePx = remember { mutableStateOf(IntSize(width, height)) }
    // Keyed on the poster, type and tracked size, so it is rebuilt when any of them changes.
    val url = remember(poster, posterType, imageSizePx.value) {
        when (posterType) {
            PosterType.SERIAL -> poster.getSerialUrlForSize(imageSizePx.value.width, imageSizePx.value.height)
            PosterType.TRAILER -> TODO()
            PosterType.ARTICLE -> poster.getArticleUrlForSize(imageSizePx.value.width, imageSizePx.value.height)
            PosterType.PICTURE -> TODO()
            PosterType.SEASON -> TODO()
            PosterType.EPISODE -> TODO()
            PosterType.PERSON -> TODO()
            PosterType.SELECTION -> TODO()
        }
    }
    // An empty color string falls back to black, so parseColor below always gets a hex value.
    val color = poster.dominantColorHorizontal.ifEmpty { "#000000" }
    // Crossfade fades from the colored placeholder to the loaded image.
    val imageRequest = ImageRequest
        .Builder(LocalContext.current)
        .data(url)
        .crossfade(true)
        .build()
    AsyncImage(
        model = imageRequest,
        contentDescription = stringResource(R.string.loading),
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged {
                // only track the measured size when no explicit size was given
                if (size != DpSize(100.dp, 100.dp)) return@onSizeChanged
                // Writing the state changes a key of url, so the next composition builds a URL for
                // the measured size, for example 640×360 instead of the starting pixels.
                imageSizePx.value = it
            },
        placeholder = ColorPainter(Color(AndroidColor.parseColor(color))),
        contentScale = ContentScale.Crop
    )
}
