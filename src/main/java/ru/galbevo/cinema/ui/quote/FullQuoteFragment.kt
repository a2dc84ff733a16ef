/*
 * Shows one quote on a full screen. It logs an analytics screen view and binds the layout to
 * itself and FullQuoteViewModel. It also hides the activity's bottom menu. When the view model
 * publishes the author's poster, it loads a size-matched image into the background card and blurs
 * it. The quote id travels in the arguments under QUOTE_ID, and the view model reads it.
 */
package ru.galbevo.cinema.ui.quote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.smart.MainActivity
import ru.galbevo.cinema.R
import ru.galbevo.cinema.databinding.FragmentQuoteLayoutBinding
import ru.galbevo.cinema.extentions.getImageForSize
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.cinema.ui.base.BaseFragment
import ru.galbevo.cinema.ui.news.NewsFragment
import ru.galbevo.cinema.utils.AnalyticsUtil

class FullQuoteFragment: BaseFragment() {

    lateinit var binding: FragmentQuoteLayoutBinding

    private val lazyViewModel: FullQuoteViewModel by lazy {
        ViewModelProvider(this).get(FullQuoteViewModel::class.java)
    }

    override val viewModel: FullQuoteViewModel
        get() = lazyViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_newsfeed_full_news_fragment))
        val binding: FragmentQuoteLayoutBinding =
            DataBindingUtil.inflate(inflater,
                R.layout.fragment_quote_layout, container, false)
        binding.view = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        (activity as MainActivity).hideBottomMenu()


        viewModel.personPoster.observe(viewLifecycleOwner, Observer {
            // The card's width and height are read when the poster arrives. If layout has not run
            // by then, both are 0.
            it.getImageForSize(binding.fullQuoteCardBG.width, binding.fullQuoteCardBG.height, PosterType.PERSON)
                .also { url ->
                    PosterLoader.getInstance().loadPoster(binding.fullQuoteCardBG, url, it.dominantColorHorizontal) {
                        // Inside this callback, it refers to the loadPoster result, not the Poster
                        // observed above.
                        binding.fullQuoteCardBG.setImages(it)
                        binding.fullQuoteCardBG.setBlur(25)
                    }
                }
        })


        this.binding = binding
        return binding.root
    }

    companion object{

        const val QUOTE_ID = "quote_id"

        @JvmStatic
        fun getInstance(quoteId: Int): FullQuoteFragment {
            val fullNewsFragment = FullQuoteFragment()
            val args = Bundle()
            args.putInt(QUOTE_ID, quoteId)
            fullNewsFragment.arguments = args
            return fullNewsFragment
        }

        @JvmStatic
        fun getBundle(quoteId: Int): Bundle {
            return Bundle().apply {
                putInt(QUOTE_ID, quoteId)
            }
        }

    }

}
