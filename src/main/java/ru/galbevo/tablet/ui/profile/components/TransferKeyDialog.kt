/*
 * Shows a transfer code in a ProfileDialog so the user can enter it on another device during
 * sign-in or registration. TransferDialog forwards its title and dismiss callback to ProfileDialog
 * and fills it with a white prompt and the code in 70 sp bold type; the preview draws it over
 * TestBackground.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.galbevo.tablet.ui.profile.compose.TestBackground
import ru.galbevo.tablet.ui.theme.stem_bold

@Composable
fun TransferDialog(
    transfer: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    ProfileDialog(title = "Перенос на другое устройство",
                  modifier = modifier,
                  onDismiss = { onDismiss() }) {
        // The caller's modifier is reused on the dialog and on both texts, so the preview's
        // padding and 400 dp width apply to each of them.
        Text(text = "Введите код переноса на другом устройстве на этапе входа/регистрации",
             color = Color.White,
             fontSize = 16.sp,
             modifier = modifier)
        Text(text = transfer,
             color = Color.White,
             fontSize = 70.sp,
             fontFamily = stem_bold,
             modifier = modifier)
    }
}

@Composable
@Preview(showBackground = true)
fun TransferDialogPreview() {
    Box(modifier = Modifier.fillMaxSize()) {
        TestBackground()
        // The empty trailing lambda serves as onDismiss.
        TransferDialog(transfer = "123456",
                       modifier = Modifier
                               .padding(start = 20.dp, end = 20.dp)
                               .width(400.dp)) {}
    }
}
