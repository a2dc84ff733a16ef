/*
 * Hosts a Compose serial screen and turns one-shot view model events into navigation on the
 * top-level nav controller. Each view creation reports a screen view and registers observers on
 * the view lifecycle.
 */
package ru.galbevo.tablet.ui.serial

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
import ru.galbevo.tablet.utils.findTopNavController

@AndroidEntryPoint(Fragment::class)
class SerialFragment : Hilt_SerialFragment() {

    /**
     * Scoped to the fragment, so the view model and its pending events survive view recreation.
     */
    private val viewModel by viewModels<SerialViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including a return from the back stack.
        viewModel.onScreenView()

        viewModel.navigateToSerial.observe(viewLifecycleOwner) {
            // A null from getContentIfNotHandled skips navigation, so an already-handled event does
            // nothing when observation restarts.
            it.getContentIfNotHandled()?.let { id ->
                lifecycleScope.launch {
                    findTopNavController().navigate(MainGraphDirections.actionNavigationSingleSerial(id))
                }
            }
        }

        // All five arguments pass straight into the player route in this order.
        viewModel.navigateToWatchSerial.observe(viewLifecycleOwner) { event ->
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
            // Disposes the composition with the view lifecycle, the same lifetime the observers
            // use.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MainSerialScreen(
                    onBackClick = {
                        findTopNavController().popBackStack()
                    },
                )
            }
        }
    }

}
