package ru.galbevo.tablet.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galbevo.tablet.ui.theme.bebas_bold
import ru.galbevo.tablet.ui.views.compose.CropParameters
import ru.galbevo.tablet.ui.views.compose.SquashedParallelogram

@Composable
fun DialogButton(
    modifier: Modifier = Modifier,
    title: String,
    backgroundColor: Color,
    fontFamily: FontFamily = bebas_bold,
    textColor: Color = Color.White,
    fontSize: TextUnit = 20.sp,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .clip(SquashedParallelogram(CropParameters(true, true)))
            .background(backgroundColor)
            .clickable { onClick() }
        , contentAlignment = Alignment.Center
    ) {
        // The padding keeps the title clear of the slanted edges. One line keeps the button's
        // height constant whatever the title length. The title is centred in a button that the
        // caller's modifier makes wider.
        Text(
            modifier = Modifier
                .padding(vertical = 10.dp, horizontal = 20.dp),
            text = title,
            color = textColor,
            fontSize = fontSize,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
