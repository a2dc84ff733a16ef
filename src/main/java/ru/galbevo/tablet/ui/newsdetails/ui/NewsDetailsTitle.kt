/*
 * Draws a news title as one white line in the stem_bold font at 25 sp, spanning the full width
 * with 20 dp of side padding. Text that does not fit is cut with an ellipsis. Being an extension
 * on AnimatedContentScope, it can only be called from inside AnimatedContent's content lambda.
 */
package ru.galbevo.tablet.ui.newsdetails.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galbevo.tablet.ui.theme.stem_bold

// Content shown for each animated title state
@Composable
fun AnimatedContentScope.NewsDetailsTitle(title: String) {
    // Built again on every recomposition, since it is not remembered.
    val titleStyle = TextStyle(
        color = Color.White,
        fontSize = 25.sp,
        fontFamily = stem_bold,
    )
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = titleStyle
    )
}
