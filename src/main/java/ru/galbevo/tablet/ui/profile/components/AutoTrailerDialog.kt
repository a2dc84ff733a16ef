/*
 * Shows a profile dialog that lets the user switch trailer autoplay with a checkbox and a label,
 * plus a footer hint about unstable connections. The dialog holds no state of its own: it renders
 * the given isAutoPlay and reports a tap through onAccept, so the caller must flip its value to
 * recompose it. The preview draws it over TestBackground.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.galbevo.tablet.ui.profile.compose.TestBackground

@Composable
fun AutoTrailerDialog(isAutoPlay: Boolean, modifier: Modifier = Modifier,
                      onDismiss: () -> Unit, onAccept: ()->Unit) {
    ProfileDialog(
        title = "Автовоспроизведение \nтрейлеров",
        modifier = modifier,
        footerInfo = "при нестабильном соединении рекомендуется отключить автовоспроизведение трейлеров",
        onDismiss = { onDismiss() }) {
        // The row applies the Modifier that ProfileDialog hands to its content lambda.
        Row(modifier = it, verticalAlignment = Alignment.CenterVertically) {
            // The new checked value is discarded and onAccept fires on every tap, so the box
            // changes only after the caller passes a new isAutoPlay.
            Checkbox(checked = isAutoPlay, onCheckedChange = { onAccept() },
                colors = CheckboxDefaults.colors(checkedColor = Color(0xFF30C1D2), uncheckedColor = Color.White,
                    checkmarkColor = Color.White))
            Text(text = "Автовоспроизведение трейлеров", fontSize = 16.sp, color = Color.White)
        }
    }
}

@Preview
@Composable
fun AutoTrailerDialogPreview() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart){
        TestBackground()
        // With isAutoPlay true and no-op callbacks, the preview shows a fixed checked box in a
        // dialog 400dp wide.
        AutoTrailerDialog(
            isAutoPlay = true,
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .width(400.dp),
            onDismiss = {},
            onAccept = {}
        )
    }
}
