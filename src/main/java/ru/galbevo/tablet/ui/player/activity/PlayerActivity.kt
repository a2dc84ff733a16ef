/*
 * Hosts video playback and drives what the screen shows from the state that
 * PlayerActivityViewModel publishes. onCreate inflates the layout, wires a VastInteractor to the
 * view model and to its player interactor, then observes several LiveData streams. Sub-screen
 * states become navigation in the player-control nav graph or ad playback. Lifecycle callbacks are
 * forwarded to the player interactor. Back presses go to the view model rather than closing the
 * activity directly.
 */
package ru.galbevo.tablet.ui.player.activity

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import ru.galbevo.tablet.PlayerControlGraphDirections
import ru.galbevo.tablet.R
import ru.galbevo.tablet.databinding.PlayerActivityBinding
import ru.galbevo.tablet.ui.player.fragment.SubScreenState
import ru.galbevo.tablet.ui.player.fragment.vast.VastCallback
import ru.galbevo.tablet.ui.player.fragment.vast.VastInteractor
import ru.galbevo.tablet.utils.Loger

@AndroidEntryPoint(AppCompatActivity::class)
class PlayerActivity: Hilt_PlayerActivity() {

    private val viewModel: PlayerActivityViewModel by viewModels()
    lateinit var vastInteractor: VastInteractor

    private var _binding: PlayerActivityBinding? = null
    private val binding get() = _binding!!

    /**
     * Built from the latest ageContent emission and used when an AgeScreen state arrives. It stays
     * null until the first emission, and an AgeScreen state before then navigates nowhere.
     */
    private var direction: PlayerControlGraphDirections.ActionGlobalPlayerAgeFragment? = null

    /**
     * Created enabled, so it overrides the default back behaviour whenever it is registered.
     */
    private val backStackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.onScreenView()

        vastInteractor = VastInteractor(
            context = this,
            rootViewGroup = binding.vastContainer,
            callback = viewModel,
            googleAnalyticSend = viewModel::vastGoogleAnalytic
        )
        // This cast succeeds only if the view model's player interactor also implements
        // VastPlayerCallback.
        vastInteractor.setVastPlayerCallback(viewModel.playerInteractor as VastCallback.VastPlayerCallback)

        // This expects the layout to contain a NavHostFragment with this id; any other fragment
        // type makes the cast throw.
        val navController = (this.supportFragmentManager
                                .findFragmentById(R.id.nav_player_control_fragment)
                                as NavHostFragment).navController
        viewModel.subScreenState.observe(this) {
            setPlayerState(it, navController)
        }

        // Only a true value attaches the views; false leaves the current attachment as it is.
        viewModel.readyToSetViews.observe(this) {
            if (it) {
                viewModel.playerInteractor.setViews(
                    binding.playerView, binding.playerControl
                )
            }
        }

        // Keeps the display awake only while playback is meant to run.
        viewModel.playWhenReadyState.observe(this) { playWhenReady ->
            if (playWhenReady) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        viewModel.ageContent.observe(this) { ageScreenInfo ->
            direction = PlayerControlGraphDirections
                .actionGlobalPlayerAgeFragment(
                    ageScreenInfo.season,
                    ageScreenInfo.episode,
                    ageScreenInfo.title,
                    ageScreenInfo.ageRating
                )
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so back presses reach the view model only while
        // the activity is visible. Each start adds the callback exactly once.
        onBackPressedDispatcher.addCallback(backStackCallback)
    }

    override fun onStop() {
        backStackCallback.remove()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()

        // Forwards the lifecycle so the player interactor can pause and resume playback along with
        // the activity.
        viewModel.playerInteractor.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.playerInteractor.onResume()
    }

    private fun setPlayerState(state: SubScreenState, navControlController: NavController) {
        Loger.d("state: $state")
        when (state) {
            SubScreenState.BackAway -> {
                // Ads are released first, then the player, before the activity finishes with a
                // fade instead of the default transition.
                vastInteractor.releaseAds()
                viewModel.playerInteractor.releasePlayer()
                finish()
                overridePendingTransition(
                    android.R.anim.fade_in, android.R.anim.fade_out
                )
            }
            SubScreenState.Empty -> navControlController.navigate(
                R.id.action_global_emptyFragment
            )
            is SubScreenState.AgeScreen -> {
                // This is skipped while no age content has been received.
                direction?.let {
                    navControlController.navigate(it)
                }
            }
            is SubScreenState.VastScreen -> {
                vastInteractor.requestAndPlayAds(
                    vastModel = state.vastModel
                )
            }
            SubScreenState.SettingsScreen -> {
                navControlController.navigate(
                    R.id.action_global_playerSettingsFragment
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped so the destroyed view hierarchy is not retained; any later binding access
        // throws.
        _binding = null
    }
}
