/*
 * Shows the serials screen as Compose content inside a Fragment and turns navigation events from
 * SerialsViewModel into navigation to a single serial's screen.
 */
package ru.galbevo.tablet.ui.serials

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
import ru.galbevo.tablet.ui.serials.components.MainSerialsScreen
import ru.galbevo.tablet.utils.findTopNavController

@AndroidEntryPoint(Fragment::class)
class SerialsFragment : Hilt_SerialsFragment() {

	private val viewModel by viewModels<SerialsViewModel>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// This runs on every view creation, so it repeats whenever the view is rebuilt, such as on
		// return from the back stack.
		viewModel.onScreenView()
		return ComposeView(requireContext()).apply {
			// The composition is disposed with the view's lifecycle rather than the fragment's, so
			// it does not outlive the view.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				MainSerialsScreen()
			}
		}.also {
			viewModel.navigateToSerial.observe(viewLifecycleOwner) { event ->
				event.getContentIfNotHandled()?.let {
					lifecycleScope.launch {
						findTopNavController().navigate(
							MainGraphDirections.actionNavigationSingleSerial(
								it
							)
						)
					}
				}
			}
		}
	}
}
