/*
 * Previews a 200×100 dp Box clipped by a SquashedParallelogram shape, with one function for each
 * set of CropParameters edge flags. In each Box the cyan background fills the clip, an image
 * stretches over the whole area, and white text sits at the top-start corner above it. Only the
 * top-and-bottom variant carries @Preview.
 */
package ru.galbevo.tablet.ui.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.galbevo.tablet.R

/**
 * Crops the left and right edges only, while top and bottom fall back to false and the angle to 7.
 */
@Composable
fun SquashedParallelogramPreview() {
    // Modifiers apply in order, so clip comes before background and the cyan fill stays inside the
    // shape; swapping them would paint the full rectangle.
    Box(
        Modifier
            .width(200.dp)
            .height(100.dp)
            .clip(shape = SquashedParallelogram(CropParameters(true, true)))
            .background(Color.Cyan),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.ic_article),
            contentDescription = "Contact profile picture", // описание для скринридеров
            modifier = Modifier.matchParentSize()
        )

        // The text is drawn after the image, so it lies on top of it.
        Text("Testing a b c d e f", color = Color.White)
    }
}

/**
 * Crops the top and bottom edges only, with left and right passed explicitly as false.
 */
@Preview(showBackground = true)
@Composable
fun SquashedParallelogramCropTopButtomPreview() {
    Box(
        Modifier
            .width(200.dp)
            .height(100.dp)
            .clip(shape = SquashedParallelogram(CropParameters(false, false, true, true)))
            .background(Color.Cyan),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.ic_article),
            contentDescription = "Contact profile picture", // описание для скринридеров
            modifier = Modifier.matchParentSize()
        )

        Text("Testing a b c d e f", color = Color.White)
    }
}

/**
 * Sets all four edge flags at once.
 */
@Composable
fun SquashedParallelogramAllCropsPreview() {
    Box(
        Modifier
            .width(200.dp)
            .height(100.dp)
            .clip(shape = SquashedParallelogram(CropParameters(true, true, true, true)))
            .background(Color.Cyan),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.ic_article),
            contentDescription = "Contact profile picture", // описание для скринридеров
            modifier = Modifier.matchParentSize()
        )

        Text("Testing a b c d e f", color = Color.White)
    }
}
