/*
 * Shows the news list as a Compose screen and turns the view model's navigation events into moves
 * to the news details destination on the top-level nav controller.
 */
package ru.galbevo.tablet.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.galbevo.tablet.MainGraphDirections
import ru.galbevo.tablet.ui.news.ui.NewsScreen
import ru.galbevo.tablet.utils.findTopNavController

@AndroidEntryPoint(Fragment::class)
class NewsFragment : Hilt_NewsFragment() {

    private val newsViewModel: NewsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs each time the view is created, so coming back to the fragment sends the screen
        // analytics again.
        newsViewModel.onScreenView()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even while
        // the fragment itself lives on; only an event whose content is not yet handled triggers
        // navigation.
        newsViewModel.navigateToNews.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { newId ->
                findTopNavController().navigate(
                    MainGraphDirections.actionNavigationNewsDetails(
                        newId
                    )
                )
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                NewsScreen()
            }
        }
    }
}
