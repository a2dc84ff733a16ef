package ru.galbevo.tablet.ui.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// дополнительные размеры
val CardParallelogramAngle = 7
val LogoGalbeVoSize = DpSize(123.dp, 41.dp)
/**
 * IntOffset is in pixels, so this gap does not scale with screen density.
 */
val LogoGalbeVoOffset = IntOffset(28, 28)

// размеры для плиток-обложек
val CollectionRatioLandscape = 1.93f
/**
 * Portrait pairs this lower ratio with three columns instead of four.
 */
val CollectionRatioPortrate = 1.6f
val CollectionItemColumnsLandscape = 4
val CollectionItemColumnsPortrate = 3
val DistanceBetweenCards = 5.dp
val TopOffsetCollectionList = 85.dp
val StartOffsetCollectionList = 20.dp

// размеры для плиток-серий
val StartOffsetCollectionSerialList = 20.dp
val VerticalPaddingRowColumns = 22.dp

val BigPosterAnimationTime = 300
val StartPositionBigPosterCollection = Offset(0f, 20f) // начальная позиция большого постера

val BigTitleSize = 50.sp
val SmallTitleSize = 23.sp
/**
 * Float pixel offsets; the subtitle at y 111 sits 24 below this title at 87.
 */
val SmallTitlePos = Offset(13f, 87f)

val BigSubTitleSize = 28.sp
val SmallSubTitleSize = 12.sp
val SmallSubTitlePos = Offset(13f, 111f)


val StartBigTitleOffset = 20.dp // начальное положение заголовка в большом постере
val BottomBigTitleOffset = 350.dp // конечное положение заголовка в большом постере

val StartBigSubTitleOffset = 20.dp // начальное положение субзаголовка в большом постере
val BottomBigSubTitleOffset = 300.dp // конечное положение субзаголовка в большом постере


// размеры для плиток-серий
val CollectionsSerialItemSize = Size(240f, 134f)
val StartOffsetSerialList = 20.dp
/**
 * Negative; Compose padding rejects negative values, so apply this as an offset.
 */
val BottomOffsetSerialList = (-100).dp
val SizeDpSerialPosterLandscapeOrientation = DpSize(259.dp, 134.dp)
val SizeDpSerialPosterPortraitOrientation = DpSize(259.dp, 164.dp)
val PosterParallelogramAngle = 7
val DistanceBetweenSerialPosters = 3.dp
val DistanceBetweenEpisodePosters = 7.dp
val EpisodePosterParallelogramAngle = 7

// размеры плакатов эпизодов
val SizeDpEpisodePoster = DpSize(260.dp, 134.dp)
