/*
 * Shows the feed as a Compose screen and turns view-model events into navigation. It shares its
 * view model with the activity, reports a screen view each time the view is created, and navigates
 * through the top nav controller to a serial screen or the player.
 */
package ru.galbevo.tablet.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.galbevo.tablet.MainGraphDirections
import ru.galbevo.tablet.ui.feed.ui.FeedScreen
import ru.galbevo.tablet.utils.findTopNavController

@AndroidEntryPoint(Fragment::class)
class FeedFragment : Hilt_FeedFragment() {
    /**
     * Activity-scoped, so the view model outlives this fragment's view and is kept when that view
     * is recreated.
     */
    private val viewModel: FeedViewModel by viewModels(ownerProducer = ::requireActivity)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.onScreenView()

        viewModel.getNavigateToSerial().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { id ->
                lifecycleScope.launch {
                    // This navigation runs in a coroutine on the fragment's lifecycle scope, while
                    // the player navigation below runs directly in its observer.
                    findTopNavController().navigate(
                        MainGraphDirections.actionNavigationSingleSerial(id)
                    )
                }
            }
        }

        viewModel.getNavigateToWatchSerial().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { args ->
                findTopNavController().navigate(
                    MainGraphDirections.actionGlobalPlayerFragment(
                        args.serialId,
                        args.episode,
                        args.season,
                        args.continueWatch,
                        args.isTrailer
                    )
                )
            }
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, in step with
            // the observers tied to viewLifecycleOwner.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FeedScreen(viewModel = viewModel)
            }
        }
    }
}
