/*
 * Builds the text-entry steps of a login and registration flow in Jetpack Compose: a phone or
 * e-mail field, password entry, a code from SMS, a name, and a password reset request.
 * TextFieldUndercut and PasswordTextField turn a BasicTextField into a bare line with an overlaid
 * hint. Their underline turns red when errorText is non-empty, and a fixed-height row below holds
 * the message. The step composables stack these fields with DialogButton. Each step either keeps
 * the typed value in remembered state or takes it from the caller and reports edits through
 * callbacks. Checks run only when a button is clicked, and an edit clears the error that check
 * raised.
 */
package ru.galbevo.tablet.ui.profile.auth_block

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.components.DialogButton
import ru.galbevo.tablet.ui.theme.stem_bold
import ru.galbevo.tablet.ui.theme.stem_show

/**
 * Underlined single-line field whose value belongs to the caller. Each keystroke goes to
 * onChangeValue, and the new text appears only once the caller passes it back as value. A
 * non-empty errorText turns the text and the underline red and prints the message below. tintText
 * is the hint.
 */
@Composable
fun TextFieldUndercut(
    value: String,
    modifier: Modifier = Modifier,
    errorText: String = "",
    tintText: String = "",
    onChangeValue: (String) -> Unit
) {
    // The typed text and the hint share one style, so the hint also turns red while there is an
    // error.
    val textStyle = TextStyle(
        color = if (errorText.isNotEmpty()) Color.Red else Color.White,
        fontSize = 16.sp,
        textAlign = TextAlign.Left
    )

    // The field and the hint check share this source, so the decoration sees the field's own
    // focus. remember keeps the same instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    BasicTextField(
        value = value,
        onValueChange = onChangeValue,
        textStyle = textStyle,
        singleLine = true,
        cursorBrush = SolidColor(Color.White),
        interactionSource = interactionSource,
        modifier = modifier.width(491.dp),
        decorationBox = { innerTextField ->
            Column(modifier = Modifier.fillMaxWidth()) {
                // A Box lets the hint overlay the empty input line.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The hint is placed after the input in the same Box, so it draws on top of
                    // the empty input at its top-left corner.
                    innerTextField()
                    // Hint is shown while the field is empty and not focused
                    if (value.isEmpty() && !isFocused) {
                        Text(
                            text = tintText,
                            style = textStyle
                        )
                    }
                }
                Spacer(modifier = modifier.size(8.dp))
                Divider(
                    color = if (errorText.isEmpty()) Color.White else Color.Red,
                    thickness = 1.dp
                )
                // The row keeps 27.dp even with no error, so showing or clearing a message does
                // not shift what comes below.
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(27.dp)
                ) {
                    if (errorText.isNotEmpty()) Text(
                        text = errorText,
                        color = Color.Red,
                        fontSize = 12.sp
                    )
                }
            }
        }
    )
}

/**
 * Login entry step. It keeps its own copy of the text, seeded from startLogin, and forwards every
 * edit to onChangeValue. On click it hands the current text to onEnterLogin.
 */
@Composable
fun AuthByMail(
    titleButton: String,
    startLogin: String,
    modifier: Modifier = Modifier,
    onChangeValue: (String) -> Unit,
    onEnterLogin: (String) -> Unit
) {
    // remember has no key, so startLogin is read only on first composition. Later values of
    // startLogin are not reflected while this composable stays in the composition.
    var login by remember {
        mutableStateOf(startLogin)
    }

    Column(modifier = modifier) {
        // The local state is set before the callback, so the field shows the new text even if the
        // caller ignores onChangeValue.
        TextFieldUndercut(
            value = login,
            modifier = Modifier,
            tintText = "Телефон или емейл",
            onChangeValue = {
                login = it
                onChangeValue(it)
            }
        )
        Spacer(
            modifier = modifier.size(27.dp)
        )
        DialogButton(
            modifier = modifier.width(240.dp),
            title = titleButton,
            backgroundColor = Color(0xFF30C1D2),
            fontSize = 18.sp,
            onClick = { onEnterLogin(login) }
        )
    }
}

/**
 * Password variant of the underlined field, with a show/hide icon and an optional forgot-password
 * link. The value belongs to the caller; only the masked-or-visible flag lives here.
 */
