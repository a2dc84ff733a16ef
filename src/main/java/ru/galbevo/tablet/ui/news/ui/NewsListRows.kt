package ru.galbevo.tablet.ui.news.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI

/**
 * One row of the news list. Rows come in pairs: an even row holds one wide article (the list's
 * first one at firstItemRatio, the others at bigItemRatio), the odd row after it the next
 * countColumns articles side by side at smallItemRatio. A slot past the loaded items stays empty.
 */
@Composable
fun NewsListRow(
    index: Int,
    countColumns: Int,
    newsList: LazyPagingItems<ArticleModelUI>,
    landscape: Boolean,
    screenWidth: Dp,
    firstItemRatio: Double,
    bigItemRatio: Double,
    verticalSpacedBy: Dp,
    smallItemRatio: Double,
    onNewsClick: (Int) -> Unit
) {
    val sidePadding = if (landscape) 54.dp else 28.dp
    val firstArticle = index / 2 * (countColumns + 1)
    val rowWidth = screenWidth - sidePadding * 2
    if (index % 2 == 0) {
        val article = if (firstArticle < newsList.itemCount) newsList[firstArticle] else null
        val ratio = if (index == 0) firstItemRatio else bigItemRatio
        article?.let {
            NewsBig(
                modifier = Modifier
                    .padding(horizontal = sidePadding)
                    .fillMaxWidth()
                    .height(rowWidth / ratio.toFloat()),
                imageSize = rowWidth.toPxSize(ratio),
                onClick = onNewsClick,
                article = it
            )
        }
    } else {
        val spacing = verticalSpacedBy / 8
        val cellWidth = (rowWidth - spacing * (countColumns - 1)) / countColumns
        Row(
            modifier = Modifier.padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            for (column in 1..countColumns) {
                val position = firstArticle + column
                val article = if (position < newsList.itemCount) newsList[position] else null
                if (article == null) {
                    Spacer(modifier = Modifier.width(cellWidth))
                } else {
                    NewsSmall(
                        modifier = Modifier
                            .width(cellWidth)
                            .height(cellWidth / smallItemRatio.toFloat()),
                        imageSize = cellWidth.toPxSize(16.0 / 9.0),
                        onClick = onNewsClick,
                        article = article
                    )
                }
            }
        }
    }
}

/**
 * A full-width cell of the news grid, with the given gaps before it.
 */
@Composable
fun NewsListBigCell(gapStart: Dp, gapTop: Dp, article: ArticleModelUI, onNewsClick: (Int) -> Unit) {
    NewsBig(
        modifier = Modifier
            .padding(start = gapStart, top = gapTop)
            .fillMaxWidth()
            .aspectRatio(3.5f),
        onClick = onNewsClick,
        article = article
    )
}

/**
 * A one-column cell of the news grid, with the given gaps before it.
 */
@Composable
fun NewsListCell(gapStart: Dp, gapTop: Dp, article: ArticleModelUI, onNewsClick: (Int) -> Unit) {
    NewsSmall(
        modifier = Modifier
            .padding(start = gapStart, top = gapTop)
            .fillMaxWidth()
            .aspectRatio(0.8f),
        onClick = onNewsClick,
        article = article
    )
}

@Composable
private fun Dp.toPxSize(ratio: Double): IntSize = with(LocalDensity.current) {
    val width = this@toPxSize.roundToPx()
    IntSize(width, (width / ratio).toInt())
}
