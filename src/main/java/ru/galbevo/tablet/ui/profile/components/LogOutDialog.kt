/*
 * Shows a logout confirmation through ProfileDialog, with two buttons in one row. The first button
 * calls onLogout. The second calls onDismiss, the same callback ProfileDialog receives. The
 * composable keeps no state, so the caller owns both outcomes.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.galbevo.tablet.ui.components.DialogButton

@Composable
fun LogOutDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onLogout: () -> Unit
) {
    ProfileDialog(
        title = "Подтвердите выход",
        modifier = modifier,
        onDismiss = onDismiss
    ) { dialogModifier ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The modifier that ProfileDialog passes into the content lambda goes on this row, not
            // on the column or the buttons.
            Row(
                modifier = dialogModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Color(0x80FFFFFF) is ARGB white at alpha 0x80, about half opacity; the cancel
                // button is fully opaque at alpha 0xFF.
                DialogButton(
                    title = "Выйти из аккаунта",
                    backgroundColor = Color(0x80FFFFFF),
                    onClick = onLogout
                )

                // Cancel reuses onDismiss, so cancelling and dismissing the dialog run the same
                // code.
                DialogButton(
                    title = "отмена",
                    backgroundColor = Color(0xFF30C1D2),
                    onClick = onDismiss
                )
            }
        }
    }
}
