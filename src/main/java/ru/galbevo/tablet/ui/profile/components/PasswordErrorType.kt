/*
 * A closed set of password check outcomes, so a when expression over it needs no else branch.
 */
package ru.galbevo.tablet.ui.profile.components

sealed class PasswordErrorType {
    object NoErrors: PasswordErrorType()
    object InvalidOldPassword: PasswordErrorType()
    object DontMatch: PasswordErrorType()
    object DontIcludeCharacters: PasswordErrorType()
}
