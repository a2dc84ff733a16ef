/*
 * Draws one grid cell of serial titles by index as clickable text. Tapping the text calls onClick
 * with that serial through an OftenLookingForClick wrapper.
 */
package ru.galbevo.tablet.ui.serials.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.ui.theme.stem_show

class OftenItemContent(
    private val items: List<SerialModelUI>,
    private val onClick: (model: SerialModelUI) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // The index must lie within items, otherwise the list lookup throws.
        val item = items[index]
        // The text has 12dp padding above and below and is drawn at 16sp in the stem_show font
        // family, in white at 0x99 alpha, which is about 60% opacity.
        Text(
            text = item.title,
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp)
                .clickable(
                    onClick = OftenLookingForClick(onClick, item)
                ),
            color = Color(0x99FFFFFF),
            fontSize = 16.sp,
            fontFamily = stem_show
        )
    }
}
