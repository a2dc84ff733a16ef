/*
 * Three profile loading outcomes, all objects with no data.
 */
package ru.galbevo.tablet.ui.profile

sealed class ProfileUiState {
    object InProgress : ProfileUiState()
    object Success : ProfileUiState()
    object Error : ProfileUiState()
}
