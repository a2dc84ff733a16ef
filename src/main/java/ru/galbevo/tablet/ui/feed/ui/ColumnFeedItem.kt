package ru.galbevo.tablet.ui.feed.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
        HorizontalSerialBlock(
            header = groupTitle,
            serialsList = serialsList,
            modifier = Modifier.padding(horizontal = 28.dp),
            isLandscapeOrientation = isLandscapeOrientation,
            onClickSerial = viewModel::onClickSerial
        )
      }
  }
}
