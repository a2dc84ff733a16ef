/*
 * Holds one shared lazy-list item lambda that draws an empty 70 dp by 70 dp spacer, kept in an
 * object so every use gets the same instance.
 */
package ru.galbevo.tablet.ui.feed.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object ComposableSingletonsFeedList {
  internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.size(70.dp))
  }
}
