/*
 * Draws a placeholder layout for the news screen while content loads. SkeletonScreen stacks a wide
 * banner block, a row of three cards, a second wide block and a second row of cards, separated by
 * fixed spacers. Each block is filled with gray rounded bars by HorizontalBlockSkeletonStrings or
 * VerticalBlockSkeletonStrings. These scale every bar, gap and corner by the block's measured
 * height divided by a reference height, so proportions hold at any screen size. flashBackground
 * makes each block pulse by animating its alpha with an infinite transition.
 */
package ru.galbevo.tablet.ui.news.ui

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ru.galbevo.tablet.ui.news.NewsViewModel

@Composable
fun SkeletonScreen() {
    val model: NewsViewModel = hiltViewModel()

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxSize()) {

            Spacer(modifier = Modifier.size(60.dp))
            // aspectRatio(3.76f) derives the height from the width, so the 1400dp-wide preview
            // gets a banner about 372dp tall.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(3.76f)
                    .flashBackground()
            ) {
                // Row measures children in order against the width still free, so the bars get 0.8
                // of the remaining 44 percent, about 35 percent of the full width.
                Spacer(modifier = Modifier.fillMaxWidth(0.56f))
                HorizontalBlockSkeletonStrings(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.8f)
                )
            }

            Spacer(modifier = Modifier.size(56.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(horizontal = 54.dp, vertical = 0.dp)
            ) {
                // One modifier value is shared by all three cards. Because flashBackground is
                // composed, each card still gets its own animation. weight(1f) splits the width
                // left after the two 5dp spacers equally.
                val modifier = Modifier.weight(1f).flashBackground()
                VerticalBlockSkeletonStrings(modifier)
                Spacer(modifier = Modifier.size(5.dp))
                VerticalBlockSkeletonStrings(modifier)
                Spacer(modifier = Modifier.size(5.dp))
                VerticalBlockSkeletonStrings(modifier)
            }

            Spacer(modifier = Modifier.size(56.dp))
            // The padding comes before flashBackground, so the pulsing fill is inset 54dp on each
            // side rather than spanning the whole screen.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .padding(horizontal = 54.dp, vertical = 0.dp)
                    .flashBackground()
            ) {
                Spacer(modifier = Modifier.fillMaxWidth(0.57f))
                HorizontalBlockSkeletonStrings(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(1f)
                )
            }
            Spacer(modifier = Modifier.size(56.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(horizontal = 54.dp, vertical = 0.dp)
            ) {
                val modifier = Modifier.weight(1f).flashBackground()
                VerticalBlockSkeletonStrings(modifier)
                Spacer(modifier = Modifier.size(5.dp))
                VerticalBlockSkeletonStrings(modifier)
                Spacer(modifier = Modifier.size(5.dp))
                VerticalBlockSkeletonStrings(modifier)
            }
    }

}

