/*
 * Shows a screen with a filter panel and a search block whose height is animated between a
 * collapsed and an expanded size. The block hosts a SearchFragment; that fragment reports open and
 * close through StateSearchFragment. Each report updates searchMode and pushes a value into the
 * ViewModel's searchModeClose, and an observer turns the value into the matching animation.
 * searchMode and appliedSearchModeClose live on the fragment rather than on the view, so after the
 * view is recreated the block is restored to its last size without replaying an animation. Filter
 * choices flow from the filter view, through filterResultCallback, to the ViewModel.
 */
package ru.galbevo.cinema.ui.serials

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import ru.galbevo.smart.MainActivity
import ru.galbevo.cinema.R
import ru.galbevo.cinema.databinding.FragmentSerialsBinding
import ru.galbevo.cinema.navigation.AppNavigation
import ru.galbevo.cinema.player.fragment.PlayerFragment
import ru.galbevo.cinema.profile.BaseProfileFragment
import ru.galbevo.cinema.utils.AnalyticsUtil
import ru.galbevo.cinema.utils.ImageUtils
import ru.galbevo.smart.utils.ScreenUtils

class SerialsFragment : BaseProfileFragment() {

    companion object {

        @JvmStatic
        fun getInstance(): SerialsFragment {
            return SerialsFragment()
        }

    }

    private lateinit var viewModel: SerialsViewModel
    private lateinit var binding: FragmentSerialsBinding
    private val searchFragment = SearchFragment()
    // 1 - search block closed, 2 - search block open
    private var searchMode = 1

    // Last searchModeClose value that was animated into the search block.
    private var appliedSearchModeClose: Boolean? = null

    /**
     * SearchFragment calls these methods; the local searchMode and the LiveData are updated
     * together, so a recreated view can be restored from either.
     */
    private val stateSearchFragmentListener = object : SearchFragment.StateSearchFragment {
        override fun closeFragment() {
            searchMode = 1
            viewModel.searchModeClose.value = true
        }

        override fun openFragment() {
            searchMode = 2
            viewModel.searchModeClose.value = false
        }
    }

    /**
     * Shrinks the block from the full real screen height down to 70dp over 200 ms.
     */
    private fun closeSearchFragment() {

        val valueAnimator =
                ValueAnimator.ofInt(ScreenUtils.getRealScreenSize(context).y,
                        ImageUtils.convertDpToPixel(70))

        valueAnimator.duration = 200
        valueAnimator.start()
        valueAnimator.addUpdateListener {
            setYSearchBlock(it.animatedValue as Int)
        }

    }

    /**
     * The listener is set before the transaction commits, so the fragment can report state from
     * its first callbacks.
     */
    private fun includeSearchFragment() {

        searchFragment.setStateListener(stateSearchFragmentListener)

        childFragmentManager.beginTransaction()
                .replace(R.id.search_block, searchFragment, PlayerFragment.TAG)
                .commit()

        // This is bound to viewLifecycleOwner, so observers don't pile up. After recreation, the
        // latest value is redelivered and skipped when it was already applied, so no animation
        // replays.
        viewModel.searchModeClose.observe(viewLifecycleOwner, {
            if (it == appliedSearchModeClose) return@observe
            appliedSearchModeClose = it
            // A true value collapses the block and a false value expands it.
            if (it)
                closeSearchFragment()
            else openSearchFragment()

        })

    }

    /**
     * Grows the block from 70dp to the screen height minus 100dp over 100 ms. For example, on a
     * 2000 px screen where 100dp converts to 300 px, the block ends at 1700 px.
     */
    private fun openSearchFragment() {

        val valueAnimator =
                ValueAnimator.ofInt(ImageUtils.convertDpToPixel(70),
                        ScreenUtils.getRealScreenSize(context).y - ImageUtils.convertDpToPixel(100))

        valueAnimator.duration = 100

        valueAnimator.start()
        valueAnimator.addUpdateListener {
            setYSearchBlock(it.animatedValue as Int)
        }

    }

    /**
     * Despite the name, this sets the block's height. Reassigning layoutParams makes the view lay
     * itself out again with the new size.
     */
    private fun setYSearchBlock(y: Int) {
        val params = binding.searchBlock.layoutParams as ConstraintLayout.LayoutParams
        params.height = y
        binding.searchBlock.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_title_search))

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        getActivity().let {
            (it as MainActivity).showBottomMenu()
        }

        binding = FragmentSerialsBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to this fragment, so its LiveData values outlive a view that is
        // destroyed and recreated.
        viewModel = ViewModelProvider(this).get(SerialsViewModel::class.java)

        binding.let {
            it.setView(this)
            it.viewModel = viewModel
            it.lifecycleOwner = this

            // This restores the expanded height directly, because the redelivered false equals
            // appliedSearchModeClose and the observer skips its animation.
            if (searchMode == 2) {
                setYSearchBlock(ScreenUtils.getRealScreenSize(context).y - ImageUtils.convertDpToPixel(100))
            }

            includeSearchFragment()

            it.filterButton.setOnClickListener {
                binding.filterView.toggleFilter()
            }

            // The property below is initialised when the fragment is constructed, so it is already
            // set here even though it is declared later.
            it.filterView.resultCallback = filterResultCallback
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Search-result clicks are routed through this navigation on the ViewModel.
        viewModel.appNavigation = AppNavigation(Navigation.findNavController(view))

        viewModel.filterYears.observe(viewLifecycleOwner, {
            binding.filterView.setPeriods(it)
        })

        viewModel.filterGenres.observe(viewLifecycleOwner, {
            binding.filterView.setGenres(it)
        })

    }

    /**
     * Passes the chosen period and genre ids from the filter view to the ViewModel. viewModel is
     * read only when the callback fires, after onCreateView has assigned it.
     */
    val filterResultCallback = { period: Int, idGenres: List<Int> ->
        viewModel.setCurrentPeriod(period, idGenres)
    }


}
