/*
 * Shows a change-password form inside ProfileDialog with old, new and repeat fields, keeps the
 * typed text in remembered state, and passes it to onSave when the button is pressed. The form
 * checks nothing itself: the caller validates the input and sends the result back as errorType. On
 * every composition, errorType sets the red-outline flags and the message shown under the fields.
 * Typing into a field that the current error concerns calls onResetError, so the caller can return
 * NoErrors and clear the highlight. PasswordOutlinedTextField draws each masked 216dp input, and
 * DialogPreview renders the dialog over a test background.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.galbevo.tablet.ui.components.DialogButton
import ru.galbevo.tablet.ui.profile.compose.TestBackground
import ru.galbevo.tablet.ui.theme.stem_show

@Composable
fun ChangePasswordDialog(
    errorType: PasswordErrorType,
    modifier: Modifier = Modifier,
    onResetError: () -> Unit,
    onSave: (old: String, new: String, confirm: String) -> Unit,
    onDismiss: () -> (Unit)
) {
    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = Color(0x80FFFFFF),
        unfocusedBorderColor = Color(0x80FFFFFF)
    )
    // Shared by the three row labels; the field text uses its own style inside
    // PasswordOutlinedTextField.
    val textBoxStyle = TextStyle(
        color = Color.White,
        fontFamily = stem_show,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Left
    )
    // Held with remember and no keys, so the typed values survive the recompositions caused by
    // each errorType change but start empty whenever the dialog enters composition again.
    var oldPassword by remember { mutableStateOf("") }
    var oldPasswordError by remember { mutableStateOf(false) }
    var newPassword by remember { mutableStateOf("") }
    // The starting true is replaced before anything is drawn, because each branch of the when
    // below assigns newPasswordError.
    var newPasswordError by remember { mutableStateOf(true) }
    var confirmPassword by remember { mutableStateOf("") }
    // Kept across NoErrors; it is shown only while newPasswordError is true, and both branches
    // that set that flag also set this text.
    var newPasswordErrorText by remember { mutableStateOf("") }

    // Sync the error flags and message with the error reported by the caller
    when (errorType) {
        // These assignments run during composition on every pass, so the flags follow the latest
        // errorType rather than user edits; while the caller keeps sending the same error, the
        // highlight stays in place.
        PasswordErrorType.NoErrors -> {
            oldPasswordError = false
            newPasswordError = false
        }
        PasswordErrorType.DontIcludeCharacters -> {
            oldPasswordError = false
            newPasswordError = true
            newPasswordErrorText = "Пароль должен содержать цифры, буквы верхнего и нижнего регистра и спецсимволы"
        }
        PasswordErrorType.DontMatch -> {
            oldPasswordError = false
            newPasswordError = true
            newPasswordErrorText = "Пароли не совпадают"
        }
        // Only the old-password field turns red; the new and repeat fields lose any error the
        // caller had flagged before.
        PasswordErrorType.InvalidOldPassword -> {
            oldPasswordError = true
            newPasswordError = false
        }
    }

    ProfileDialog(
        title = "Изменить пароль",
        onDismiss = { onDismiss() },
        modifier = modifier
    ) {dialogModifer ->
        Column(dialogModifer) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "Старый пароль",
                    modifier = Modifier
                        .weight(1f)
                        .padding(0.dp)
                        .align(Alignment.CenterVertically),
                    style = textBoxStyle
                )
                PasswordOutlinedTextField(
                    value = oldPassword,
                    isError = oldPasswordError
                ) {
                    // Asks the caller to drop an old-password error as soon as the user edits this
                    // field; errors about the new password are left for the other two fields to
                    // reset. For example, after InvalidOldPassword, one keystroke here calls
                    // onResetError, and once the caller passes NoErrors the red outline and
                    // message vanish.
                    if (errorType == PasswordErrorType.InvalidOldPassword) {
                        onResetError()
                    }
                    oldPassword = it
                }
            }
            if (oldPasswordError) {
                Spacer(modifier = dialogModifer.size(4.dp))
                Row(
                    modifier = dialogModifer,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weighted spacer takes the label's share of the row, so the 216dp message
                    // with 18dp side padding lines up with the 216dp field and its 18dp inner
                    // padding.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "Ввели неверный старый пароль",
                        color = Color(0xFFFF0000),
                        modifier = Modifier
                            .width(216.dp)
                            .padding(horizontal = 18.dp)
                    )
                }
            }

            Spacer(modifier = dialogModifer.size(10.dp))
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "Новый пароль",
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    style = textBoxStyle
                )

                PasswordOutlinedTextField(
                    value = newPassword,
                    isError = newPasswordError
                ) {
                    // Both the new and repeat fields reset on either new-password error, since
                    // DontMatch and DontIcludeCharacters are each about the pair rather than one
                    // field.
                    if (errorType == PasswordErrorType.DontMatch || errorType == PasswordErrorType.DontIcludeCharacters) {
                        onResetError()
                    }
                    newPassword = it
                }
            }
            Spacer(modifier = dialogModifer.size(10.dp))
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "Повтор пароля",
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    style = textBoxStyle
                )
                // Shares newPasswordError with the new-password field, so both outlines turn red
                // together and the single message below serves the pair.
                PasswordOutlinedTextField(
                    value = confirmPassword,
                    isError = newPasswordError
                ) {
                    if (errorType == PasswordErrorType.DontMatch || errorType == PasswordErrorType.DontIcludeCharacters) {
                        onResetError()
                    }
                    confirmPassword = it
                }
            }
            if (newPasswordError) {
                Spacer(modifier = dialogModifer.size(4.dp))
                Row(
                    modifier = dialogModifer,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = newPasswordErrorText,
                        color = Color(0xFFFF0000),
                        modifier = Modifier
                            .width(216.dp)
                            .padding(horizontal = 18.dp)
                    )
                }
            }
            Spacer(modifier = dialogModifer.size(40.dp))
            // Passes the raw strings, possibly empty, straight to onSave; the outcome reaches this
            // dialog only as a new errorType.
            DialogButton(
                backgroundColor = Color(0xFF30C1D2),
                title = "Сохранить изменения",
                onClick = {
                    onSave(oldPassword, newPassword, confirmPassword)
                }
            )
        }
    }
}

/**
 * Draws one masked single-line input at a fixed 216dp width; isError switches the outline, cursor
 * and text to red.
 */
