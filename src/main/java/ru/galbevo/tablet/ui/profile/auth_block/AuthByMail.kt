/*
 * Compose screens for a login and registration flow by login (phone or e-mail) and password. Every
 * screen draws its form inside AuthWrap and gets an AuthViewModel through hiltViewModel. It reads
 * the model's state with collectAsState, so a change recomposes the form. It sends each edit back
 * through the model's onChange methods and leaves moving to the next step to the onNext callbacks
 * the caller passes in.
 */
package ru.galbevo.tablet.ui.profile.auth_block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.model.user.LoginType

/**
 * Box draws its children in order, so the background comes first, then the logo, and then content
 * on top of both. Content runs in BoxScope, which lets callers place their form with align.
 */
@Composable
fun AuthWrap(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(id = R.drawable.auth_bg),
            contentDescription = "auth background",
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = 0.6f
        )
        Spacer(modifier = modifier.height(30.dp))

        Image(
            painter = painterResource(id = R.drawable.ic_sj_logo_top),
            contentDescription = "logo",
            modifier = modifier
                .align(Alignment.TopCenter)
                .padding(20.dp)
        )

        content()
    }
}

/**
 * The login is edited only through onChangeLogin. Moving on only calls onNext and does not pass
 * the login along.
 */
@Composable
fun AuthByMailScreen(
    model: AuthViewModel = hiltViewModel(),
    onNext: () -> Unit
) {
    val login by model.login.collectAsState()
    val isLoginExist by model.isLoginExist.collectAsState()
    // The button text depends on isLoginExist: an existing login shows only "log in", and
    // otherwise it offers "log in or register".
    val buttonTitle = if (isLoginExist) "Войти" else "Войти или зарегистрироваться"
    AuthWrap {
        AuthByMail(
            titleButton = buttonTitle,
            startLogin = login,
            modifier = Modifier
                .align(Alignment.Center),
            onChangeValue = { model.onChangeLogin(it) },
            onEnterLogin = { onNext() }
        )
    }
}

/**
 * The same screen serves both existing accounts and new registrations. isLoginExist chooses the
 * form, and both forms write to the same password state.
 */
@Composable
fun AuthPasswordScreen(
    model: AuthViewModel = hiltViewModel(),
    onNext: () -> Unit,
    onForgotPassword: () -> Unit
) {
    val isLoginExist by model.isLoginExist.collectAsState()
    val password by model.password.collectAsState()
    val passwordError by model.passwordError.collectAsState()
    AuthWrap {
        if (isLoginExist) {
            // In this branch, sending calls authPassword and does not call onNext. Any move to the
            // next step is not made from this screen.
            AuthPassword(
                modifier = Modifier.align(Alignment.Center),
                password = password,
                passwordErrorText = passwordError,
                onChangePassword = { model.onChangePassword(it) },
                onSendPassword = { model.authPassword(it) },
                onForgotPassword = onForgotPassword
            )
        } else {
            RegPassword(
                modifier = Modifier
                    .align(Alignment.Center),
                password = password,
                onChangePassword = { model.onChangePassword(it) },
                next = onNext
            )
        }
    }
}

/**
 * onNext runs only when enterCodeSMS returns true for the entered code, so a rejected code keeps
 * the user on this screen.
 */
@Composable
fun CodeFromSMSScreen(
    model: AuthViewModel = hiltViewModel(),
    onNext: () -> Unit
) {
    AuthWrap {
        ReceiveRegCode(
            modifier = Modifier
                .align(Alignment.Center),
            enterCode = { code ->
                if (model.enterCodeSMS(code)) {
                    onNext()
                }
            },
            resentCode = { model.resentCode() },
        )

    }
}

/**
 * Pressing next does nothing while loginType is null. When it is set, PHONE and EMAIL both call
 * registrationUser, and every other value from LoginType.fromInt is ignored.
 */
@Composable
fun MyNameScreen(
    model: AuthViewModel = hiltViewModel(),
    onNext: () -> Unit
) {
    val userName by model.userName.collectAsState()
    val loginType by model.loginType.collectAsState()
    AuthWrap {
        MyName(
            name = userName,
            modifier = Modifier
                .align(Alignment.Center),
            onChangeName = { model.onChangeName(it) },
            onNext = {
                loginType?.let {
                    when (LoginType.fromInt(it)) {
                        LoginType.PHONE -> model.registrationUser()
                        LoginType.EMAIL -> model.registrationUser()
                        else -> Unit
                    }
                }
            }
        )
    }
}

/**
 * The login field shares the model's login state, so it starts with the login typed on the earlier
 * screen.
 */
@Composable
fun ForgotPasswordScreen(
    model: AuthViewModel = hiltViewModel(),
    onNext: () -> Unit
) {
    val login by model.login.collectAsState()
    AuthWrap {
        ForgotPassword(
            modifier = Modifier.align(Alignment.Center),
            login = login,
            onChangeLogin = { model.onChangeLogin(it) },
            onSendPassword = {
                model.onSendNewPassword()
                onNext()
            }
        )
    }
}

/**
 * This screen takes no model and only forwards the click to onNext.
 */
@Composable
fun NewPasswordIsSendingScreen(
    onNext: () -> Unit
) {
    AuthWrap {
        PasswordIsSending(
            modifier = Modifier
                .align(Alignment.Center),
            onClick = onNext
        )
    }
}

@Preview
@Composable
fun ComposablePreviewAuthBlock() {
    AuthPasswordScreen(
        model = hiltViewModel(),
        onNext = { },
        onForgotPassword = { }
    )
}
