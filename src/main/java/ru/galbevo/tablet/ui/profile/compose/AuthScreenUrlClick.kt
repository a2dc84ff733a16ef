package ru.galbevo.tablet.ui.profile.compose

import ru.galbevo.tablet.ui.profile.ProfileViewModel

/** URL click from auth screen → view-model handler. */
internal class AuthScreenUrlClick(private val profileViewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        // Forwards the url unchanged; the view model decides how to open it.
        profileViewModel.onClickUrl(url)
    }
}