@Composable
fun PasswordOutlinedTextField(
    value: String,
    isError: Boolean,
    onChange: (String) -> Unit
) {
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.White,
        focusedIndicatorColor = Color.Gray
    )
    // This color also drives the cursor brush below, so the caret matches the border.
    val outlineColor = if (isError) Color(0xFFFF0000) else Color(0x80FFFFFF)
    val textColor = if (isError) Color(0xFFFF0000) else Color.White
    val textBoxStyle = TextStyle(
        color = textColor,
        fontSize = 26.sp,
        textAlign = TextAlign.Left
    )
    BasicTextField(
        modifier = Modifier.width(216.dp),
        value = value,
        onValueChange = { onChange(it) },
        cursorBrush = SolidColor(outlineColor),
        visualTransformation = PasswordVisualTransformation('\u25CF'),
        singleLine = true,
        textStyle = textBoxStyle,
        decorationBox = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .border(
                        2.dp,
                        color = outlineColor,
                        shape = RoundedCornerShape(6.dp)
                    )
                    .padding(horizontal = 18.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner text field is placed once inside the bordered row, as BasicTextField's
                // decoration box requires.
                it()
            }
        }
    )
}

/**
 * Renders the dialog over TestBackground in a full-size Box with no error and no-op callbacks,
 * passing a 400dp width with 20dp side padding as the dialog modifier.
 */
@Preview
@Composable
fun DialogPreview() {
    val dialogModifier = Modifier
        .padding(start = 20.dp, end = 20.dp)
        .width(400.dp)
    Box(
        modifier  = Modifier.fillMaxSize()
    ) {
        TestBackground()
        ChangePasswordDialog(
            modifier = dialogModifier,
            errorType = PasswordErrorType.NoErrors,
            onResetError = { },
            onSave = { _, _, _ -> },
            onDismiss = {

            }
        )
    }

}
