package ru.galbevo.tablet.ui.feed.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import ru.galbevo.tablet.domain.serial.model.SerialGroupModelUI
import ru.galbevo.tablet.ui.feed.FeedViewModel

internal class ColumnFeedItem(private val isLandscapeOrientation: Boolean,
    private val viewModel: FeedViewModel,) {
  @Composable
  public operator fun invoke(scope: LazyItemScope, item: SerialGroupModelUI?) {
    // A null group renders nothing.
    item?.let {
        val groupTitle = it.title
        val serialsList = it.items
        // Shows the group title and its serials as one horizontal block with 28 dp side padding.
        // Taps go to viewModel.onClickSerial.
        // Posters sized as in ColumnFeed: a quarter (landscape) or a third of the screen width.
        val posterWidth = LocalConfiguration.current.screenWidthDp.dp / if (isLandscapeOrientation) 4 else 3
        HorizontalSerialBlock(
            blockTitle = groupTitle,
            posterSize = DpSize(posterWidth, posterWidth / if (isLandscapeOrientation) 1.9f else 1.6f),
            serialList = serialsList,
            modifier = Modifier.padding(horizontal = 28.dp),
            onClickSerialItem = viewModel::onClickSerial
        )
      }
  }
}
