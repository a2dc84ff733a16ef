/*
 * Shows a list of serials with a filter panel and an embedded search fragment whose container
 * height is animated between a collapsed and an expanded size. The search fragment reports opening
 * and closing through a listener that writes a flag into the view model's searchModeClose, and an
 * observer on that flag runs the matching height animation, skipping a value already applied.
 * Filter choices go from the filter view's callback into the view model, while year and genre
 * options come back through view model observers. The view model's navigation is built in
 * onViewCreated from the fragment's view.
 */
package ru.galbevo.smart.ui.serials

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.R
import ru.galbevo.smart.databinding.FragmentSerialsBinding
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.navigation.AppNavigation
import ru.galbevo.smart.player.fragment.PlayerFragment
import ru.galbevo.smart.profile.BaseProfileFragment
import ru.galbevo.smart.utils.ImageUtils
import ru.galbevo.smart.utils.ScreenUtils

class SerialsFragment : BaseProfileFragment() {
    private lateinit var binding: FragmentSerialsBinding

    private val viewModel: SerialsViewModel by viewModels()

    /**
     * The same SearchFragment instance is kept across view rebuilds; each rebuild replaces it into
     * the search_block container again.
     */
    private val searchFragment = SearchFragment()

    // 1 - search block collapsed, 2 - search block expanded
    private var searchState = 1

    // Last searchModeClose value that was animated into the search block.
    private var appliedSearchModeClose: Boolean? = null

    /**
     * Keeps searchState in step with the view model flag, so onCreateView can restore the expanded
     * height on a rebuilt view without animating.
     */
    private val stateSearchFragmentListener =
        object : SearchFragment.StateSearchFragment {
            override fun openFragment() {
                searchState = 2
                viewModel.searchModeClose.value = false
            }

            override fun closeFragment() {
                searchState = 1
                viewModel.searchModeClose.value = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once per fragment creation, not on each view rebuild.
        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_title_search))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).showBottomMenu()
        binding = FragmentSerialsBinding.inflate(inflater, container, false)

        binding.serialsRecyclerView.adapter = viewModel.getSerialsAdapter()

        // Sets the final expanded height directly: on a 2000 px tall screen where 100 dp converts
        // to 300 px, the block becomes 1700 px.
        if (searchState == 2) {
            val screenY =
                ScreenUtils.getRealScreenSize(context).y - ImageUtils.convertDpToPixel(100)
            setYSearchBlock(screenY)
        }
        includeSearchFragment()

        binding.filterButton.setOnClickListener {
            binding.filterView.toggleFilter()
        }
        binding.filterView.resultCallback = filterResultCallback

        return binding.root
    }

    /**
     * Grows the block over 100 ms from the 70 dp collapsed height up to the screen height minus
     * 100 dp.
     */
    private fun openSearchFragment() {
        val screenY =
            ScreenUtils.getRealScreenSize(context).y - ImageUtils.convertDpToPixel(100)
        val animator =
            ValueAnimator.ofInt(ImageUtils.convertDpToPixel(70), screenY)
        animator.duration = 100
        animator.start()
        animator.addUpdateListener { (it.animatedValue as Int).let { value -> setYSearchBlock(value) } }
    }

    /**
     * Changes the block's height, not its position; the params are assigned back so the new height
     * takes effect.
     */
    private fun setYSearchBlock(y: Int) {
        val params: ConstraintLayout.LayoutParams =
            binding.searchBlock.layoutParams as ConstraintLayout.LayoutParams
        params.height = y
        binding.searchBlock.layoutParams = params
    }

    /**
     * Shrinks over 200 ms, starting from the full screen height rather than the expanded height,
     * down to 70 dp.
     */
    private fun closeSearchFragment() {
        val animator =
            ValueAnimator.ofInt(
                ScreenUtils.getRealScreenSize(context).y,
                ImageUtils.convertDpToPixel(70)
            )
        animator.duration = 200
        animator.start()
        animator.addUpdateListener { (it.animatedValue as Int).let { value -> setYSearchBlock(value) } }
    }

    private fun includeSearchFragment() {
        searchFragment.apply {
            setStateListener(stateSearchFragmentListener)
            this@SerialsFragment.childFragmentManager.beginTransaction()
                .replace(R.id.search_block, this, PlayerFragment.TAG)
                .commit()
        }
        // A new observer is registered for each view. A value already stored is delivered again,
        // and is skipped when it was already applied, so no animation replays after a rebuild.
        viewModel.searchModeClose.observe(viewLifecycleOwner) {
            // Because appliedSearchModeClose starts as null, the first true or false always runs
            // its animation, and a repeat of the same value does nothing.
            if (it == appliedSearchModeClose) return@observe
            appliedSearchModeClose = it
            if (it!!) closeSearchFragment()
            else openSearchFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt with each new view, because the NavController is looked up from that view.
        viewModel.appNavigation =
            AppNavigation(
                Navigation.findNavController(view)
            )
        viewModel.filterYears.observe(viewLifecycleOwner) { binding.filterView.setPeriods(it) }
        viewModel.filterGenres.observe(viewLifecycleOwner) { binding.filterView.setGenres(it) }
    }

    /**
     * Assigned to the filter view in onCreateView; passes the selected year index and genre ids to
     * the view model's setCurrentPeriod.
     */
    val filterResultCallback = { yearIndex: Int, genreIds: List<Int> ->
        viewModel.setCurrentPeriod(yearIndex, genreIds)
    }

    companion object {
        /**
         * Each read creates a new fragment; nothing is cached.
         */
        @JvmStatic
        val instance: SerialsFragment
            get() = SerialsFragment()
    }
}
