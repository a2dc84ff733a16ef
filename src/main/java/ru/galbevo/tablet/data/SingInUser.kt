/*
 * Signs a user in and stores the session. It picks the email or phone sign-in request by login
 * type, saves the returned token, fetches the profile and saves the mapped user through
 * UserRepository. It returns false for another login type or a missing token or profile.
 */
package ru.galbevo.tablet.data

import ru.galbevo.api.models.auth.response.Token
import ru.galbevo.api.models.my.response.Profile
import ru.galbevo.tablet.domain.mapToUserModel
import ru.galbevo.tablet.domain.model.user.LoginModel
import ru.galbevo.tablet.domain.model.user.LoginType

internal class SingInUser(
    private val loginModel: LoginModel,
    private val repository: UserRepository
) {
    suspend operator fun invoke(): Boolean {
        val token: Token = when (loginModel.type) {
            LoginType.EMAIL -> repository.singInByMailApi(loginModel)
            LoginType.PHONE -> repository.singInByPhoneApi(loginModel)
            else -> return false
        } ?: return false

        // The token goes into userManager before getUserProfile, which takes no token of its own.
        // If the profile fetch then fails, the token stays saved but false is returned.
        repository.userManager.saveToPreferences(token.token)
        val profile: Profile = repository.getUserProfile() ?: return false

        profile.mapToUserModel(token.token).let { model ->
            repository.saveUserToPreferences(model)
        }
        return true
    }
}

/**
 * The work behind UserRepository's singInUser: runs SingInUser for this login.
 */
internal suspend fun LoginModel.singInUserWork(repository: UserRepository): Boolean =
    SingInUser(this, repository)()
