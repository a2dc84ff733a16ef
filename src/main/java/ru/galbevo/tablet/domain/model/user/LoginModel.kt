/*
 * Mutable credential holder; the login type may be null and the name defaults to empty.
 */
package ru.galbevo.tablet.domain.model.user

data class LoginModel(
    var login: String,
    var type: LoginType? = null,
    var password: String,
    var name: String = ""
)
