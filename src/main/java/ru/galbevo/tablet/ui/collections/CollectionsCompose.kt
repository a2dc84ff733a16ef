/*
 * Renders a paged grid of collection posters as slanted parallelogram tiles over a logo, with a
 * full-screen poster layer on top. CollectionsView collects the view model's UI state and paging
 * flow, reports the refresh-loading flag back to the model, and shows the grid only once the state
 * is Success. Each tile sizes itself from the available width and column count. It loads its
 * poster through Coil into produceState, starting from a placeholder bitmap, and records its own
 * and its texts' positions so a click can pass that geometry to the model. Three loadBitmap
 * overloads wrap the Coil call: URL to bitmap, URL to drawable, and resource to bitmap.
 */
package ru.galbevo.tablet.ui.collections

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.collections.CollectionModelUI
import ru.galbevo.tablet.domain.collections.CollectionsUiState
import ru.galbevo.tablet.ui.theme.bebas_bold
import ru.galbevo.tablet.ui.theme.logoGalbeVoOffset
import ru.galbevo.tablet.ui.theme.logoGalbeVoSize
import ru.galbevo.tablet.ui.views.compose.CropParameters
import ru.galbevo.tablet.ui.views.compose.SquashedParallelogram
import ru.galbevo.tablet.ui.views.compose.calcCathetusByOne
import ru.galbevo.tablet.ui.views.compose.dpToPx
import ru.galbevo.tablet.ui.views.compose.noRippleClickable

@Composable
fun CollectionsView(viewModel: CollectionsViewModel) {
    // The state reads as Loading until the flow first emits, so nothing but the logo is shown
    // before then.
    val uiState by
    viewModel.uiState.collectAsState(CollectionsUiState.Loading)
    val lazyPagingItems = viewModel.groupList.collectAsLazyPagingItems()
    // These paging items serve only to derive the refresh flag; the grid collects the paging flow
    // again for its own items.
    val isRefresing = lazyPagingItems.loadState.refresh == LoadState.Loading
    // This runs on every recomposition of this function, so the model receives the current refresh
    // flag each time.
    viewModel.onLoadState(isRefresing)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The logo is emitted first, so the list and the poster layer stack above it in the Box.
        LogoSJ()
        when (uiState) {
            is CollectionsUiState.Loading -> {}
            is CollectionsUiState.Success -> CollectionList(viewModel)
            is CollectionsUiState.Error -> Error()
        }
    }
}

@Composable
private fun CollectionList(model: CollectionsViewModel) {
    var groupList = model.groupList.collectAsLazyPagingItems()
    val columnCount = model.countColumns.collectAsState(4)
    // This is the thumbnail width-to-height ratio: 1.94 with four columns and 1.6 for any other
    // column count.
    val tumbRatio = if (columnCount.value == 4) 1.94f else 1.6f


    val context = LocalContext.current
    // The cast requires the placeholder resource to be a BitmapDrawable. Its bitmap is the
    // starting and fallback image for every tile.
    val defaultDrawable =
        ContextCompat.getDrawable(context, R.drawable.placeholder) as BitmapDrawable
    val defaultBitmap = defaultDrawable.bitmap

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 85.dp, end = 30.dp, bottom = 50.dp)
    ) {
        // Horizontal spacing is reduced by the slant of the parallelogram posters
        val length1 = maxWidth.value / tumbRatio / columnCount.value
        // Example: with maxWidth 1000 and 4 columns, length1 = 1000 / 1.94 / 4 ≈ 128.87, and
        // offset = 128.87 × 1.035 ≈ 133.38, which is then passed with angle 7.
        val offset = length1.times((1 + 7 * 0.005)).toFloat()
        val offsetLeft7 = calcCathetusByOne(7, offset)
        val space = 5f - offsetLeft7

        // n tiles plus n-1 gaps of width space fill maxWidth. For example, 1000dp and 4 columns
        // give (1000 - 3·space) / 4 per tile, and the height is that width divided by tumbRatio.
        val tumbnailWidth = maxWidth.value / columnCount.value - space / columnCount.value *
                (columnCount.value - 1)
        val tumbnailHeight = tumbnailWidth / tumbRatio

        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount.value),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalArrangement = Arrangement.spacedBy(space.dp)
        ) {
            // A tile's left side is cropped unless it sits in the first column, and the second
            // flag is set unless it sits in the last column. With 4 columns, index 4 gives
            // cropLeft false, and index 7 clears the second flag.
            items(groupList.itemCount) { index ->
                val cropParams = CropParameters(
                    index % columnCount.value != 0,
                    index % columnCount.value != columnCount.value - 1, cropAngle = 7
                )
                // A null item, such as one not yet loaded, renders nothing in its cell.
                groupList[index]?.let { groupModel ->
                    CollectionBox(
                        item = groupModel,
                        size = DpSize(tumbnailWidth.dp, tumbnailHeight.dp),
                        modifier = Modifier,
                        cropParams = cropParams,
                        defaultBitmap = defaultBitmap,
                        onClick = { second ->
                            model.onCollectionOpen(second)
                        }
                    )
                }
            }
        }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // This layer is emitted after the grid and spans the whole screen, so it draws above the
        // tiles.
        BigPoster(model, DpSize(maxWidth, maxHeight))
    }


}

