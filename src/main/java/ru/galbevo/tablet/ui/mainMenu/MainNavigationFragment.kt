/*
 * Runs a bottom menu of five image buttons above a nested navigation host and keeps the two in
 * step through a shared ViewModel. Each button sends its clicks to MainNavigationViewModel, which
 * turns the button id into a BottomMenuState wrapped in a LiveEvent. The fragment observes that
 * stream, navigates the child NavHostFragment to the matching destination and marks the matching
 * button as selected. The view binding exists only between onCreateView and onDestroyView.
 */
package ru.galbevo.tablet.ui.mainMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import ru.galbevo.tablet.R
import ru.galbevo.tablet.databinding.FragmentMainNavigationBinding

@AndroidEntryPoint(Fragment::class)
class MainNavigationFragment : Hilt_MainNavigationFragment() {
    /**
     * Scoped to this fragment rather than its view, so it survives view recreation and keeps the
     * last chosen tab.
     */
    private val viewModel: MainNavigationViewModel by viewModels()

    private var _binding: FragmentMainNavigationBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    
    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references, since the fragment instance can outlive its view.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainNavigationBinding.inflate(inflater, container, false)
        // The ViewModel itself is the listener and tells buttons apart by view id, so these ids
        // must match the cases in its onClick.
        binding.mainMenu.feedImageButton.setOnClickListener(viewModel)
        binding.mainMenu.newsImageButton.setOnClickListener(viewModel)
        binding.mainMenu.serialsImageButton.setOnClickListener(viewModel)
        binding.mainMenu.collectionsImageButton.setOnClickListener(viewModel)
        binding.mainMenu.profileImageButton.setOnClickListener(viewModel)

        // Navigate only on a not yet handled event, but always refresh the selected icon
        viewModel.bottomMenuState.observe(viewLifecycleOwner) {
            // A null result skips navigation, for example when a recreated view receives an event
            // that was already consumed. The observer is tied to viewLifecycleOwner, so it stops
            // before the binding is cleared.
            it.getContentIfNotHandled()?.let { state ->
                setBottomMenuState(state)
            }
            setIcons(it.peekContent())
        }

        return binding.root
    }

    private fun clearAllEnabled() {
        binding.mainMenu.feedImageButton.isSelected = false
        binding.mainMenu.serialsImageButton.isSelected = false
        binding.mainMenu.newsImageButton.isSelected = false
        binding.mainMenu.collectionsImageButton.isSelected = false
        binding.mainMenu.profileImageButton.isSelected = false
    }

    private fun setIcons(state: BottomMenuState) {
        // Clearing first leaves exactly one button selected, whatever state arrives.
        clearAllEnabled()
        when (state) {
            BottomMenuState.Feed -> {
                binding.mainMenu.feedImageButton.isSelected = true
            }
            BottomMenuState.News -> {
                binding.mainMenu.newsImageButton.isSelected = true
            }
            BottomMenuState.Collections -> {
                binding.mainMenu.collectionsImageButton.isSelected = true
            }
            BottomMenuState.Profile -> {
                binding.mainMenu.profileImageButton.isSelected = true
            }
            BottomMenuState.Serials -> {
                binding.mainMenu.serialsImageButton.isSelected = true
            }
        }
    }

    private fun setBottomMenuState(state: BottomMenuState) {
        // The cast throws if menu_fragment_container does not hold a NavHostFragment when an event
        // arrives.
        val navHostFragment = childFragmentManager
            .findFragmentById(R.id.menu_fragment_container) as NavHostFragment
        when (state) {
            BottomMenuState.Feed -> navHostFragment.navController.navigate(R.id.action_navigation_feed)
            BottomMenuState.News -> navHostFragment.navController.navigate(R.id.action_navigation_news)
            BottomMenuState.Collections -> navHostFragment.navController.navigate(R.id.action_navigation_collection)
            BottomMenuState.Profile -> navHostFragment.navController.navigate(R.id.action_navigation_profile)
            BottomMenuState.Serials -> navHostFragment.navController.navigate(R.id.action_navigation_serials)
        }
    }
}
