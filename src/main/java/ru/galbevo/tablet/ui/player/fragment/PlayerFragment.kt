/*
 * Hosts video playback and turns view-model state into UI and player actions. Observers set up in
 * onCreateView send sub-screen states into the nested player-control navigation graph or the ad
 * interactor. Play and stop states go to the injected player interactor, and show or hide states
 * go to the control view. The ad interactor is rebuilt with each view over the binding's ad
 * container and gets the player interactor as its player callback. Back presses go to the view
 * model only while the fragment is started.
 */
package ru.galbevo.tablet.ui.player.fragment

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.tablet.PlayerControlGraphDirections
import ru.galbevo.tablet.R
import ru.galbevo.tablet.databinding.FragmentPlayerBinding
import ru.galbevo.tablet.ui.player.ControlState
import ru.galbevo.tablet.ui.player.PlayerState
import ru.galbevo.tablet.ui.player.fragment.vast.VastCallback
import ru.galbevo.tablet.ui.player.fragment.vast.VastInteractor
import ru.galbevo.tablet.utils.findTopNavController
import ru.galbevo.tablet.utils.Loger

@AndroidEntryPoint(Fragment::class)
class PlayerFragment : Hilt_PlayerFragment() {

    private val viewModel by viewModels<PlayerViewModel>()
    @Inject lateinit var playerInteractor: PlayerInteractor
    lateinit var vastInteractor: VastInteractor
    /**
     * Holds the arguments from the latest ageContent emission. It stays null until the first
     * emission, and while it is null an AgeScreen state navigates nowhere.
     */
    private var direction: PlayerControlGraphDirections.ActionGlobalPlayerAgeFragment? = null
    private var vastModel: VastModel? = null

    private var _binding: FragmentPlayerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created enabled. While it is registered, system back goes to the view model instead of
     * popping the back stack.
     */
    private val backStackCallback: OnBackPressedCallback = object : OnBackPressedCallback(true)
    {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerBinding.inflate(inflater, container, false)
        vastInteractor = VastInteractor(requireContext(), binding.vastContainer, viewModel)
        // The cast requires the injected player interactor to implement
        // VastCallback.VastPlayerCallback. Otherwise view creation fails with a
        // ClassCastException.
        vastInteractor.setVastPlayerCallback(playerInteractor as VastCallback.VastPlayerCallback)
        // The layout must contain this NavHostFragment. Its controller drives the overlay
        // sub-screens, while BackAway pops the top-level controller instead.
        val navControllerMain = (childFragmentManager.findFragmentById(R.id.nav_player_control_fragment) as NavHostFragment).navController

        val subScreenState = viewModel.subScreenState
        subScreenState.observe(viewLifecycleOwner) { state: SubScreenState ->
            setPlayerState(state, navControllerMain)
        }

        val playerState = viewModel.playerState
        // Any state other than Play or Stop leaves playback as it is.
        playerState.observe(viewLifecycleOwner) { state ->
            Loger.d("PlayerState set $state in $playerInteractor")
            if (state is PlayerState.Play) {
                playerInteractor.play()
            } else if (state is PlayerState.Stop) {
                playerInteractor.pause()
            }
        }

        val controlState = viewModel.controlState
        controlState.observe(viewLifecycleOwner) { state ->
            if (state == ControlState.Hide) {
                binding.playerControl.hide()
            } else if (state == ControlState.Show) {
                binding.playerControl.show()
            }
        }

        val ageContent = viewModel.ageContent
        // This observer only stores the directions. Navigation happens when an AgeScreen state
        // arrives, so if that state comes first, no age screen is shown.
        ageContent.observe(viewLifecycleOwner) { info ->
            direction = PlayerControlGraphDirections.actionGlobalPlayerAgeFragment(
                info.season,
                info.episode,
                info.title,
                info.ageRating
            )
        }
        binding.focusView.setOnClickListener { viewModel.onCenterPressed() }
        binding.playerControl.findViewById<ImageView>(R.id.settings_btn)!!.setOnClickListener { viewModel.onSettingsPressed() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The callback is added without a lifecycle owner, so the explicit remove in onStop is
        // what pairs with this call. Without it, the same callback would be added again on every
        // start.
        requireActivity().onBackPressedDispatcher.addCallback(backStackCallback)
    }

    override fun onStop() {
        backStackCallback.remove()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        playerInteractor.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerInteractor.onResume()
    }

    private fun setPlayerState(state: SubScreenState, navControllerMain: NavController) {
        Loger.d("state: $state")
        if (state == SubScreenState.BackAway ) {
            // Ads and the player are released before popping, so they are freed before this
            // fragment leaves the stack.
            vastInteractor.releaseAds()
            playerInteractor.releasePlayer()
            findTopNavController().popBackStack()
        } else if (state == SubScreenState.Empty) {
            navControllerMain.navigate(R.id.action_global_emptyFragment)
        } else if (state is SubScreenState.AgeScreen) {
            // The local copy of the mutable property allows the smart cast to a non-null value for
            // navigate.
            val direction = direction
            if (direction != null) {
                navControllerMain.navigate(direction)
            }
        } else if (state is SubScreenState.VastScreen) {
            // The ad request and playback are handed to the ad interactor, which was built over
            // the ad container and the view model in onCreateView.
            vastInteractor.requestAndPlayAds(vastModel)
        } else if (state == SubScreenState.SettingsScreen) {
            // Settings opens in the nested graph, so the player view stays underneath it.
            navControllerMain.navigate(R.id.action_global_playerSettingsFragment)
        }
    }
}
