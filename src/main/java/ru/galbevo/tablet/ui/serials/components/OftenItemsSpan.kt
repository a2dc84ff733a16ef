/*
 * Adapts a per-serial span lambda to the grid's index-based span callback. The span scope passes
 * through unchanged and the index is resolved to items[index], so the lambda can size a cell from
 * its serial.
 */
package ru.galbevo.tablet.ui.serials.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class OftenItemsSpan(
    private val span: (LazyGridItemSpanScope, item: SerialModelUI) -> GridItemSpan,
    private val items: List<SerialModelUI>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        return span(scope, items[index])
    }

}