@Composable
fun HorizontalBlockSkeletonStrings(modifier: Modifier) {
    BoxWithConstraints(modifier) {

        // Dividing Dp by Dp gives a plain Float scale. A 220dp block gives about 0.557, so the 9dp
        // bars shrink to about 5dp.
        val height = maxHeight / 395.dp
        val strokeHeight = 9.dp * height
        val fillWidth = 0.5f
        val innerPadding = 10.dp * height
        // Every bar reuses this height and background chain and only adds its own width. The bars
        // keep the same thickness and corner rounding.
        val innerModifier = Modifier
            .height(strokeHeight)
            .background(
                Color.Gray.copy(0.5f),
                RoundedCornerShape(20.dp * height)
            )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
        ) {
            // A half-width bar reads as a heading line above three full-width text lines.
            Box(
                innerModifier
                    .fillMaxWidth(fillWidth)
                    .align(Alignment.Start)
            )
            Spacer(Modifier.size(19.dp * height))

            Box(
                innerModifier
                    .fillMaxWidth()
            )
            Spacer(Modifier.size(15.dp * height))

            Box(
                innerModifier
                    .fillMaxWidth()
            )
            Spacer(Modifier.size(15.dp * height))

            Box(
                innerModifier
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
fun VerticalBlockSkeletonStrings(modifier: Modifier) {
    val fixedBlockHeight = 383.dp
    // The height is held in remembered state so it survives the recomposition triggered by the
    // assignment below. It starts at the 383dp reference.
    var heightBlock by remember { mutableStateOf(fixedBlockHeight) }

    BoxWithConstraints(modifier.height(heightBlock)) {
        // Block height follows the available width
        heightBlock = maxWidth / 0.8f

        // On the first pass maxHeight is still 383dp, so the scale is 1. After the resize above, a
        // 500dp card gives about 1.31.
        val height = maxHeight / fixedBlockHeight
        val strokeHeight = 8.dp * height
        val strokeHeightThin = 15.dp * height
        val innerPadding = 19.dp * height

        // thinSize uses the 8dp-scaled height and thickSize uses the 15dp-scaled height with
        // larger corners. The two thick bars stand for a title and the thin ones for body text.
        val thinSize = Modifier
            .height(strokeHeight)
            .background(Color.Gray.copy(0.5f), RoundedCornerShape(20.dp * height))
        val thickSize = Modifier
            .height(strokeHeightThin)
            .background(Color.Gray.copy(0.5f), RoundedCornerShape(30.dp * height))
        // align is available here only because this is built inside the BoxWithConstraints scope.
        // It pins the bar column to the card's bottom, leaving the upper part as an empty image
        // area.
        val innerModifier = Modifier
            .padding(innerPadding)
            .fillMaxWidth()
            .align(Alignment.BottomCenter)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = innerModifier
        ) {
            Box(thickSize.fillMaxWidth(0.5f))
            Spacer(Modifier.size(7.dp * height))
            Box(thickSize.fillMaxWidth(0.4f))

            Spacer(Modifier.size(26.dp * height))
            Box(thinSize.fillMaxWidth(0.9f))
            Spacer(Modifier.size(11.dp * height))
            Box(thinSize.fillMaxWidth(0.8f))
            Spacer(Modifier.size(11.dp * height))
            Box(thinSize.fillMaxWidth(0.5f))
            // The trailing 50dp-scaled spacer lifts the last bar off the card's bottom edge, since
            // the column is bottom-aligned.
            Spacer(Modifier.size(50.dp * height))
        }
    }
}

/**
 * Moves a two-color diagonal gradient across the element. Its start point goes from 0 to 400
 * pixels on both axes, and its end stays 500 pixels further along. The value jumps back to 0 every
 * 1500ms because of Restart. The easing moves it fast at first and slower near the end.
 */
fun Modifier.shimmerBackground(shape: Shape = RectangleShape): Modifier = composed {
    val transition = rememberInfiniteTransition()
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 400f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500,
                easing = LinearOutSlowInEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.4f),
        Color.LightGray.copy(alpha = 0.1f),
    )
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(
            x = translateAnimation.value,
            y = translateAnimation.value
        ),
        end = Offset(
            x = translateAnimation.value + 500f,
            y = translateAnimation.value + 500f
        )
    )
    // The gradient brush is rebuilt whenever the animated value changes, so the background is
    // redrawn each frame.
    this then
        background(
            brush = brush,
            shape = shape
        )
}

/**
 * Alpha runs from 1 down to 0.5 over 1000ms and back again because of Reverse, giving a two-second
 * pulse.
 */
fun Modifier.flashBackground(): Modifier = composed {
    val transition = rememberInfiniteTransition()
    val alpha = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The alpha layer comes before the background in the chain, so the gray fill and the block's
    // child bars fade together.
    this then
        this.alpha(alpha.value) then
        this.background(
            color = Color.LightGray.copy(alpha = 0.4f),
            shape = RoundedCornerShape(4.dp)
        )
}

/**
 * Renders the screen at a 1400 by 800dp tablet size. This is the width used in the banner height
 * example above.
 */
@Preview(widthDp = 1400, heightDp = 800)
@Composable
fun ComposableSkeletonPreview() {
    SkeletonScreen()
}
