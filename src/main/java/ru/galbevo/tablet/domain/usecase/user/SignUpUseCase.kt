/*
 * Registers a new user through the repository and reports a registration event to analytics only
 * when the repository reports success. The login's auth type is resolved first and stored in the
 * model sent to the repository.
 */
package ru.galbevo.tablet.domain.usecase.user

import javax.inject.Inject
import ru.galbevo.tablet.R
import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.domain.model.user.LoginModel
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase

class SignUpUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getLoginTypeUseCase: GetLoginTypeUseCase,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase
) {

    /**
     * Returns the repository's success flag unchanged, so a failed sign-up sends no analytics
     * event.
     */
    suspend operator fun invoke(
        login: String,
        password: String,
        userName: String
    ): Boolean {
        val authType = getLoginTypeUseCase.invoke(login)
        val loginModel = LoginModel(
            login,
            authType,
            password,
            userName
        )
        val success = userRepository.singUpUser(loginModel)
        if (success) {
            googleAnalyticUseCase.sendAuth(
                R.string.analytics_action_auth_register,
                authType?.toString() ?: "Mail"
            )
        }
        return success
    }

    /**
     * Skips the auth-type lookup and analytics, and sends the given model as is.
     */
    suspend operator fun invoke(loginModel: LoginModel): Boolean {
        return userRepository.singUpUser(loginModel)
    }
}
