/*
 * Opens a collection poster by growing it from its small on-screen place to full screen, while its
 * title and description move and resize with it and the collection's serials fade in along the
 * bottom. BigPoster reads the view model's collection state and serial list. BigImageAnimationBox
 * runs a single 0–100 percent animation that BigImage and BigTitles use for size, position, font
 * size and clip angle. Clicking the big image plays it back to 0, and reaching 0 calls
 * onCollectionClosed. The serial list's visibility is a separate local three-state flag.
 */
package ru.galbevo.tablet.ui.collections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.tablet.domain.collections.BigCollectionState
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.ui.components.SmallPosterSerial
import ru.galbevo.tablet.ui.theme.*
import ru.galbevo.tablet.ui.views.compose.*

@Composable
fun BigPoster(viewModel: CollectionsViewModel, screenSize: DpSize) {
    val bigCollectionState = viewModel.bigCollectionState.collectAsState().value
    val serialList = viewModel.collectionSerialList.collectAsState().value

    // The list becomes Visible only from Invisible, so Gone, set on collapse, keeps it hidden even
    // though serialList is still non-empty; Close resets it to Invisible for the next opening.
    var isVisibleSerialList by remember { mutableStateOf(SerialListVisible.Invisible) }

    if (serialList.isNotEmpty() && isVisibleSerialList == SerialListVisible.Invisible)
        isVisibleSerialList = SerialListVisible.Visible

    when (val state = bigCollectionState) {
        is BigCollectionState.Close -> {
            // Reset here so that a later Open with a loaded list shows the list again.
            isVisibleSerialList = SerialListVisible.Invisible
        }

        is BigCollectionState.Open -> {
            BigImageAnimationBox(
                info = state.smallPosterInfo,
                onFinish = { viewModel.onCollectionClosed() }
            ) { info, animatePercent, parentSize, collapse ->
                // Clicking the big image starts the collapse and hides the serial list
                BigImage(info, animatePercent, screenSize) {
                    // Collapse is started before the list is hidden, so the list fades out while
                    // the image shrinks.
                    collapse()
                    isVisibleSerialList = SerialListVisible.Gone
                }

                BigTitles(info, animatePercent, screenSize)
            }

            // Composed after the animation box, so the list is drawn above the big image and
            // titles.
            BigListSerials(serialList, isVisibleSerialList) { viewModel.onSerialClick(it) }
        }
    }
}

@Composable
private fun BigImageAnimationBox(
    info: SmallPosterInfo,
    onFinish: () -> Unit,
    content: @Composable (SmallPosterInfo, Int, IntSize, () -> Unit) -> Unit
) {

    var bigImageState by remember { mutableStateOf<BigImgState>(BigImgState.Collapsed) }
    // True while a change of bigImageState has been requested and its animation has not finished;
    // it stops the expand request below from repeating on every recomposition.
    var isAnimated by remember { mutableStateOf(false) }
    var parentSize by remember { mutableStateOf(IntSize.Zero) }

    // Starts at 0 because the first target is Collapsed, then heads to 100 once the state flips to
    // Expanded; the finished listener runs each time the value reaches its current target.
    val animatePercent = animateIntAsState(
        if (bigImageState == BigImgState.Collapsed) 0 else 100,
        tween(
            durationMillis = bigPosterAnimationTime,
            delayMillis = 0,
            easing = LinearEasing,
        )
    ) {
        // Reaching 0% means the collapse animation has finished
        if (it == 0)
            // Only the end of the collapse reports back; reaching 100 just clears the flag.
            onFinish()

        isAnimated = false
    }.value

    // Start expanding as soon as the box is first shown
    if (!isAnimated && bigImageState == BigImgState.Collapsed) {
        isAnimated = true
        bigImageState = BigImgState.Expanded
    }

    // parentSize stays IntSize.Zero until the first layout pass and then follows the box's
    // measured size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { parentSize = it }
    ) {

        // The last argument is the collapse callback: it marks an animation as running and sets
        // the target back to 0.
        content(info, animatePercent, parentSize) {
            isAnimated = true
            bigImageState = BigImgState.Collapsed
        }
    }
}

