/*
 * Shows the player settings screen with video, audio and subtitle track lists, each filled from
 * the injected PlayerInteractor and laid out by TrackLayoutManager. Choosing a row in any list
 * passes that track to the interactor's setTrack. The close button asks the activity-scoped view
 * model to close settings.
 */
package ru.galbevo.tablet.ui.player.fragment.settings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galbevo.tablet.databinding.FragmentNewPlayerSettingsBinding
import ru.galbevo.tablet.ui.player.activity.PlayerActivityViewModel
import ru.galbevo.tablet.ui.player.fragment.PlayerInteractor

@AndroidEntryPoint(Fragment::class)
class PlayerSettingsFragment : Hilt_PlayerSettingsFragment() {
    private var _binding: FragmentNewPlayerSettingsBinding? = null

    @Inject
    lateinit var playerInteractor: PlayerInteractor

    /**
     * Fetched lazily from the activity's ViewModelProvider, so it shares the instance the hosting
     * activity uses. requireActivity needs the fragment to be attached when this is first read.
     */
    private val parentViewModel: PlayerActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlayerActivityViewModel::class.java)
    }
    private val binding
        get() = _binding!!

    /**
     * The binding lives until onDestroyView; the binding getter throws once it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewPlayerSettingsBinding.inflate(inflater, container, false)
        // Gives the close button initial focus.
        binding.imageviewClose.requestFocus()

        TrackListAdapter().run {
            binding.videoSettings.adapter = this
            binding.videoSettings.layoutManager = TrackLayoutManager(requireContext())
            // Items are set after the adapter is attached. The setter diffs against the empty
            // starting list, so every track arrives as an insertion.
            this.items = playerInteractor.videoTrackList
            this.listener = { playerInteractor.setTrack(it) }
        }

        TrackListAdapter().run {
            binding.audioSettings.adapter = this
            binding.audioSettings.layoutManager = TrackLayoutManager(requireContext())
            this.items = playerInteractor.audioTrackList
            this.listener = { playerInteractor.setTrack(it) }
        }

        TrackListAdapter().run {
            binding.titresSettings.adapter = this
            binding.titresSettings.layoutManager = TrackLayoutManager(requireContext())
            this.items = playerInteractor.subTitleTrackList
            this.listener = { playerInteractor.setTrack(it) }
        }

        binding.imageviewClose.setOnClickListener {
            parentViewModel.onCloseSettings()
        }

        return binding.root
    }
}
