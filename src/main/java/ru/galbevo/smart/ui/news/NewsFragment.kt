/*
 * Shows one news item. On creating its view it reports the screen to analytics, binds the layout
 * to itself and FullNewsViewModel, and observes load errors to attach an error view. Scrolling
 * past offset 150 slides the toolbar in, and scrolling back under 150 slides it out. The flag and
 * the last offset live in the view model, so a recreated view can show the bar again. The
 * companion object builds the id argument the view model reads.
 */
package ru.galbevo.smart.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import ru.galbevo.smart.R
import ru.galbevo.smart.databinding.FragmentNewsLayoutBinding
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.ui.base.BaseFragment
import ru.galbevo.smart.views.ErrorView

class NewsFragment : BaseFragment(){

    lateinit var binding : FragmentNewsLayoutBinding

    override val viewModel: FullNewsViewModel by lazy{ ViewModelProvider(this).get(FullNewsViewModel::class.java) }

    override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val screenName = getString(R.string.analytics_screen_newsfeed_full_news_fragment)
        FirebaseAnalyticRepository.sendScreen(screenName)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_layout, container, false)
        binding.view = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        errorViewGroup = binding.root as ViewGroup
        // Tied to viewLifecycleOwner, so delivery stops after onDestroyView; a new view's observer
        // receives the latest error again.
        viewModel.loadError.observe(viewLifecycleOwner) { showLoadError(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setControlsListener()
        // Only the shown state is restored: with the flag true and savedY 200 the bar slides in,
        // while a hidden bar needs no animation.
        if(viewModel.isActionBarShowed && viewModel.savedY > 150)
            showBar()
    }

    private fun showLoadError(error: Throwable) {
        // Only one ErrorView is created and added, and later errors are appended to that same
        // view.
        if (errorViewGroup != null && errorView == null) {
            errorView = ErrorView(context)
            errorViewGroup!!.addView(errorView)
        }
        errorView?.addError(null, error.message)
    }

    private fun setControlsListener() {
        binding.fullPersonScroll.setOnScrollListener {
            viewModel.savedY = it
            showActionBar(it)
        }
    }

    private fun showActionBar(scrollPosition: Int) {
        // An offset of exactly 150 matches neither branch, so the bar stays as it is; for example,
        // offset 100 with the bar shown slides it out.
        if (viewModel.isActionBarShowed && scrollPosition < 150) {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_top)
            // fillAfter keeps the toolbar at the animation's end position instead of snapping
            // back.
            animation.fillAfter = true
            binding.toolbarFrameLayout.startAnimation(animation)
            viewModel.isActionBarShowed = false
        } else if (!viewModel.isActionBarShowed && scrollPosition > 150) {
            showBar()
            viewModel.isActionBarShowed = true
        }
    }

    private fun showBar() {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top)
        animation.fillAfter = true
        binding.toolbarFrameLayout.startAnimation(animation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener so scrolling no longer calls into this fragment after its view is
        // gone.
        binding.fullPersonScroll.setOnScrollListener(null)
    }

    companion object {
        const val NEWS_ID = "news_id"

        @JvmStatic
        fun getInstance(newsId: Int) = NewsFragment().apply {
            arguments = Bundle().apply {
                putInt(NEWS_ID,newsId)
            }
        }

        /**
         * Builds the same argument bundle as getInstance without creating a fragment.
         */
        @JvmStatic
        fun getBundle(newsId: Int) = Bundle().apply {
            putInt(NEWS_ID,newsId)
        }
    }
}
