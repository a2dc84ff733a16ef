/*
 * Signs a user in through the repository using one of two overloads. The string overload builds a
 * LoginModel from the classified login, with an empty fourth argument, and sends an auth analytics
 * event only on success. The model overload forwards a prebuilt model and sends no event.
 */
package ru.galbevo.tablet.domain.usecase.user

import javax.inject.Inject

import ru.galbevo.tablet.R
import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.domain.model.user.LoginModel
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase

class SignInUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getLoginTypeUseCase: GetLoginTypeUseCase,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase
) {
    suspend operator fun invoke(login: String, password: String) : Boolean {
        val loginType = getLoginTypeUseCase(login)
        val loginModel = LoginModel(login, loginType, password, "")
        val loginSuccess = userRepository.singInUser(loginModel)
        if (loginSuccess) {
            // A null login type is reported to analytics as "Mail".
            googleAnalyticUseCase.sendAuth(R.string.analytics_action_auth_login, loginType?.toString() ?: "Mail")
        }
        return loginSuccess
    }

    suspend operator fun invoke(loginModel: LoginModel): Boolean {
        return userRepository.singInUser(loginModel)
    }
}
