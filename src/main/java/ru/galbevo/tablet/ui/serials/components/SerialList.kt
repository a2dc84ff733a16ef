/*
 * Shows a paged grid of serial posters, each clipped to a slanted parallelogram so that neighbours
 * overlap along their sloped edges. SerialsList reads the paged items and the column count from
 * the view model. From the available width it derives each cell's size and the horizontal gap,
 * then passes per-cell crop flags to SerialListBox. SerialListBox first shows a placeholder
 * bitmap, swaps in a poster loaded on the IO dispatcher, and reports taps back to the view model.
 */
package ru.galbevo.tablet.ui.serials.components

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.ui.collections.loadBitmap
import ru.galbevo.tablet.ui.serials.SerialsViewModel
import ru.galbevo.tablet.ui.views.compose.CropParameters
import ru.galbevo.tablet.ui.views.compose.SquashedParallelogram
import ru.galbevo.tablet.ui.views.compose.calcCathetusByOne
import ru.galbevo.tablet.ui.views.compose.dpToPx

@Composable
fun SerialsList() {
    val viewModel: SerialsViewModel = hiltViewModel()
    val collectionPageList: LazyPagingItems<SerialModelUI> =
        viewModel.groupList.collectAsLazyPagingItems()

    // Four columns are assumed until countColumns emits. Four columns use ratio 1.94 and any other
    // count uses 1.6, and that ratio is later used as cell width divided by height.
    val columnSize by viewModel.countColumns.collectAsState(initial = 4)
    val itemRatio = if (columnSize == 4) 1.94f else 1.6f

    val context = LocalContext.current
    // The cast requires the placeholder resource to be a BitmapDrawable, because its bitmap serves
    // both as the first image and as the load error fallback.
    val defaultPosterBitmap =
        (ContextCompat.getDrawable(context, R.drawable.placeholder) as BitmapDrawable).bitmap

    // The same angle widens the slanted width, sets the overlap offset and shapes the crop, so
    // these three stay consistent only while they share it.
    val angle = 7
    val offsetItem = 5f

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 85.dp, bottom = 50.dp)
    ) {
        // Width of a slanted item, widened by its angle
        val parallelSpaceWidth = maxWidth.value / itemRatio / columnSize
        // With a maxWidth of 1000 and four columns, 1000 / 1.94 / 4 is about 128.9. Multiplying by
        // 1 + 7 × 0.005 = 1.035 gives about 133.4.
        val parallelWidth =
            parallelSpaceWidth * (1 + angle * 0.005)

        // Negative spacing lets neighbouring parallelograms overlap along their slanted edges
        val calculatedOffset =
            offsetItem - calcCathetusByOne(angle, parallelWidth.toFloat())

        val horSpacedBy = calculatedOffset.dp
        // Chosen so that columnSize cells plus columnSize − 1 gaps of calculatedOffset add up
        // exactly to maxWidth. A negative offset therefore widens each cell.
        val itemWidth = (maxWidth.value / columnSize - (calculatedOffset / columnSize) * (columnSize - 1)).dp
        val itemHeight = (itemWidth.value / itemRatio).dp

        // Remembered so the scroll position survives recomposition.
        val state = rememberLazyGridState()

        LazyVerticalGrid(
            columns = GridCells.Fixed(columnSize),
            state = state,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalArrangement = Arrangement.spacedBy(horSpacedBy),
        ) {

            // cropLeft is false only in the first column and cropRight only in the last; with 4
            // columns, index 4 gets cropLeft false and index 7 gets cropRight false.
            items(collectionPageList.itemCount) { index ->
                val shapeParams = CropParameters(
                    cropLeft = index % columnSize != 0,
                    cropRight = index % columnSize != columnSize - 1,
                    cropAngle = angle
                )

                // Paging yields null for items that are not loaded yet, and such cells draw
                // nothing until their page arrives.
                collectionPageList[index]?.let { movie ->
                    SerialListBox(
                        movie,
                        DpSize(itemWidth, itemHeight),
                        Modifier,
                        shapeParams,
                        defaultPosterBitmap!!
                    ) {
                        val serialItem = it
                        // The tapped item is handed to the view model, which decides what happens
                        // next.
                        viewModel.onSerialClick(serialItem)
                    }
                }
            }
        }
    }

}

@Composable
fun SerialListBox(
    item: SerialModelUI,
    size: DpSize,
    modifier: Modifier,
    cropParams: CropParameters,
    defaultBitmap: Bitmap,
    onClick: (SerialModelUI)->Unit

) {
    val mContext = LocalContext.current

    // The cell's size in pixels picks the poster URL and the decode size. It is also a key of the
    // load effect below.
    val bitmapSize = IntSize(dpToPx(size.width).toInt(), dpToPx(size.height).toInt())
    // Not keyed on the item, so the last shown image stays until the next load assigns a new one.
    val imgSerialBitmap = remember { mutableStateOf(defaultBitmap.asImageBitmap()) }

    // Restarts, cancelling the running load, whenever the item or its pixel size changes.
    LaunchedEffect(item, bitmapSize) {
        withContext(Dispatchers.IO) {
            // The tPoster URL is preferred, and the plain poster is used only when tPoster is
            // null.
            val serialPoster = item.tPoster?.getSerialUrlForSize(bitmapSize.width, bitmapSize.height)
                ?: item.poster.getSerialUrlForSize(bitmapSize.width, bitmapSize.height)

            val bitmap = loadBitmap(
                context = mContext,
                url = serialPoster,
                errorBitmap = defaultBitmap.asImageBitmap(),
                size = bitmapSize
            )

            // Writing the state triggers recomposition of the Image below.
            imgSerialBitmap.value = bitmap
        }
    }

    // The click area is the whole rectangular box, including the corners that the parallelogram
    // clip leaves empty.
    Box(
        modifier = modifier
            .size(size.width, size.height)
            .clickable {
                onClick(item)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Crop scaling fills the box before the parallelogram clip trims the slanted sides.
        Image(
            bitmap = imgSerialBitmap.value,
            contentDescription = null,
            modifier = modifier
                .fillMaxSize()
                .clip(SquashedParallelogram(cropParams)),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
@Preview
fun SerialsListPreview() {
    // The preview renders the full list, so it depends on the same Hilt view model and paging
    // source as the app.
    SerialsList()
}