@Composable
fun PasswordTextField(
    password: String,
    isHasShowed: Boolean,
    errorText: String = "",
    hintText: String = "Пароль",
    onChangePassword: (String) -> Unit,
    isHasForgotten: Boolean = false,
    onClickForgot: () -> Unit = {}
) {
    val textStyle = TextStyle(
        color = if (errorText.isNotEmpty()) Color.Red else Color.White,
        fontSize = 16.sp,
        textAlign = TextAlign.Left
    )

    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The field starts masked on first composition. The flag survives recomposition but not
    // leaving the composition, so a returning field is masked again.
    val isHidden = remember { mutableStateOf(true) }

    BasicTextField(
        value = password,
        onValueChange = onChangePassword,
        textStyle = textStyle,
        singleLine = true,
        cursorBrush = SolidColor(Color.White),
        visualTransformation = if (isHidden.value) {
            // While hidden, each character is drawn as a black circle. Only the display changes;
            // the text passed to onChangePassword is the real one.
            PasswordVisualTransformation('\u25CF')
        } else
            VisualTransformation.None,
        interactionSource = interactionSource,
        modifier = Modifier.width(491.dp),
        decorationBox = { innerTextField ->
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    innerTextField()
                    if (password.isEmpty() && !isFocused) {
                        Text(
                            text = hintText,
                            style = textStyle
                        )
                    }
                    // The icon's drawable follows the flag: masked shows ic_unhidden_password and
                    // visible shows ic_hidden_password. Tapping the icon flips the flag, which
                    // switches the visual transformation above.
                    if (isHasShowed)
                        Image(
                            painter = painterResource(id = if (isHidden.value) R.drawable.ic_unhidden_password else R.drawable.ic_hidden_password),
                            contentDescription = "password hidden",
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterEnd)
                                .clickable { isHidden.value = !isHidden.value }
                        )
                }
                Spacer(modifier = Modifier.size(8.dp))
                Divider(
                    color = if (errorText.isEmpty()) Color.White else Color.Red,
                    thickness = 1.dp
                )
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(27.dp)
                ) {
                    if (errorText.isNotEmpty()) Text(
                        text = errorText,
                        color = Color.Red,
                        fontSize = 12.sp
                    )
                    // The weighted spacer takes all free width. That pushes the forgot-password
                    // link to the right end whether or not an error message sits on the left.
                    Spacer(modifier = Modifier.weight(1f))
                    if (isHasForgotten) Text(
                        modifier = Modifier
                            .clickable { onClickForgot() }
                            .align(Alignment.CenterVertically),
                        text = "Забыли пароль?",
                        style = TextStyle(
                            color = Color(0x80ffffff),
                            fontSize = 16.sp
                        ),
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    )
}

/**
 * Registration password step. The password belongs to the caller, while the confirmation and two
 * error flags are local. On click it checks length first, then equality, and calls next only when
 * both pass.
 */
@Composable
fun RegPassword(
    modifier: Modifier = Modifier,
    password: String,
    onChangePassword: (String) -> Unit,
    next: () -> Unit
) {
    // isNotConfirm marks a mismatch and isToSmall a password that is too short. Editing the first
    // field clears both flags; editing the confirmation clears only the mismatch.
    var isNotConfirm by remember { mutableStateOf(false) }
    var isToSmall by remember { mutableStateOf(false) }
    var confirmPassword by remember {
        mutableStateOf("")
    }
    Column(modifier = modifier) {
        // On a mismatch the first field gets errorText " ". A lone space is non-empty, so the
        // field turns red without a message, while the words appear only under the confirmation
        // field.
        PasswordTextField(
            password = password,
            isHasShowed = true,
            errorText = if (isNotConfirm) " " else if (isToSmall) "Пароль не менее 6 символов" else "",
            onChangePassword = {
                isNotConfirm = false
                isToSmall = false
                onChangePassword(it)
            }
        )
        Spacer(modifier = Modifier.size(3.dp))
        PasswordTextField(
            password = confirmPassword,
            isHasShowed = true,
            errorText = if (isNotConfirm) "Пароли не совпадают" else "",
            hintText = "Подтвердите пароль",
            onChangePassword = {
                isNotConfirm = false
                confirmPassword = it
            }
        )
        Spacer(modifier = Modifier.size(3.dp))
        // Example: "abc12" (5 chars) sets isToSmall even if the confirmation matches. "abc123"
        // with confirmation "abc124" sets isNotConfirm. "abc123" in both fields calls next.
        DialogButton(
            modifier = modifier.width(240.dp),
            title = "Зарегистрироваться",
            backgroundColor = Color(0xFF30C1D2),
            fontSize = 18.sp,
            onClick = {
                if (password.length < 6) isToSmall = true
                else if (password != confirmPassword) {
                    isNotConfirm = true
                } else next()
            }
        )
        Spacer(modifier = Modifier.size(30.dp))
        Text(
            text = "Регистрируясь, вы принимаете пользовательское соглашение \nи политику конфиденциальности",
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = stem_show
            )
        )
    }
}

/**
 * Login password step. Both the password and its error text come from the caller, so any check and
 * its message are decided outside. The button only hands over the current password.
 */
