/*
 * Shows a full news article in a data-bound layout backed by FullNewsViewModel, and slides the
 * toolbar in or out as the scroll offset crosses 150. Each scroll stores the offset and toolbar
 * state in the view model, so onViewCreated can show the toolbar again after the view is rebuilt.
 * Load errors from the view model appear in an ErrorView added to the root layout.
 */
package ru.galbevo.cinema.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ru.galbevo.cinema.R
import ru.galbevo.cinema.databinding.FragmentNewsLayoutBinding
import ru.galbevo.cinema.ui.base.BaseFragment
import ru.galbevo.cinema.utils.AnalyticsUtil
import ru.galbevo.cinema.views.ErrorView

class NewsFragment : BaseFragment() {

    companion object {
        const val NEWS_ID: String = "news_id"
        @JvmStatic
        fun getBundle(newsId: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(NEWS_ID, newsId)
            return bundle
        }
        @JvmStatic
        fun getInstance(newsId: Int): NewsFragment {
            val fragment = NewsFragment()
            val bundle = Bundle()
            bundle.putInt(NEWS_ID, newsId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val viewModel: FullNewsViewModel by lazy {
        ViewModelProvider(this)[FullNewsViewModel::class.java]
    }
    lateinit var binding: FragmentNewsLayoutBinding

    private fun setControlsListener() {
        binding.fullPersonScroll.setOnScrollListener {
            viewModel.savedY = it
            showActionBar(it)
        }
    }

    private fun showActionBar(scrollPosition: Int) {
        // An animation runs only when the offset crosses 150 against the current state. Scrolling
        // from 100 to 200 slides the toolbar in once, a later scroll to 300 does nothing, and an
        // offset of exactly 150 changes nothing.
        if (viewModel.isActionBarShowed && scrollPosition < 150) {
            val slideOutTop = AnimationUtils.loadAnimation(activity, R.anim.slide_out_top)
            // fillAfter keeps the toolbar at the animation's end position, because its visibility
            // is never changed.
            slideOutTop.fillAfter = true
            binding.toolbarFrameLayout.startAnimation(slideOutTop)
            viewModel.isActionBarShowed = false
        } else if (!viewModel.isActionBarShowed && scrollPosition > 150) {
            showBar()
            viewModel.isActionBarShowed = true
        }
    }

    private fun showBar() {
        val slideInTop = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top)
        slideInTop.fillAfter = true
        binding.toolbarFrameLayout.startAnimation(slideInTop)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_newsfeed_full_news_fragment))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_news_layout,
            container,
            false
        )
        binding.view = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The root is also the container that showLoadError adds the error view to.
        errorViewGroup = binding.root as ViewGroup
        viewModel.loadError.observe(viewLifecycleOwner) { showLoadError(it) }
        return binding.root
    }

    private fun showLoadError(error: Throwable) {
        // The error view is created once, and later errors are added to that same view.
        if (errorViewGroup != null && errorView == null) {
            errorView = ErrorView(context)
            errorViewGroup!!.addView(errorView)
        }
        errorView?.addError(null, error.message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setControlsListener()
        // A rebuilt view starts with the toolbar in its layout position, so the slide-in is
        // replayed when the saved state says it was shown.
        if (viewModel.isActionBarShowed && viewModel.savedY > 150) {
            showBar()
        }
    }
}
