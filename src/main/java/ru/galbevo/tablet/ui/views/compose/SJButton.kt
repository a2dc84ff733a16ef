/*
 * Draws the app's standard button: a material Button shaped by SquashedSJButton, with a solid
 * background and a row holding an optional icon and white bold text. Callers pass either a string
 * resource id, which is resolved and forwarded to the text overload, or the text itself, so both
 * paths share one drawing routine. A Path extension stretches a path so it fills a given box.
 */
package ru.galbevo.tablet.ui.views.compose

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.theme.SJColors

/**
 * Resolves textId with stringResource during composition and passes every other argument through
 * unchanged.
 */
@Composable
internal fun SJButton(
    textId: Int,
    iconIdRes: Int? = null,
    modifier: Modifier,
    backgroundColor: Color = SJColors.teal,
    onClick: () -> Unit
) {
    SJButton(
        text = stringResource(id = textId),
        iconIdRes = iconIdRes,
        modifier = modifier,
        backgroundColor = backgroundColor,
        onClick = onClick
    )
}

@Composable
internal fun SJButton(
    text: String,
    iconIdRes: Int? = null,
    modifier: Modifier,
    backgroundColor: Color = SJColors.teal,
    onClick: () -> Unit
) {
    // The 5 dp radius is turned into pixels before it is given to the shape.
    val cornerRadiusPx = dpToPx(5.dp)

    // only the corner radius is set, the cut angle keeps its default
    val cropParams = SquashedSJButton(cornerRadius = cornerRadiusPx)

    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        shape = cropParams,
        colors = colors
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only when a drawable id is given, as a 20 dp square.
            iconIdRes?.let {
                Image(
                    painter = painterResource(id = iconIdRes),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
            }

            // The gap before the text is only needed next to an icon: 9 dp with one, 0 dp without.
            val paddingLeft = if (iconIdRes == null) 0.dp else 9.dp

            // Turning off includeFontPadding stops the platform adding extra font padding inside
            // the fixed 15 dp text height.
            Text(
                text = text,
                modifier = Modifier
                    .height(15.dp)
                    .padding(start = paddingLeft),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.bebas_bold)),
                    platformStyle = PlatformTextStyle(false)
                )
            )
        }
    }
}

/**
 * Sample of the default teal button with a play icon.
 */
@Composable
fun CianButtonPreview() {
    SJButton(
        textId = R.string.feed_button_watch_serial,
        iconIdRes = R.drawable.ic_play_mini,
        modifier = Modifier
    ) { }
}

@Composable
fun GrayButtonPreview() {
    SJButton(
        textId = R.string.feed_button_about_serial,
        modifier = Modifier,
        backgroundColor = SJColors.white50
    ) { }
}

/**
 * Scales the path in place so its bounds map onto the box from (0,0) to (width,height); FILL
 * scales each axis on its own, so bounds of 10 by 5 resized to 20 by 20 are stretched 2 times
 * across and 4 times down.
 */
fun Path.resize(width: Float, height: Float) {
    val rect = RectF(0f, 0f, width, height)
    val pathRect = RectF()
    computeBounds(pathRect, true)
    val matrix = Matrix()
    matrix.setRectToRect(pathRect, rect, Matrix.ScaleToFit.FILL)
    transform(matrix)
}
