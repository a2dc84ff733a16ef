package ru.galbevo.tablet.ui.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// дополнительные размеры
val cardParallelogramAngle = 7
val logoGalbeVoSize = DpSize(123.dp, 41.dp)
/**
 * IntOffset is in pixels, so this gap does not scale with screen density.
 */
val logoGalbeVoOffset = IntOffset(28, 28)

// размеры для плиток-обложек
val collectionRatioLandscape = 1.93f
/**
 * Portrait pairs this lower ratio with three columns instead of four.
 */
val collectionRatioPortrate = 1.6f
val collectionItemColumnsLandscape = 4
val collectionItemColumnsPortrate = 3
val distanceBetweenCards = 5.dp
val TopOffsetCollectionList = 85.dp
val StartOffsetCollectionList = 20.dp

// размеры для плиток-серий
val startOffsetCollectionSerialList = 20.dp
val VerticalPaddingRowColumns = 22.dp

val bigPosterAnimationTime = 300
val startPositionBigPosterCollection = Offset(0f, 20f) // начальная позиция большого постера

val bigTitleSize = 50.sp
val SmallTitleSize = 23.sp
/**
 * Float pixel offsets; the subtitle at y 111 sits 24 below this title at 87.
 */
val SmallTitlePos = Offset(13f, 87f)

val bigSubTitleSize = 28.sp
val SmallSubTitleSize = 12.sp
val SmallSubTitlePos = Offset(13f, 111f)


val startBigTitleOffset = 20.dp // начальное положение заголовка в большом постере
val bottomBigTitleOffset = 350.dp // конечное положение заголовка в большом постере

val startBigSubTitleOffset = 20.dp // начальное положение субзаголовка в большом постере
val bottomBigSubTitleOffset = 300.dp // конечное положение субзаголовка в большом постере


// размеры для плиток-серий
val collectionsSerialItemSize = Size(240f, 134f)
val startOffsetSerialList = 20.dp
/**
 * Negative; Compose padding rejects negative values, so apply this as an offset.
 */
val bottomOffsetSerialList = (-100).dp
val sizeDpSerialPosterLandscapeOrientation = DpSize(259.dp, 134.dp)
val sizeDpSerialPosterPortraitOrientation = DpSize(259.dp, 164.dp)
val posterParallelogramAngle = 7
val distanceBetweenSerialPosters = 3.dp
val distanceBetweenEpisodePosters = 7.dp
val episodePosterParallelogramAngle = 7

// размеры плакатов эпизодов
val SizeDpEpisodePoster = DpSize(260.dp, 134.dp)
