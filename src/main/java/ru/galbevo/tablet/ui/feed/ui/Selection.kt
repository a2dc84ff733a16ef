/*
 * Renders a titled, horizontally scrolling strip of serial posters. Selection lays out the title
 * and a LazyRow, and decides for each item which edges are cropped and which outer padding it
 * gets. SerialItemView draws one clickable 265×150 dp poster, clipped to a SquashedParallelogram
 * shape. loadPicture feeds that poster a state that starts as a solid dominant-color drawable. The
 * state is swapped for the loaded image once loadBitmap finishes on the IO dispatcher, which
 * recomposes the poster.
 */
package ru.galbevo.tablet.ui.feed.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.ui.collections.loadBitmap
import ru.galbevo.tablet.ui.feed.SelectionItem
import ru.galbevo.tablet.ui.feed.SerialItem
import ru.galbevo.tablet.ui.theme.stem_show
import ru.galbevo.tablet.ui.views.compose.CropParameters
import ru.galbevo.tablet.ui.views.compose.SquashedParallelogram
import ru.galbevo.tablet.ui.views.compose.dpToPx

@Composable
fun Selection(selectionItem: SelectionItem, onSerialClick: (Int) -> Unit) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val style = TextStyle(
            color = Color.White,
            fontSize = 20.sp,
            fontFamily = stem_show,
            textAlign = TextAlign.Left,
            lineHeight = 26.sp
        )

        Text(
            text = selectionItem.title,
            modifier = Modifier
                .padding(start = 30.dp),

            style = style
        )

        Spacer(modifier = Modifier.height(3.dp))

        // Each item is a fixed 265 dp wide, so the spacing of -12 dp makes every pair of
        // neighbours overlap by 12 dp.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .padding(horizontal = 0.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy((-12).dp)
        ) {
            // Keys are serialId values, and LazyRow requires unique keys, so a selection listing
            // the same serial twice fails at layout time.
            itemsIndexed(
                items = selectionItem.items,
                key = { _, item -> item.serialId }
            ) { index, item ->

                val isFirst = index == 0
                // With a single item, both isFirst and isLast hold, so that item gets no cropping
                // and 30 dp of padding on both sides.
                val isLast = index == selectionItem.items.size - 1

                // For three items: the first gets 30 dp start padding and only a right crop, the
                // middle one gets both crops and no padding, and the last gets 30 dp end padding
                // and only a left crop. Because the padding sits inside the fixed 265 dp box, the
                // first and last images are drawn 30 dp narrower.
                SerialItemView(
                    item = item,
                    isCropLeft = !isFirst,
                    isCropRight = !isLast,
                    paddingStart = if (isFirst) 30.dp else 0.dp,
                    paddingEnd = if (isLast) 30.dp else 0.dp,
                    onSerialClick = onSerialClick
                )
            }
        }

    }
}

@Composable
fun SerialItemView(
    item: SerialItem,
    isCropLeft: Boolean,
    isCropRight: Boolean,
    paddingStart: Dp,
    paddingEnd: Dp,
    onSerialClick: (Int) -> Unit
) {
    // The 265×150 dp size must match the DpSize in loadPicture, so the requested image size fits
    // the drawn area.
    Box(
        modifier = Modifier
            .clickable {
                onSerialClick(item.serialId)
            }
            .width(265.dp)
            .height(150.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Reading .value here subscribes this composable to the state, so assigning the loaded
        // drawable redraws the poster.
        val backgroundImage = loadPicture(item.tPoster).value

        val painter = rememberDrawablePainter(drawable = backgroundImage)

        val cropParameters = CropParameters(
            cropLeft = isCropLeft,
            cropRight = isCropRight
        )
        // parseColor throws IllegalArgumentException for a string it cannot parse, so
        // dominantColorHorizontal must hold a valid color string here and in loadPicture.
        Image(
            painter = painter,
            contentDescription = "Forest Image",
            modifier = Modifier
                .fillMaxSize()
                .padding(start = paddingStart, end = paddingEnd)
                .clip(SquashedParallelogram(cropParameters))
                .background(
                    Color(android.graphics.Color.parseColor(item.tPoster.dominantColorHorizontal))
                ),
            contentScale = ContentScale.Crop // Handle aspect ratio
        )

    }
}


@Composable
fun loadPicture(poster: PosterModelUI): MutableState<Drawable> {

    // Placeholder in the poster's dominant color until the image is loaded
    val drawableState = remember {
        mutableStateOf<Drawable>(
            ColorDrawable(
                Color(
                    android.graphics.Color.parseColor(poster.dominantColorHorizontal)
                ).toArgb()
            )
        )
    }
    val context = LocalContext.current
    val dpSize = DpSize(265.dp, 150.dp)

    // The pixel sizes are truncated by toInt, so 397.5 px becomes 397. The same x and y select the
    // URL variant and size the decoded image.
    val x = dpToPx(dpSize.width).toInt()
    val y = dpToPx(dpSize.height).toInt()
    val size: IntSize = IntSize(x, y)
    // Keyed on poster, the effect is cancelled and restarted when the poster changes, and
    // cancelled when the item leaves composition, for example when it scrolls out of the LazyRow.
    LaunchedEffect(poster) {
        withContext(Dispatchers.IO) {
            val url = poster.getSerialUrlForSize(x, y)
            val bitmap = loadBitmap(context, url, size)
            // A null result leaves the color placeholder in place, with no retry.
            if (bitmap != null) {
                drawableState.value = bitmap
            }
        }
    }
    // The state object itself is returned, not its value, so the later assignment from the
    // coroutine still reaches the caller.
    return drawableState
}
