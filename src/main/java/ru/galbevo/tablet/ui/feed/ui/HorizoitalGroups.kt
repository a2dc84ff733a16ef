/*
 * Renders a titled horizontal strip of serial posters that overlap one another and load their
 * images in the background. HorizontalSerialBlock puts a title and a spacer above
 * HorizontalSerialFeed. The feed lays out one SerialItemView per serial in a LazyRow. Each item
 * first shows a solid fill in the poster's dominant colour, then a LaunchedEffect fetches a bitmap
 * sized to the poster in pixels and stores it in state, which redraws the image. A click passes
 * the serial's id up through the callback.
 */
package ru.galbevo.tablet.ui.feed.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.ui.collections.loadBitmap
import ru.galbevo.tablet.ui.theme.stem_bold
import ru.galbevo.tablet.ui.views.compose.CropParameters
import ru.galbevo.tablet.ui.views.compose.SquashedParallelogram
import ru.galbevo.tablet.ui.views.compose.dpToPx

@Composable
fun HorizontalSerialBlock(
    blockTitle: String,
    posterSize: DpSize,
    serialList: List<SerialModelUI>,
    modifier: Modifier,
    onClickSerialItem: (Int) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = blockTitle,
            color = Color.White,
            fontSize = 20.sp,
            fontFamily = stem_bold
        )

        Spacer(modifier = Modifier.size(10.dp))

        HorizontalSerialFeed(
            serialList = serialList,
            posterSize = posterSize,
            onClickSerialItem = onClickSerialItem
        )
    }
}

@Composable
fun HorizontalSerialFeed(
    serialList: List<SerialModelUI>,
    posterSize: DpSize,
    onClickSerialItem: (Int) -> Unit,
) {
    val listState = rememberLazyListState()

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy((-12).dp)
    ) {
        items(
            count = serialList.size,
            key = { args ->
                args.let {
                    // Keying by serial id lets each item's remembered bitmap state stay with its
                    // serial when the list changes. Two serials with the same id would make
                    // LazyRow throw.
                    serialList[it].id
                }
            },
            contentType = { null }
        ) {
            val element = serialList[it]

            // The first and last posters keep their outer edge uncut
            SerialItemView(
                item = element,
                posterSize = posterSize,
                isCropLeft = it != 0,
                isCropRight = it != serialList.size - 1,
                onSerialItemClick = onClickSerialItem
            )
        }
    }
}

@Composable
fun SerialItemView(
    item: SerialModelUI,
    posterSize: DpSize,
    isCropLeft: Boolean,
    isCropRight: Boolean,
    onSerialItemClick: (Int) -> Unit,
) {
    // tPoster is used whenever it is non-null; otherwise the plain poster is used.
    val poster = item.tPoster ?: item.poster

    // The background colour is chosen separately: tPoster's colour when both tPoster and that
    // colour are non-null, otherwise the plain poster's colour.
    val posterColor = item.tPoster?.dominantColorHorizontal
        ?: item.poster.dominantColorHorizontal

    // Converts the dp size to whole pixels, truncating fractions. This one size both picks the URL
    // and bounds the decoded bitmap.
    val posterSizeInt = IntSize(
        dpToPx(posterSize.width).toInt(),
        dpToPx(posterSize.height).toInt()
    )

    val context = LocalContext.current

    // The placeholder is the chosen poster's dominant colour, computed once per item because
    // remember has no key. parseColor throws IllegalArgumentException on a malformed colour
    // string.
    val bitmapState = remember {
        mutableStateOf<Drawable>(
            ColorDrawable(
                Color(
                    android.graphics.Color.parseColor(
                        poster.dominantColorHorizontal
                    )
                ).toArgb()
            )
        )
    }

    // Reruns whenever poster changes and does its work on the Default dispatcher. Only a non-null
    // bitmap replaces the state, so a failed load leaves the colour placeholder showing.
    LaunchedEffect(poster) {
        withContext(Dispatchers.Default) {
            val url = poster.getSerialUrlForSize(
                posterSizeInt.width,
                posterSizeInt.height
            )

            loadBitmap(
                context,
                url,
                posterSizeInt
            )?.let { bitmapState.value = it }
        }
    }

    // The click area is the whole rectangle, because only the Image inside it is clipped.
    Box(
        modifier = Modifier
            .clickable { onSerialItemClick.invoke(item.id) }
            .size(
                width = posterSize.width,
                height = posterSize.height
            ), contentAlignment = Alignment.TopStart
    ) {

        // A new painter is built whenever bitmapState holds a different drawable.
        val painter = rememberDrawablePainter(bitmapState.value)

        // The background comes after clip, so the colour fills only the parallelogram behind the
        // image. ContentScale.Crop scales the bitmap to cover the bounds.
        Image(
            painter = painter,
            contentDescription = "Forest Image",
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    SquashedParallelogram(
                        cropParams = CropParameters(isCropLeft, isCropRight)
                    )
                )
                .background(color = Color(android.graphics.Color.parseColor(posterColor))),
            contentScale = ContentScale.Crop
        )

    }
}
