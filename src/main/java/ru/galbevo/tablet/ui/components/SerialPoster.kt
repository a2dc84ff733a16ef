/*
 * Draws row cards for serials and episodes, each placed along x by its index and clipped to a
 * parallelogram shape. Each card first shows a placeholder bitmap from resources; a LaunchedEffect
 * keyed on the item then loads a size-specific image on the IO dispatcher and writes it into
 * remembered state, which recomposes the Image. Step between cards is card width plus a spacing
 * constant minus the cathetus from calcCathetus, and CropParameters gets flags telling whether the
 * card is first or last. Episode cards also overlay two titles drawn through TextWithShadow.
 */
package ru.galbevo.tablet.ui.components

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.serial.model.EpisodeModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.ui.collections.loadBitmap
import ru.galbevo.tablet.ui.theme.cardParallelogramAngle
import ru.galbevo.tablet.ui.theme.distanceBetweenCards
import ru.galbevo.tablet.ui.theme.distanceBetweenEpisodePosters
import ru.galbevo.tablet.ui.theme.episodePosterParallelogramAngle
import ru.galbevo.tablet.ui.theme.stem_show
import ru.galbevo.tablet.ui.views.compose.CropParameters
import ru.galbevo.tablet.ui.views.compose.SquashedParallelogram
import ru.galbevo.tablet.ui.views.compose.calcCathetus
import ru.galbevo.tablet.ui.views.compose.toDpSize

@Composable
fun SmallPosterSerial(
    index:Int,
    countList:Int,
    serial: SerialModelUI,
    imageSize:Size,
    startOffset: Dp,
    onClick:()->Unit
) {
    val context = LocalContext.current
    // Float pixel size is truncated toward zero and serves both to pick the poster URL and as the
    // target size passed to loadBitmap.
    val imagePx = IntSize(imageSize.width.toInt(),imageSize.height.toInt())
    val isNotStart = index != 0 // start
    val isNotEnd = index != countList - 1 // end
    // Example: with distanceBetweenCards at 10 and a cathetus of 30, extraOffset is -20, so each
    // following card starts 20 units before the previous card's right edge.
    val extraOffset = distanceBetweenCards.value - calcCathetus(cardParallelogramAngle, imageSize) // extra offsets to correct parallelogram view
    // The placeholder resource must resolve to a BitmapDrawable, otherwise this cast throws during
    // composition.
    val placeholder = (ResourcesCompat.getDrawable(context.resources,R.drawable.placeholder,null) as BitmapDrawable).bitmap
    // Remembered without a key, so when serial changes the card keeps showing the previous bitmap
    // until the new load writes its result.
    val image = remember {
        mutableStateOf(placeholder.asImageBitmap())
    }
    // A new serial value cancels the running load and starts another, so a late result from an old
    // item is not written.
    LaunchedEffect(key1 = serial) {
        withContext(Dispatchers.IO){
            // The tPoster URL is used when tPoster exists; poster is only the fallback.
            val url = serial.tPoster?.getSerialUrlForSize(imagePx.width,imagePx.height)
                ?: serial.poster.getSerialUrlForSize(imagePx.width,imagePx.height)
            image.value = loadBitmap(context,url,placeholder.asImageBitmap(),imagePx)
        }
    }
    Box(
        Modifier
            .size(imageSize.toDpSize())
            .offset(x = ((imageSize.width + extraOffset) * index + startOffset.value).dp, y = 0.dp)
            .clip(
                SquashedParallelogram(
                    CropParameters(
                        isNotStart,
                        isNotEnd,
                        false,
                        false,
                        cardParallelogramAngle
                    )
                )
            )
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // Crop fills the whole box and trims overflow, so the parallelogram clip always has image
        // under it.
        Image(
            bitmap = image.value,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
    }
}
@Composable
fun SmallPosterEpisode(
    index:Int,
    countList:Int,
    episode: EpisodeModelUI,
    imageSize:Size,
    startOffset: Dp,
    onClick:()->Unit
) {
    val context = LocalContext.current
    val imagePx = IntSize(imageSize.width.toInt(),imageSize.height.toInt())
    val isNotStart = index != 0 // start
    val isNotEnd = index != countList - 1 // end
    val extraOffset = distanceBetweenEpisodePosters.value - calcCathetus(episodePosterParallelogramAngle, imageSize) // extra offsets to correct parallelogram view
    val placeholder = (ResourcesCompat.getDrawable(context.resources,R.drawable.placeholder,null) as BitmapDrawable).bitmap
    val image = remember {
        mutableStateOf(placeholder.asImageBitmap())
    }
    LaunchedEffect(key1 = episode) {
        withContext(Dispatchers.IO){
            // Unlike serial cards there is no alternate poster; only episode.poster supplies the
            // URL.
            val url = episode.poster.getEpisodeUrlForSize(imageSize.width.toInt(),imageSize.height.toInt())
            image.value = loadBitmap(context,url,placeholder.asImageBitmap(),imagePx)
        }
    }
    Box(
        Modifier
            .size(imageSize.toDpSize())
            .offset(x = ((imageSize.width + extraOffset) * index + startOffset.value).dp, y = 0.dp)
            .clip(
                SquashedParallelogram(
                    CropParameters(
                        isNotStart,
                        isNotEnd,
                        false,
                        false,
                        episodePosterParallelogramAngle
                    )
                )
            )
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            bitmap = image.value,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        val textStyle = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = stem_show
        )
        // The first card uses 18 for both titles; later cards move the bottom title to 15 and the
        // top title to 35.
        val padding = if(isNotStart) 15f else 18f
        val padTop = if(isNotStart) 35f else 18f

        // originalTitle sits at the bottom-left corner, lifted 8 dp by padding.
        TextWithShadow(
            text = episode.originalTitle,
            modifier = Modifier
                .offset(x = padding.dp)
                .padding(bottom = 8.dp)
                .align(Alignment.BottomStart),
            textStyle
        )

        // title is drawn at the top-left, 8 dp down, using the larger horizontal shift for
        // non-first cards.
        TextWithShadow(
            text = episode.title,
            modifier = Modifier
                .offset(
                    x = padTop.dp,
                    y = 8.dp,
                ),
            textStyle
        )
    }
}

@Composable
fun TextWithShadow(text: String, modifier: Modifier, textStyle: TextStyle){
    // Drawn first so it lies beneath: the same text in dark gray, shifted 2 dp right and down at
    // 75% opacity, after the caller's modifier so it follows the same alignment.
    Text(
        text = text,
        color = Color.DarkGray,
        modifier = modifier.offset(x = 2.dp, y = 2.dp).alpha(0.75f),
        style = textStyle
    )
    // The visible copy uses the style's white colour with the unchanged caller modifier, landing
    // exactly over the shadow's origin.
    Text(
        text = text,
        modifier = modifier,
        style = textStyle
    )
}