@Composable
fun BigTitles(smallPosterInfo: SmallPosterInfo, animatePercent: Int, screenSize: DpSize) {

    val context = LocalContext.current

    val titlesInfo = smallPosterInfo.titlesInfo
    val smallPositionPosterOfCollectionPx = smallPosterInfo.titlesInfo.titlePosPx
    val smallPositionDiscPosterOfCollectionPx = smallPosterInfo.titlesInfo.discPosPx

    val smallPositionPosterOfCollectionDp = smallPosterInfo.posPx.fromPxToDpOffset(context)
    // The title and description positions are stored relative to the small poster in px; each is
    // converted to dp and added to the poster's dp position to get its place on screen, even
    // though these names end in Px.
    val titlePositionPosterOfCollectionPx = smallPositionPosterOfCollectionDp.plus(smallPositionPosterOfCollectionPx.fromPxToDpOffset(context))
    val discPositionPosterOfCollectionPx = smallPositionPosterOfCollectionDp.plus(smallPositionDiscPosterOfCollectionPx.fromPxToDpOffset(context))

    // The small poster's title size is the 0% input and bigTitleSize the 100% input.
    val titleFontSize = getFloatByPercent(
        titlesInfo.titleFontSize,
        bigTitleSize.value,
        animatePercent.toFloat()
    )
    // The 100% y is measured up from the screen bottom: with a height of 800dp and
    // bottomBigTitleOffset of 200dp the title ends at y = 600dp.
    val titleOffset = getOffsetByPercent(
        titlePositionPosterOfCollectionPx,
        Offset(startBigTitleOffset.value, screenSize.height.value - bottomBigTitleOffset.value),
        animatePercent
    )
    val discFontSize = getFloatByPercent(
        titlesInfo.discFontSize,
        bigSubTitleSize.value,
        animatePercent.toFloat()
    )
    val discOffset = getOffsetByPercent(
        discPositionPosterOfCollectionPx,
        Offset(startBigSubTitleOffset.value, screenSize.height.value - bottomBigSubTitleOffset.value),
        animatePercent
    )

    // Full width with one unwrapped line, so a long title is cut with an ellipsis at the right
    // edge.
    Text(
        text = smallPosterInfo.collection.title,
        modifier = Modifier
            .offset(x = titleOffset.x.dp, y = titleOffset.y.dp)
            .fillMaxWidth(),
        color = Color.White,
        fontSize = titleFontSize.sp,
        fontFamily = bebas_bold,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )

    Text(
        text = smallPosterInfo.collection.description,
        modifier = Modifier
            .offset(x = discOffset.x.dp, y = discOffset.y.dp)
            .fillMaxWidth(),
        color = Color.White,
        fontSize = discFontSize.sp,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}


@Composable
fun BigListSerials(
    listSerials: List<SerialModelUI>,
    isVisible: SerialListVisible,
    onSerialClick: (SerialModelUI) -> Unit
) {
    val collectionPosterSize = collectionsSerialItemSize
    // Cards are slanted, so each one reaches sideways by this cathetus; subtracting it from
    // distanceBetweenCards brings neighbours closer.
    val cathetusFromPivotToEdge = calcCathetus(cardParallelogramAngle, collectionPosterSize)
    val deltaSpace = distanceBetweenCards - cathetusFromPivotToEdge.dp
    // For 5 cards 200dp wide, a deltaSpace of 10dp and startOffsetSerialList of 40dp: (200 + 10) ×
    // 5 + 40 × 2 = 1130dp.
    val scrollBoxWidth =
        (collectionPosterSize.width.dp + deltaSpace) * listSerials.size + startOffsetSerialList * 2

    // The fade in uses linear easing and the fade out the default easing, both lasting
    // bigPosterAnimationTime like the poster.
    AnimatedVisibility(
        isVisible == SerialListVisible.Visible,
        enter = fadeIn(tween(durationMillis = bigPosterAnimationTime, easing = LinearEasing)),
        exit = fadeOut(tween(durationMillis = bigPosterAnimationTime))
    ) {

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            val scrollState = rememberScrollState()
            // The inner box is given the full computed width and scrolls inside the screen-wide
            // box, pinned to the bottom-left and moved by bottomOffsetSerialList.
            Box(
                modifier = Modifier
                    .offset(x = 0.dp, y = bottomOffsetSerialList)
                    .horizontalScroll(scrollState)
                    .width(scrollBoxWidth)
                    .height(collectionPosterSize.height.dp)
                    .align(Alignment.BottomStart)
            ) {

                // A Box stacks its children, so it does not place the cards in a row; each card
                // gets its index, the list size and startOffset.
                listSerials.forEachIndexed { ind, serial ->
                    SmallPosterSerial(
                        index = ind,
                        countList = listSerials.size,
                        serial = serial,
                        imageSize = collectionPosterSize,
                        startOffset = startOffsetCollectionSerialList,
                        onClick = { onSerialClick(serial) },
                    )
                }
            }
        }
    }
}

@Composable
fun BigImage(
    smallPosterInfo: SmallPosterInfo,
    animatePercent: Int,
    screenSize: DpSize,
    onClick: () -> Unit
) {

    val context = LocalContext.current
    // Size and position are stored in px and converted to dp for use with the Modifier values
    // below.
    val smallPosterSize = smallPosterInfo.sizePx.fromPxToDpSize(context)
    val smallPosterPosition = smallPosterInfo.posPx.fromPxToDpOffset(context)

    val size = smallPosterSize.toSizeByPercent(
        animatePercent,
        screenSize
    )
    val position = getOffsetByPercent(
        smallPosterPosition,
        startPositionBigPosterCollection,
        animatePercent
    )

    // The clip's slant is cardParallelogramAngle at 0% and 0 at 100%.
    val leftBorder = getIntByPercent(
        cardParallelogramAngle,
        0,
        animatePercent
    )
    val defaultIB = smallPosterInfo.defaultBitmap
    // Shows defaultBitmap until the screen-sized image is loaded on the IO dispatcher; with no
    // keys, the load runs once while this stays in composition.
    val imageBitmap = produceState<ImageBitmap>(defaultIB) {
        withContext(Dispatchers.IO) {
            // Screen width and height are dp values truncated to Int.
            var url = smallPosterInfo.collection.poster.getCollectionUrlForSize(
                screenSize.width.value.toInt(),
                screenSize.height.value.toInt()
            )
            value = loadBitmap(
                context,
                url,
                defaultIB,
                IntSize(screenSize.width.value.toInt(), screenSize.height.value.toInt())
            )
        }
    }


    // Offset and size come before the clip, so the parallelogram is cut from the animated bounds.
    val offsetModifier = Modifier
        .offset(x = position.x.dp, y = position.y.dp)
        .size(size)
        .clip(
            SquashedParallelogram(
                CropParameters(
                    smallPosterInfo.cropParams.cropLeft,
                    smallPosterInfo.cropParams.cropRight,
                    cropAngle = leftBorder
                )
            )
        )

    // Added after the clip, so the click area is the clipped poster.
    val clickedModifier = offsetModifier.noRippleClickable {
        onClick()
    }
    Image(
        bitmap = imageBitmap.value,
        contentDescription = null,
        modifier = clickedModifier,
        contentScale = ContentScale.Crop
    )
}
