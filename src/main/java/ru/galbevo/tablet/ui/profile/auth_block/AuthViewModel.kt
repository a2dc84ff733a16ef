/*
 * Keeps a sign-in and sign-up form's state and runs the account use cases for it. Login, password,
 * name and password error live in the SavedStateHandle and are read as StateFlows, so they are
 * restored after process recreation. loginType and isLoginExist are derived from login, calling a
 * use case on each change while collected. Actions launch on Dispatchers.Default and read the
 * current saved values, so the change methods must run before them.
 */
package ru.galbevo.tablet.ui.profile.auth_block

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.ContentValues
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galbevo.tablet.domain.usecase.user.CheckUserExistsUseCase
import ru.galbevo.tablet.domain.usecase.user.GetLoginTypeUseCase
import ru.galbevo.tablet.domain.usecase.user.ResetPasswordUseCase
import ru.galbevo.tablet.domain.usecase.user.SignInUseCase
import ru.galbevo.tablet.domain.usecase.user.SignUpUseCase

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val checkUserExistsUseCase: CheckUserExistsUseCase,
    private val signInUseCase: SignInUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val getLoginTypeUseCase: GetLoginTypeUseCase
): ViewModel() {

    val login: StateFlow<String> = savedState.getStateFlow(LOGIN, "")
    val password: StateFlow<String> = savedState.getStateFlow(PASSWORD, "")
    val userName: StateFlow<String> = savedState.getStateFlow(USER_NAME, "")

    /**
     * Null until the first result arrives or when the use case returns null; WhileSubscribed stops
     * mapping once no collector remains.
     */
    val loginType: StateFlow<Int?> = login.map {
        getLoginTypeUseCase(it)?.code
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Reads false before the first check finishes, so false alone does not mean the login was
     * checked and not found.
     */
    val isLoginExist: StateFlow<Boolean> = login.map {
        checkUserExistsUseCase.invoke(it)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val passwordError: StateFlow<String> = savedState.getStateFlow(PASSWORD_ERROR, "")

    // The field callbacks run on the main thread and write at once, so keystrokes land in typing
    // order.
    fun onChangeLogin(login: String) {
        savedState[LOGIN] = login
    }

    fun onChangePassword(password: String) {
        savedState[PASSWORD] = password
        // Typing a new password clears the earlier error so it does not stay under fresh input.
        savedState[PASSWORD_ERROR] = ""
    }

    /**
     * Uses the passed password rather than the saved one, and login.value as read inside the
     * coroutine. Empty input only sets the error and never calls sign-in.
     */
    fun authPassword(password: String) {
        viewModelScope.launch(Dispatchers.Default) {
            if(password.isEmpty()) {
                savedState[PASSWORD_ERROR] = "Введите пароль"
                return@launch
            }
            val success = signInUseCase.invoke(login.value, password)
            // Success leaves passwordError as it is; only a failed sign-in writes it.
            if (!success) savedState[PASSWORD_ERROR] = "Неверный пароль"
        }
    }

    fun onSendNewPassword() {
        viewModelScope.launch(Dispatchers.Default) {
            resetPasswordUseCase(login.value)
        }
    }

    fun registrationUser(){
        viewModelScope.launch(Dispatchers.Default) {
            // Sends whatever the three saved fields hold at this moment, including empty strings.
            signUpUseCase(login.value, password.value, userName.value)
        }
    }

    fun resentCode(){
        viewModelScope.launch(Dispatchers.Default) {
            Log.d(ContentValues.TAG, "send new code")
        }
    }

    fun enterCodeSMS(code: String): Boolean {
        viewModelScope.launch(Dispatchers.Default) {
            Log.d(ContentValues.TAG, "use code from SMS")
        }

        return true
    }

    fun onChangeName(name: String): Boolean {
        savedState[USER_NAME] = name

        return true
    }

    companion object {
        /**
         * These keys find values in restored state, so renaming one drops what was saved under the
         * old name.
         */
        private const val LOGIN = "login"
        private const val PASSWORD = "password"
        private const val PASSWORD_ERROR = "passwordError"
        private const val USER_NAME = "userName"
    }
}
