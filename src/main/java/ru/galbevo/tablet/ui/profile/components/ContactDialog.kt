/*
 * Shows a contacts dialog with company text, two tappable email lines and a tappable map image,
 * all inside ProfileDialog, which gets the title and the dismiss callback. Taps are not acted on
 * here. Each email line passes its own address to onClickMail, and the image calls onClickMap, so
 * the caller decides how to open mail or a map. A preview draws the dialog over TestBackground
 * with no-op callbacks.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.profile.compose.TestBackground
import ru.galbevo.tablet.ui.theme.stem_bold
import ru.galbevo.tablet.ui.theme.stem_show

@Composable
fun ContactDialog(
    modifier: Modifier = Modifier,
    onClickMail: (String) -> Unit,
    onClickMap: () -> Unit,
    onDismiss: () -> Unit
) {
    // Everything in the trailing lambda becomes the dialog body, and closing the dialog is left to
    // the caller through onDismiss.
    ProfileDialog(
        title = "Контакты",
        modifier = modifier,
        onDismiss = onDismiss
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Color(0x80FFFFFF) is ARGB white with alpha 0x80, about half opacity, so detail lines
            // read dimmer than the opaque white bold headings above them.
            Text(
                text = "Общество с ограниченной ответственностью «Компания»\nИНН 0000000000, ОГРН 0000000000000",
                color = Color(0x80FFFFFF),
                fontSize = 12.sp,
                fontFamily = stem_show
            )

            // Every section gap is this same 28 dp spacer; size sets both dimensions, but inside a
            // Column only the height adds space.
            Spacer(Modifier.size(28.dp))

            Text(
                text = "Юридический адрес",
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = stem_bold
            )

            Text(
                text = "Примерная улица, 1,\nГород, Страна, 000000",
                color = Color(0x80FFFFFF),
                fontSize = 12.sp,
                fontFamily = stem_show
            )

            Spacer(Modifier.size(28.dp))

            Text(
                text = "Вопросы и сотрудничество",
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = stem_bold
            )

            // The string given to onClickMail repeats the displayed text, so changing an address
            // means editing both places.
            Text(
                text = "info@company.example",
                modifier = Modifier.clickable { onClickMail("info@company.example") },
                color = Color(0xFF30C1D2),
                fontSize = 12.sp,
                fontFamily = stem_show
            )

            Spacer(Modifier.size(28.dp))

            Text(
                text = "Техническая поддержка",
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = stem_bold
            )

            Text(
                text = "support@company.example",
                modifier = Modifier.clickable { onClickMail("support@company.example") },
                color = Color(0xFF30C1D2),
                fontSize = 12.sp,
                fontFamily = stem_show
            )

            Spacer(Modifier.size(28.dp))

            // ContentScale.Crop keeps the drawable's aspect ratio and clips whatever overflows the
            // bounds rather than leaving empty bands.
            Image(
                painter = painterResource(R.drawable.contact_map),
                contentDescription = "map",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClickMap() },
                contentScale = ContentScale.Crop
            )
        }
    }
}


@Preview
@Composable
fun ContactDialogPreview() {
    // Padding comes before width, so the 20 dp on each side lies outside the 400 dp width rather
    // than eating into it.
    val modifier = Modifier
        .padding(start = 20.dp, end = 20.dp)
        .width(400.dp)

    // The Box stacks TestBackground under the dialog so the translucent text can be judged against
    // a backdrop.
    Box(modifier = Modifier.fillMaxSize()) {
        TestBackground()
        ContactDialog(
            modifier = modifier,
            onClickMail = {},
            onClickMap = {},
            onDismiss = {}
        )
    }
}
