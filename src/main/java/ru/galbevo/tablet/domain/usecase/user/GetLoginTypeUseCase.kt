/*
 * Classifies a login string as an email or a phone number using StringUtil checks.
 */
package ru.galbevo.tablet.domain.usecase.user

import javax.inject.Inject

import ru.galbevo.tablet.domain.model.user.LoginType
import ru.galbevo.tablet.utils.StringUtil

class GetLoginTypeUseCase @Inject constructor() {
    suspend operator fun invoke(login: String): LoginType? = when {
        StringUtil.isEmail(login) -> LoginType.EMAIL
        // Email is tested first, so a string that matches both counts as EMAIL, and a string that
        // matches neither gives null.
        StringUtil.isPhone(login) -> LoginType.PHONE
        else -> null
    }
}
