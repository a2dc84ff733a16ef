/*
 * Shows a news-details screen built with Compose inside a Hilt-injected fragment and turns
 * view-model events into navigation. Two LiveData streams from the view model are observed, one
 * opening a serial page by id and one opening the player for an episode. Both routes and the back
 * action go through the top-level nav controller.
 */
package ru.galbevo.tablet.ui.newsdetails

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
class NewsDetailsFragment : Hilt_NewsDetailsFragment() {
    private val newsViewModel: NewsDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not register a second one.
        newsViewModel.navigateToSerial.observe(viewLifecycleOwner, {
            // When getContentIfNotHandled returns null, the let block is skipped and no navigation
            // happens.
            it.getContentIfNotHandled()?.let { id ->
                lifecycleScope.launch {
                    findTopNavController().navigate(
                        MainGraphDirections.actionNavigationSingleSerial(
                            id
                        )
                    )
                }
            }
        })
        newsViewModel.navigateToWatchSerial.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { ep ->
                findTopNavController().navigate(
                    MainGraphDirections.actionGlobalPlayerFragment(
                        ep.serialId,
                        ep.episode,
                        ep.season,
                        ep.continueWatch,
                        ep.isTrailer
                    )
                )
            }
        })
        // The ComposeView uses the fragment's context and becomes the fragment's whole view.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // Back clicks pop the top nav controller's back stack rather than this fragment's own.
            ru.galbevo.tablet.ui.newsdetails.ui.NewsDetailsScreen(
                onBackClick = { findTopNavController().popBackStack() })
        }
        return composeView
    }
}
