/*
 * Shows the full quote screen: it inflates a data-bound layout tied to this fragment and
 * FullQuoteViewModel, sends a screen event to analytics, and hides the activity's bottom menu.
 * Whenever the view model publishes the author's poster, the fragment loads it into the background
 * card. The companion object puts the quote id into the argument bundle under the key that the
 * view model reads.
 */
package ru.galbevo.smart.ui.quote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.JvmStatic
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.R
import ru.galbevo.smart.databinding.FragmentQuoteLayoutBinding
import ru.galbevo.smart.extentions.getImageForSize
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.ui.base.BaseFragment
import ru.galbevo.smart.ui.news.NewsFragment

class FullQuoteFragment : BaseFragment() {
    /**
     * The view model is created on first access and scoped to this fragment through
     * ViewModelProvider.
     */
    override val viewModel by lazy { ViewModelProvider(this).get(FullQuoteViewModel::class.java) }

    lateinit var binding: FragmentQuoteLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val screenName = this.getString(R.string.analytics_screen_newsfeed_full_news_fragment)
        FirebaseAnalyticRepository.sendScreen(screenName)

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quote_layout,
            container,
            false
        )
        binding.view = this
        binding.viewModel = viewModel
        // The layout's LiveData expressions only update while a lifecycle owner is set.
        binding.lifecycleOwner = this

        (activity as MainActivity).hideBottomMenu()


        // This observer is tied to the view lifecycle, so it is removed with the view. The card's
        // current width and height choose which image size to request.
        viewModel.personPoster.observe(
            viewLifecycleOwner
        ) {
            val posterPath = it.getImageForSize(
                binding.fullQuoteCardBG.width,
                binding.fullQuoteCardBG.height,
                PosterType.PERSON
            )

            PosterLoader.getInstance().loadPoster(
                binding.fullQuoteCardBG,
                posterPath,
                it.dominantColorHorizontal
            ) { image ->
                binding.fullQuoteCardBG.setImages(image)
                // The blur is applied inside the load callback, so it comes after the loaded image
                // has been set on the card.
                binding.fullQuoteCardBG.setBlur(25)
            }
        }

        return binding.root
    }


    companion object {
        /**
         * FullQuoteViewModel.loadArguments reads the id under this same key.
         */
        const val QUOTE_ID = "quote_id"

        @JvmStatic
        fun getInstance(quoteID: Int) = FullQuoteFragment().apply {
            arguments = Bundle().apply {
                putInt(QUOTE_ID, quoteID)
            }
        }

        /**
         * Builds the same arguments as getInstance, but without creating a fragment.
         */
        @JvmStatic
        fun getBundle(quoteID: Int) = Bundle().apply { putInt(QUOTE_ID, quoteID) }

    }
}