@Composable
fun AuthPassword(
    modifier: Modifier = Modifier,
    password: String,
    passwordErrorText: String,
    onChangePassword: (String) -> Unit,
    onSendPassword: (String) -> Unit,
    onForgotPassword: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        PasswordTextField(
            password = password,
            isHasShowed = true,
            errorText = passwordErrorText,
            onChangePassword = onChangePassword,
            isHasForgotten = true,
            onClickForgot = onForgotPassword
        )

        // No spacer sits between the field and the button; the field's fixed 27.dp error row
        // provides the gap.
        DialogButton(
            modifier = modifier.width(240.dp),
            title = "Войти",
            backgroundColor = Color(0xFF30C1D2),
            fontSize = 18.sp,
            onClick = { onSendPassword(password) }
        )
    }
}

/**
 * Code entry step. The code lives only in local state and reaches the caller through enterCode
 * when the first button is pressed. resentCode is wired straight to the second button.
 */
@Composable
fun ReceiveRegCode(
    modifier: Modifier = Modifier,
    enterCode: (String) -> Unit,
    resentCode: () -> Unit
) {
    var code by remember {
        mutableStateOf("")
    }
    Column(
        modifier = modifier
    ) {
        TextFieldUndercut(
            value = code,
            modifier = Modifier,
            tintText = "Код из СМС",
            onChangeValue = { code = it }
        )

        Spacer(modifier = modifier.size(30.dp))

        Row(
            modifier = Modifier
        ) {
            DialogButton(
                modifier = modifier.width(240.dp),
                title = "Войти",
                backgroundColor = Color(0xFF30C1D2),
                fontSize = 18.sp,
                onClick = { enterCode(code) }
            )
            DialogButton(
                modifier = modifier.width(170.dp),
                title = "Отправить повторно",
                backgroundColor = Color(0x80ffffff),
                fontSize = 18.sp,
                onClick = resentCode
            )
        }
    }
}

/**
 * Name step. The name belongs to the caller, while the error is local: only the button sets it,
 * and the next edit clears it.
 */
@Composable
fun MyName(
    name: String,
    modifier: Modifier = Modifier,
    onChangeName: (String) -> Unit,
    onNext: () -> Unit
) {
    var nameError by remember {
        mutableStateOf("")
    }
    Column(
        modifier = modifier
    ) {
        Text(
            text = "Придумайте себе имя",
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = stem_show
            )
        )
        Spacer(modifier = modifier.size(42.dp))

        TextFieldUndercut(
            value = name,
            modifier = Modifier,
            errorText = nameError,
            tintText = "",
            onChangeValue = {
                nameError = ""
                onChangeName(it)
            }
        )

        Spacer(modifier = modifier.size(30.dp))

        // A name under 5 characters sets the error instead of calling onNext. For example, "Anna"
        // (4) is rejected and "Alexa" (5) passes. length counts UTF-16 code units, not visible
        // characters.
        DialogButton(
            modifier = modifier.width(240.dp),
            title = "Завершить регистрацию",
            backgroundColor = Color(0xFF30C1D2),
            fontSize = 18.sp,
            onClick = {
                if (name.length < 5) nameError = "Имя не должно быть меньше 5 символов"
                else onNext()
            }
        )
    }
}

/**
 * Password reset request that reuses AuthByMail for its login field and button, under an
 * instruction text.
 */
@Composable
fun ForgotPassword(
    modifier: Modifier = Modifier,
    login: String,
    onChangeLogin: (String) -> Unit,
    onSendPassword: () -> Unit
) {
    Column(
        modifier = modifier
    ) {

        Text(
            text = "Введите адрес почты или телефон, указанный\nпри регистрации. Мы вышлем новый пароль",
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = stem_bold
            )
        )
        Spacer(modifier = Modifier.size(40.dp))

        // onSendPassword takes no argument, so the caller must send the login it collected through
        // onChangeLogin. login only seeds the field on first composition.
        AuthByMail(
            titleButton = "Отправить",
            startLogin = login,
            onChangeValue = onChangeLogin,
            modifier = modifier,
            onEnterLogin = { onSendPassword() }
        )
    }
}

/**
 * Row shown after a reset password has been sent: an icon, the message and a button that calls
 * onClick.
 */
@Composable
fun PasswordIsSending(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(id = R.drawable.new_password_is_send),
            contentDescription = null
        )
        Spacer(
            modifier = modifier.size(9.dp)
        )
        Text(
            text = "Пароль отправлен",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = stem_bold
            )
        )
        Spacer(
            modifier = modifier.size(40.dp)
        )

        DialogButton(
            title = "Вернуться к авторизации",
            backgroundColor = Color(0xFF30C1D2),
            onClick = onClick
        )
    }
}

/**
 * Preview of AuthByMail inside AuthWrap. The trailing lambda is onEnterLogin and does nothing.
 */
@Composable
@Preview
fun ComposablePreviewAuthByMail() {
    AuthWrap {
        AuthByMail(
            titleButton = "Отправить",
            startLogin = "Test",
            onChangeValue = {}
        ) { }
    }
}