@Composable
private fun Error() {
    // Shown when the UI state is Error.
    Text(text = "Wtf")
}

@Composable
private fun LogoSJ() {
    Image(
        painter = painterResource(id = R.drawable.ic_sj_logo_top),
        contentDescription = null,
        modifier = Modifier
            .size(logoGalbeVoSize)
            .offset { logoGalbeVoOffset },
    )
}

@Composable
fun CollectionBox(
    item: CollectionModelUI, size: DpSize, modifier: Modifier, cropParams: CropParameters,
    defaultBitmap: Bitmap,
    onClick: (SmallPosterInfo) -> Unit
) {
    // These locals are not remembered, so they are recreated on each recomposition. The layout
    // callbacks below fill them, and the click handler reads them.
    var context = LocalContext.current

    var viewSizePx = IntSize(dpToPx(size.width).toInt(), dpToPx(size.height).toInt())
    var viewPositionPx = Offset.Zero
    var viewSizeIntPx = IntSize.Zero
    var titlePositionPx = Offset.Zero
    var descPositionPx = Offset.Zero

    // Text sizes and paddings scale with tile height. At 150dp: title 25.95sp, description
    // 13.43sp, title padding 26.88dp, description padding 8.96dp.
    val titleTextSize = size.height.value / 5.78
    val descTextSize = size.height.value / 11.17

    val titlePadding = size.height.value / 5.58
    val descPadding = size.height.value / 16.75

    // At a width of 200dp, the padding is 9.27dp, plus 8dp when the left edge is cropped, giving
    // 17.27dp, so the text clears the slant.
    val paddingSmall = size.width.value / 21.58
    val cropLeftValue = if (cropParams.cropLeft) 8 else 0
    val startPadding = paddingSmall + cropLeftValue

    // produceState has no keys, so the load runs once while this tile stays in composition. It
    // asks the poster for a URL matching the tile's pixel size, and until the load finishes the
    // placeholder is shown.
    val imageBitmap by produceState(defaultBitmap.asImageBitmap()) {
        withContext(Dispatchers.IO) {
            // fetch and decode bitmap from URL
            value = loadBitmap(
                context,
                item.poster.getCollectionUrlForSize(viewSizePx.width, viewSizePx.height),
                defaultBitmap.asImageBitmap(), viewSizePx
            )
        }
    }


    Box(
        modifier = modifier
                .size(width = size.width, height = size.height)
                .onGloballyPositioned {
                    // The click handler reports this size and root-relative position in pixels,
                    // along with the text positions and the currently shown bitmap.
                    viewSizeIntPx = it.size
                    viewPositionPx = it.positionInRoot()
                }.noRippleClickable(
            onClick = {
                onClick(
                    SmallPosterInfo(
                        collection = item,
                        sizePx = viewSizeIntPx,
                        posPx = viewPositionPx,
                        titlesInfo = TitlesPosterInfo(
                            titlePosPx = titlePositionPx, titleFontSize = titleTextSize.toFloat(),
                            discPosPx = descPositionPx, discFontSize = descTextSize.toFloat()
                        ),
                        cropParams = cropParams,
                        defaultBitmap = imageBitmap
                    )
                )
            }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop fills the whole tile, and the parallelogram clip uses the same crop flags that
        // decided the spacing and text inset.
        Image(
            bitmap = imageBitmap,
            contentDescription = null,
            modifier = modifier
                .fillMaxSize()
                .clip(SquashedParallelogram(cropParams)),
            contentScale = ContentScale.Crop
        )

        // Both texts are bottom-aligned, and the larger bottom padding lifts the title above the
        // description.
        Text(
            text = item.title,
            modifier = Modifier
                .padding(start = startPadding.dp, bottom = titlePadding.toFloat().dp)
                .align(Alignment.BottomStart)
                .width(size.width)
                .onGloballyPositioned {
                    // This position is relative to the tile Box, not the root.
                    titlePositionPx = it.positionInParent()
                },
            color = Color.White,
            fontSize = titleTextSize.toFloat().sp,
            fontFamily = bebas_bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = item.description,
            modifier = Modifier
                .padding(start = startPadding.dp, bottom = descPadding.toFloat().dp)
                .align(Alignment.BottomStart)
                .width(size.width)
                .onGloballyPositioned {
                    descPositionPx = it.positionInParent()
                },
            color = Color.White,
            fontSize = descTextSize.toFloat().sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )


    }
}

/**
 * Memory and disk caches are keyed by the URL, so the same URL requested at another size can
 * return the cached image. Hardware bitmaps are disabled so the pixels stay readable after
 * conversion to ImageBitmap.
 */
suspend fun loadBitmap(
    context: Context, url: String, errorBitmap: ImageBitmap,
    size: IntSize
): ImageBitmap {
    var loader = Coil.imageLoader(context)
    var request = ImageRequest.Builder(context)
        .data(url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCacheKey(url)
        .diskCacheKey(url)
        .size(width = size.width, height = size.height)
        .allowHardware(false) // Disable hardware bitmaps.
        .build()
    var result = loader.execute(request)
    var bitmap: ImageBitmap = when (result) {
        is SuccessResult -> {
            // The cast requires Coil's result to be a BitmapDrawable.
            val bitmapDrawable = result.drawable as BitmapDrawable
            bitmapDrawable.bitmap.asImageBitmap()
        }
        is ErrorResult -> {
            // On failure, the error is logged and the caller's fallback bitmap is returned instead
            // of throwing.
            Log.e("Load Compose Image", "msg:" + result.throwable.message)
            errorBitmap
        }
    }
    return bitmap
}

/**
 * This overload has the same request and caching as the one above, but returns Coil's drawable
 * unconverted, whatever its type. It returns null on error, so callers must handle a missing
 * image.
 */
suspend fun loadBitmap(
    context: Context, url: String, size: IntSize
): Drawable? {
    var loader = Coil.imageLoader(context)
    var request = ImageRequest.Builder(context)
        .data(url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCacheKey(url)
        .diskCacheKey(url)
        .size(width = size.width, height = size.height)
        .allowHardware(false) // Disable hardware bitmaps.
        .build()
    var result = loader.execute(request)
    var bitmap: Drawable? = when (result) {
        is SuccessResult -> {
            val bitmapDrawable = result.drawable
            bitmapDrawable
        }
        is ErrorResult -> {
            Log.e("Load Compose Image", "msg:" + result.throwable.message)
            null
        }
    }
    return bitmap
}

/**
 * This overload takes a resource id and sets no cache key or policy overrides, so Coil's defaults
 * apply. It requires a BitmapDrawable result and returns null on error.
 */
suspend fun loadBitmap(
    context: Context, drawableId: Int,
    size: IntSize
): ImageBitmap? {
    var loader = Coil.imageLoader(context)
    var request = ImageRequest.Builder(context)
        .data(drawableId)
        .size(width = size.width, height = size.height)
        .allowHardware(false) // Disable hardware bitmaps.
        .build()
    var result = loader.execute(request)
    var bitmap: ImageBitmap? = when (result) {
        is SuccessResult -> {
            val bitmapDrawable = result.drawable as BitmapDrawable
            bitmapDrawable.bitmap.asImageBitmap()
        }
        is ErrorResult -> {
            Log.e("Load Compose Image", "msg:" + result.throwable.message)
            null
        }
    }
    return bitmap
}
