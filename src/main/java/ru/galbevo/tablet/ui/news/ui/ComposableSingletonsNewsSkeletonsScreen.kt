/*
 * Draws a loading placeholder for a news card: translucent gray rounded bars stand in for two
 * title lines and three body lines, stacked at the bottom of the enclosing box. Every height, gap
 * and corner radius scales with the box's height, so the placeholder keeps its proportions at any
 * card size.
 */
package ru.galbevo.tablet.ui.news.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsNewsSkeletonsScreen {
    /**
     * Needs a BoxWithConstraints receiver to read maxHeight; with a 530dp-tall box the scale is
     * 2.0, so text bars are 16dp high and title bars 30dp.
     */
    internal val newsItemSkeleton: @Composable BoxWithConstraintsScope.() -> Unit = {
        // All sizes are scaled relative to a 265dp reference height
        val scaleComposable: Float = maxHeight / 265.0f.dp
        val textLineModifier: Modifier = Modifier.height(8.0f.dp * scaleComposable).background(Color.Gray.copy(alpha = 0.5f), RoundedCornerShape(20.0f.dp * scaleComposable))

        val titleLineModifier: Modifier = Modifier.height(15.0f.dp * scaleComposable).background(Color.Gray.copy(alpha = 0.5f), RoundedCornerShape(30.0f.dp * scaleComposable))

        Column(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(titleLineModifier.fillMaxWidth(0.5f))
            Spacer(modifier = Modifier.size(7.0f.dp * scaleComposable))
            Box(titleLineModifier.fillMaxWidth(0.4f))
            // This wider 26dp gap separates the title block from the body lines.
            Spacer(modifier = Modifier.size(26.0f.dp * scaleComposable))
            Box(textLineModifier.fillMaxWidth(0.9f))
            Spacer(modifier = Modifier.size(11.0f.dp * scaleComposable))
            Box(textLineModifier.fillMaxWidth(0.8f))
            Spacer(modifier = Modifier.size(11.0f.dp * scaleComposable))
            Box(textLineModifier.fillMaxWidth(0.5f))
            // Because the column is bottom-aligned, this trailing gap lifts the bars off the
            // bottom edge.
            Spacer(modifier = Modifier.size(50.0f.dp * scaleComposable))
        }
    }
}
