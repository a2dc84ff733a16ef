/*
 * Shows the feed on a full-size black box, switching between a search screen and a paged vertical
 * feed as the view model's search-mode state changes. The feed reads paged rows and the poster
 * serial from the view model, and sizes row images and the player area from the current screen
 * configuration. A player block rides inside the first row and reports to the view model, on each
 * layout pass, whether it is still in view. Clicks on serials in a row go back to the view model.
 */
package ru.galbevo.tablet.ui.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import ru.galbevo.tablet.ui.feed.FeedViewModel
import ru.galbevo.tablet.ui.serials.components.SearchScreen
import ru.galbevo.tablet.ui.views.compose.isLandscape
import ru.galbevo.tablet.utils.ComposeUtil

@Composable
fun FeedScreen(viewModel: FeedViewModel) {

    // The no-argument collectAsState needs a StateFlow, so the screen starts from its current
    // value and recomposes on each change.
    val isSearchMode by viewModel.isSearchMode().collectAsState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        when (isSearchMode) {
            true -> SearchScreen()
            false -> {
                ColumnFeed(viewModel)
            }
        }
    }
}

@Composable
fun ColumnFeed(viewModel: FeedViewModel) {
    // Reading collection[position] below tells Paging which position is in use, which is what
    // pulls in further pages.
    val collection = viewModel.getItems().collectAsLazyPagingItems()
    val posterSerial by viewModel.getPosterSerial().collectAsState()
    val configuration = LocalConfiguration.current
    val isLand = isLandscape(configuration)
    val minRowSize = DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp)
    // Landscape gives the player the screen height less 50 dp; portrait fixes it at 420 dp.
    val heightPlayer = if (isLand) configuration.screenHeightDp.dp - 50.dp else 420.dp
    // Holds the screen size as dp numbers stored in an IntSize, not pixels.
    val maxPlayerSize =
        IntSize(configuration.screenWidthDp, configuration.screenHeightDp)

    // On a 1280 dp landscape screen this gives 320 dp by about 168 dp (320 / 1.9). On an 800 dp
    // portrait screen it gives about 267 dp by about 167 dp (267 / 1.6).
    val imageSize = DpSize(
        minRowSize.width / if (isLand) 4 else 3,
        (minRowSize.width / if (isLand) 4 else 3) / if (isLand) 1.9f else 1.6f,
    )

    val listState = rememberLazyListState()

    LazyColumn(
        state = listState,
        verticalArrangement = Arrangement.spacedBy(50.dp),
        flingBehavior = ComposeUtil.maxScrollFlingBehavior(),
    ) {
        // Compose requires each key to be unique, so two rows with the same id would fail at
        // runtime.
        items(
            count = collection.itemCount,
            key = collection.itemKey { item -> item.id },
        ) { position ->
            val item = collection[position]
            // The player block sits inside the first row's item, so it scrolls with that row. With
            // zero rows there is no player block at all.
            if (position == 0) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(heightPlayer)
                        .onGloballyPositioned { coordinates ->
                            // The player counts as visible while it is not scrolled out above the list
                            val isVisible =
                                -coordinates.positionInParent().y <= coordinates.size.height
                            // This runs on every layout pass of the block, so the view model gets
                            // repeated values while the list scrolls.
                            viewModel.setVisiblePlayer(isVisible)
                        },
                    contentAlignment = Alignment.TopStart
                ) {

                    // Until a poster serial arrives the box stays empty, but it still takes up
                    // heightPlayer.
                    if (posterSerial != null) {
                        PlayerPosterView(maxPlayerSize, viewModel, isLand)
                    }
                }
                // This spacer adds to the 50 dp gap that spacedBy already puts between items.
                Spacer(modifier = Modifier.size(50.dp))
            }

            // A row not yet loaded draws nothing, though at position 0 the player block still
            // shows.
            if (item != null) {
                HorizontalSerialBlock(
                    item.title,
                    imageSize,
                    item.items,
                    modifier = Modifier.padding(
                        horizontal = 28.dp,
                        vertical = 0.dp
                    ),
                ) {

                    viewModel.onClickSerial(it)
                }
            }

        }
    }
}
