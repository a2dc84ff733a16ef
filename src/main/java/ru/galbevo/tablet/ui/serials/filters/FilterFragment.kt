/*
 * Shows a filter list over a blurred background: a subtitles on/off list when the
 * IS_SUBTITLES_FLAG argument is true, otherwise a genre list. Each tap writes straight into the
 * activity-scoped SharedFilterViewModel, so the screen that opened this fragment reads the same
 * state. Genres come from the shared genresList LiveData with an "all genres" entry added at the
 * front, and subtitle options come from a string array resource. Closing by the button or by
 * tapping the background re-emits the filter state and then navigates up.
 */
package ru.galbevo.tablet.ui.serials.filters

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.wasabeef.blurry.Blurry
import ru.galbevo.api.models.serial.Genre
import ru.galbevo.tablet.R
import ru.galbevo.tablet.databinding.FragmentFilterBinding
import ru.galbevo.tablet.ui.base.BaseFragment
import ru.galbevo.tablet.ui.views.decorations.MarginBottomItemDecoration

class FilterFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    override lateinit var viewModel: FilterViewModel
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance,
     * which is how the chosen filter reaches them.
     */
    internal val sharedFilterViewModel: SharedFilterViewModel by activityViewModels()

    private var _binding: FragmentFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(FilterViewModel::class.java)
        _binding = FragmentFilterBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val onFilterItemListener = filterListener()
        val adapter = FilterAdapter(onFilterItemListener)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val dimensionPixelSize =
            recyclerView.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)

        recyclerView.addItemDecoration(
            MarginBottomItemDecoration(
                dimensionPixelSize
            )
        )
        recyclerView.adapter = adapter

        // A missing bundle or a missing key both fall back to genre mode.
        val isSubtitles = arguments?.getBoolean(IS_SUBTITLES_FLAG) ?: false
        if (isSubtitles) {
            // The initial selection is "disabled" when the shared state holds nothing.
            adapter.setSubtitles(
                resources.getStringArray(R.array.subtitles_filters).toList(),
                sharedFilterViewModel.filterState.value?.subtitlesEnabled ?: false
            )
        } else {
            // Bound to viewLifecycleOwner, so the observer stops with this view while the shared
            // ViewModel lives on with the activity.
            sharedFilterViewModel.genresList.observe(viewLifecycleOwner, { genres ->
                val mutableGenres = genres.toMutableList()
                // Leading "all genres" entry; a negative id clears the genre filter
                mutableGenres.add(0, Genre().apply {
                    id = -1
                    name = getString(R.string.all_genres)
                })
                // The current selection is null when no genre filter is set.
                adapter.setGenres(mutableGenres, sharedFilterViewModel.filterState.value?.selectedGenre)
            })
        }

        binding.buttonClose.setOnClickListener { close() }
        binding.backgroundImageView.setOnClickListener { close() }
        return root
    }

    private fun close() {
        // Re-emit the current state so observers pick up the chosen filter
        sharedFilterViewModel.filterState.value = sharedFilterViewModel.filterState.value
        // Pops this fragment off the navigation back stack.
        navController.navigateUp()
    }

    private fun filterListener() = object : FilterAdapter.OnFilterItemListener {
        override fun onGenreSelected(genre: Genre) {
            // For example, the "all genres" row with id -1 stores null, meaning no genre filter,
            // while any genre with a non-negative id is stored as is.
            sharedFilterViewModel.setGenre(if (genre.id < 0) null else genre)
        }

        override fun onSubtitleSelected(isSubtitlesEnabled: Boolean) {
            sharedFilterViewModel.setSubtitlesEnabled(isSubtitlesEnabled)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The caller may pass a background bitmap under "SERIALS_BACKGROUND"; without one, the
        // image view keeps what the layout gives it.
        arguments?.getParcelable<Bitmap>("SERIALS_BACKGROUND")?.let {
            Blurry.with(context).from(it).into(binding.backgroundImageView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment object
        // lives on.
        _binding = null
    }

    companion object {
        /**
         * Argument key; true selects subtitles mode instead of genres.
         */
        const val IS_SUBTITLES_FLAG = "IS_SUBTITLES_FLAG"
    }
}
