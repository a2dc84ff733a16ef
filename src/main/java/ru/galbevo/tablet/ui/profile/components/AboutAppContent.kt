/*
 * Shows the about logo, a 20dp gap and one white line of text with the app's version name and
 * code.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galbevo.tablet.AppTablet
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.theme.stem_show

/** The body of [AboutDialog]: the logo and the version the app was started with. */
@Composable
fun AboutAppContent() {
    Column {
        Image(
            painter = painterResource(id = R.drawable.about_logo),
            contentDescription = "logo"
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Both values are read from AppTablet at composition and fill the placeholders of
        // app_version_about, name first, then code.
        Text(
            text = stringResource(R.string.app_version_about, AppTablet.versionName, AppTablet.versionCode),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = stem_show
        )
    }
}
