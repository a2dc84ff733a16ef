/*
 * Shows a paged news feed and a scroll-aware header. NewsScreen gets the view model through Hilt,
 * collects its paging flow and branches on the refresh load state: loading shows the skeleton, an
 * error is only logged, and anything else renders NewsList. NewsList lays rows out in a LazyColumn
 * whose LazyListState comes from the view model. It then draws a gradient strip and TopLogoMenu
 * over the list, and TopLogoMenu watches that same state to swap the text logo for a scroll-to-top
 * arrow. The NewsListOld variants place articles in a fixed three-column grid, and the plug
 * functions build sample articles.
 */
package ru.galbevo.tablet.ui.news.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.ui.news.NewsViewModel
import ru.galbevo.tablet.ui.views.compose.isLandscape
import ru.galbevo.tablet.utils.ComposeUtil
import timber.log.Timber

/**
 * Column count for the NewsListOld grids and the width that span gives a full-width cell.
 */
private const val CELL_COUNT = 3

@Preview
@Composable
fun ComposablePreview() {
    ArticleModelUI(
        0,
        "Тест",
        "Текст",
        PosterModelUI("https://media.example/pics/011da0c9-a082-48a5-9ce8-12002523d2be/", ""),
        DateTime.now(),
        listOf()
    )

}

@Composable
fun NewsScreen() {
    val viewModel: NewsViewModel = hiltViewModel()
    val items: LazyPagingItems<ArticleModelUI> = viewModel.items.collectAsLazyPagingItems()

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the refresh state is checked, so append or prepend loading and errors never replace
        // the list here.
        when (val state = items.loadState.refresh) {
            LoadState.Loading -> {
                SkeletonScreen()
            }
            is LoadState.Error -> {
                val error = state.error
                // No error UI is shown, so the box stays empty on a failed refresh.
                Timber.d("Load article events error: $error")
            }
            else -> {
                NewsList(
                    items,
                    onNewsClick = { id -> viewModel.onNewsClick(id) }
                )
            }
        }
    }
}

@Composable
fun NewsList(newsList: LazyPagingItems<ArticleModelUI>, onNewsClick: (Int) -> Unit) {
    // Layout values are read on each recomposition, so rotating the device switches between 3
    // columns (landscape) and 2 columns and the matching ratios.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val landscape = isLandscape(configuration)
    val countColumns = if (landscape) 3 else 2
    val firstItemRatio = if (landscape) 3.8 else 2.2
    val bigItemRatio = if (landscape) 3.5 else 2.2
    val smallItemRatio = 0.8
    val verticalSpacedBy = 49.dp


    // hiltViewModel resolves against the same owner as NewsScreen's call, so the list position is
    // kept in the view model rather than in this composable.
    val viewModel: NewsViewModel = hiltViewModel()
    val scrollState = viewModel.scrollState.collectAsState()

    // Row count comes from correctIndexes. For example, 8 articles in 3 columns give (8 + 3) / 4 * 2 = 4
    // rows.
    LazyColumn(
        state = scrollState.value,
        verticalArrangement = Arrangement.spacedBy(verticalSpacedBy),
        flingBehavior = ComposeUtil.maxScrollFlingBehavior(),
        content = {

            items(
                newsList.itemCount.correctIndexes(countColumns),
            ) { index ->
                NewsListRow(
                    index,
                    countColumns,
                    newsList,
                    landscape,
                    screenWidth,
                    firstItemRatio,
                    bigItemRatio,
                    verticalSpacedBy,
                    smallItemRatio,
                    onNewsClick
                )
            }

        }
    )
    // Emitted after the LazyColumn into the caller's Box, so the gradient strip and the logo row
    // are drawn over the top of the list.
    val brush = Brush.verticalGradient(colors = listOf(Color.Black, Color.Transparent))
    Box(
        Modifier
            .background(brush)
            .fillMaxWidth()
            .height(70.dp)
    )

    TopLogoMenu(scrollState.value)

}

@Composable
fun TopLogoMenu(lazyListState: LazyListState) {
    // Starts true so the text logo shows before the first scroll values are collected.
    val showName = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the list state, so collection restarts only if a different LazyListState is passed
    // in.
    LaunchedEffect(lazyListState) {
        // Both index and offset are needed: offset alone resets to zero at each new first item, so
        // it can't tell the top of the list from the top of a later row.
        val scrollValue = combine(
            snapshotFlow {
                lazyListState.firstVisibleItemIndex
            },
            snapshotFlow {
                lazyListState.firstVisibleItemScrollOffset
            }
        ) { a, b -> a to b }

        // For example, index 0 with offset 150 gives false and shows the arrow, and index 0 with
        // offset 80 gives true.
        scrollValue.collect { (index, offset) ->
            showName.value = index == 0 && offset <= 100
        }
    }


    Row(
        modifier = Modifier.padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painterResource(id = R.drawable.logo_wo_text),
            contentDescription = "logo SJ"
        )

        Spacer(
            modifier = Modifier.size(10.dp)
        )

        if (showName.value) {
            Image(
                painterResource(id = R.drawable.logo_text),
                contentDescription = "Text logo SJ",
            )
        } else {
            Icon(
                painterResource(R.drawable.arrow_up), "Arrow up",
                modifier = Modifier
                    .size(37.dp)
                    .padding(5.dp)
                    .clickable {
                        // The scroll calls are suspend functions, so they run in the remembered
                        // scope tied to this composable.
                        coroutineScope.launch {
                            // From far down, the list first jumps to item 1 so the animation only
                            // covers one item instead of every row above. For example, from index
                            // 25 it snaps to 1 and then animates to 0, while from index 8 it
                            // animates the whole way.
                            if (lazyListState.firstVisibleItemIndex > 10) {
                                lazyListState.scrollToItem(1)

                            }
                            lazyListState.animateScrollToItem(index = 0)
                        }
                    },
                tint = Color.White
            )
        }
    }
}

