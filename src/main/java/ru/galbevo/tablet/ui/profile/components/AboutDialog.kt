/*
 * Shows an about-the-app dialog: AboutAppContent, padded 32dp on each side, inside a ProfileDialog
 * whose dismissal goes back to the caller, plus a tablet preview that draws it over a test
 * background.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.galbevo.tablet.ui.profile.compose.TestBackground

@Composable
fun AboutDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    ProfileDialog(
        title = "О приложении",
        modifier = modifier,
        onDismiss = { onDismiss() },
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 32.dp),
        ) {
            AboutAppContent()
        }
    }
}

@Preview(device = Devices.PIXEL_TABLET, showBackground = true)
@Composable
fun AboutDialogPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A Box draws its children in order, so the background comes first and the dialog sits on
        // top.
        TestBackground()
        AboutDialog(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .width(400.dp),
            onDismiss = {},
        )
    }
}
