/*
 * Hosts the profile screen as a Compose view and turns navigation events from ProfileViewModel
 * into intents or nav-graph moves. onCreateView reports a screen view, registers two observers
 * tied to the view lifecycle, and then returns a ComposeView that renders ProfileScreen with the
 * same view model, so the composable and the fragment share its state. URL, map and mail events
 * start external activities through the helpers below. Serial events navigate the top nav
 * controller to the single-serial destination.
 */
package ru.galbevo.tablet.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.galbevo.tablet.MainGraphDirections
import ru.galbevo.tablet.ui.profile.compose.ProfileScreen
import ru.galbevo.tablet.utils.findTopNavController

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    private val profileViewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs on every view creation, so coming back from the back stack reports another
        // screen view.
        profileViewModel.onScreenView()

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // recreating the view does not pile up duplicate observers.
        profileViewModel.navigateToUrl.observe(viewLifecycleOwner) {
            when (val state = it.getContentIfNotHandled()) {
                is GoToState.Mail -> goToMail(state.mail)
                GoToState.Map -> goToMap()
                is GoToState.Url -> goToUrl(state.url)
                else -> {}
            }
        }

        profileViewModel.navigateToSerial.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                lifecycleScope.launch {
                    findTopNavController()
                        .navigate(MainGraphDirections.actionNavigationSingleSerial(it))
                }
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ProfileScreen(viewModel = profileViewModel)
            }
        }
    }

    private fun goToUrl(url: String) {
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun goToMap() {
        // The geo URI has a fixed latitude and longitude, with an encoded label as the query.
        val uri = Uri.parse(
            "geo:" + 55.9483064 + "," + 37.4203586 + "?q=" + Uri.encode(
                "GalbeVo"
            )
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(mapIntent)
    }

    private fun goToMail(mail: String) {
        Intent(Intent.ACTION_SEND).apply {
            type = "plain/text"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
            putExtra(Intent.EXTRA_SUBJECT, "galbeVo Tab")
            putExtra(Intent.EXTRA_TEXT, "")
            startActivity(Intent.createChooser(this, ""))
        }
    }
}