// Every countColumns + 1 articles take two rows; a last, incomplete group takes two rows too.
private fun Int.correctIndexes(countColumns: Int): Int = (this + countColumns) / (countColumns + 1) * 2

@Composable
fun NewsListOld(items: LazyPagingItems<ArticleModelUI>, onNewsClick: (Int) -> Unit) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    val landscape = isLandscape(configuration)

    val numberColumns = CELL_COUNT

    // Spacing matches NewsList's 49 dp between rows, with 3 dp between columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(numberColumns),
        verticalArrangement = Arrangement.spacedBy(49.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        // Articles go in banks of four: one full-width cell, then three single cells.
        var numberInBank = 0
        for (i in 0 until items.itemCount) {
            // A start gap of 54 dp goes to bank positions 0 and 1, except the very first article.
            // For example, i = 4 (position 0) and i = 5 (position 1) get 54 dp, while i = 6 and i
            // = 7 get 0.
            val gapStart = if (i == 0 || (!(numberInBank == 0 || numberInBank == 1))) {
                0.dp
            } else {
                54.dp
            }
            // A top gap of 54 dp goes to bank positions 0 and 3, except the first article. For
            // example, i = 4 and i = 7 get 54 dp, while i = 5 and i = 6 get 0.
            val gapTop = if (i == 0 || (!((numberInBank == 0 || numberInBank == 3)))) {
                0.dp
            } else {
                54.dp
            }
            // The lazy delegate defers items[i] until the cell's content reads it. Indexing
            // LazyPagingItems also signals paging that this position is being accessed.
            val article by lazy { items[i]!! }
            if (numberInBank == 0)
                item(span = span) {
                    NewsListBigCell(gapStart, gapTop, article, onNewsClick)
                }
            else
                item() {
                    NewsListCell(gapStart, gapTop, article, onNewsClick)
                }
            // Cycles through the positions 0, 1, 2, 3 and back to 0, so every fourth article
            // starts a new bank with a full-width cell.
            numberInBank = when (numberInBank) {
                3 -> 0
                else -> numberInBank + 1
            }
        }
    }
}

/**
 * Spans all CELL_COUNT columns, which is what makes the bank's first cell full width.
 */
private val span: (LazyGridItemSpanScope) -> GridItemSpan = { GridItemSpan(CELL_COUNT) }

/**
 * Unlike the other overload, this one collects the paging flow itself and handles the refresh load
 * state in the same way NewsScreen does, then builds the same banked grid.
 */
@Composable
fun NewsListOld(onNewsClick: (Int) -> Unit, itemsFlow: Flow<PagingData<ArticleModelUI>>) {
    val items: LazyPagingItems<ArticleModelUI> = itemsFlow.collectAsLazyPagingItems()
    when (val state = items.loadState.refresh) {
        LoadState.Loading -> {
            SkeletonScreen()
        }
        is LoadState.Error -> {
            val error = state.error
            Timber.d("Load article events error: $error")

        }
        else -> {
            Timber.d("Article events loaded")

            LazyVerticalGrid(
                columns = GridCells.Fixed(CELL_COUNT),
                verticalArrangement = Arrangement.spacedBy(49.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                var numberInBank = 0
                for (i in 0 until items.itemCount) {
                    val gapStart =
                        if (i == 0 || (!(numberInBank == 0 || numberInBank == 1))) {
                            0.dp
                        } else {
                            54.dp
                        }
                    val gapTop = if (i == 0 || (!((numberInBank == 0 || numberInBank == 3)))) {
                        0.dp
                    } else {
                        54.dp
                    }
                    val article by lazy { items[i]!! }
                    if (numberInBank == 0)
                        item(span = span) {
                            NewsListBigCell(gapStart, gapTop, article, onNewsClick)
                        }
                    else
                        item() {
                            NewsListCell(gapStart, gapTop, article, onNewsClick)
                        }
                    numberInBank = when (numberInBank) {
                        3 -> 0
                        else -> numberInBank + 1
                    }
                }
            }

        }
    }
}

/**
 * Five sample articles, all built from the same fixed content.
 */
fun getArticlePlug() = listOf(
    articlePlug(),
    articlePlug(),
    articlePlug(),
    articlePlug(),
    articlePlug(),
)

/**
 * Uses a fixed id, title, text and poster, with DateTime.now() read on every call, so each sample
 * gets its own timestamp.
 */
fun articlePlug(): ArticleModelUI = ArticleModelUI(
    13475,
    "Виктория превратила Букингемский дворец в обитель монархов",
    "13 июля 1837 года королева Виктория стала первым британским монархом, который поселился в Букингемском ",
    PosterModelUI("https://media.example/pics/3baef0b5-78c8-42a3-b082-bc836370c7f2", "#4f4f4f"),
    DateTime.now(),
    listOf()
)
