/*
 * Hilt-injected fragment hosting the collections screen: it reports a screen view, renders
 * CollectionsView in a ComposeView bound to its view model, and turns navigation events from that
 * view model into moves to the single-serial destination.
 */
package ru.galbevo.tablet.ui.collections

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
import ru.galbevo.tablet.utils.findTopNavController

@AndroidEntryPoint(Fragment::class)
class CollectionsFragment : Hilt_CollectionsFragment() {

private val viewModel by viewModels<CollectionsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, before the Compose content is built.
        viewModel.onScreenView()
        return ComposeView(requireContext()).apply {
            setContent {
                CollectionsView(viewModel)
            }
        }.also {
            // Observing with viewLifecycleOwner ties this subscription to the current view, so a
            // recreated view registers a fresh observer.
            viewModel.navigateToSerial.observe(viewLifecycleOwner) {
                // Navigation happens only when getContentIfNotHandled returns a non-null serial.
                it.getContentIfNotHandled()?.let { serial ->
                    lifecycleScope.launch {
                        findTopNavController()
                            .navigate(MainGraphDirections.actionNavigationSingleSerial(serial))
                    }
                }
            }
        }
    }
}
