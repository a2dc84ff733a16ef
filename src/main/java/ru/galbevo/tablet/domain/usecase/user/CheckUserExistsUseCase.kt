/*
 * Checks whether an account exists for a login by classifying it as email or phone and asking the
 * repository with the matching lookup.
 */
package ru.galbevo.tablet.domain.usecase.user

import javax.inject.Inject

import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.domain.model.user.LoginType
import ru.galbevo.tablet.utils.StringUtil

class CheckUserExistsUseCase @Inject constructor(private val userRepository: UserRepository, private val getLoginTypeUseCase: GetLoginTypeUseCase) {

    suspend operator fun invoke(login: String): Boolean {
        return when(getLoginTypeUseCase(login)) {
            LoginType.EMAIL -> userRepository.checkByMail(login)
            // Phone logins are normalized before the lookup, while a login of neither type returns
            // false without calling the repository.
            LoginType.PHONE -> userRepository.checkByPhone(StringUtil.formatPhoneNumber(login))
            else -> false
        }
    }
}
