/*
 * Shows one full news article: its date, title, body text, a row of attached subject elements and
 * a background poster. onViewCreated picks where the content comes from. If the arguments hold an
 * ID, the event is fetched through ApiSdk and, when it is an ArticleEvent, mapped to the Picture
 * and Subject models. Otherwise the fields are read from a bundle built by the companion
 * factories. Both paths end in showData, which fills the views, passes subjects to promoHolder and
 * posts the poster load to a Handler.
 */
package ru.galbevo.cinema.newsfeedFull

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Date
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.cinema.BaseFragment
import ru.galbevo.smart.MainActivity
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.feed.model.objects.Picture
import ru.galbevo.cinema.api.feed.model.objects.Subject
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldPicture
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldSubject
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.cinema.newsfeed.cards.viewholders.AttachedElementsLayout
import ru.galbevo.cinema.utils.AnalyticsUtil
import ru.galbevo.cinema.utils.DateFormatter
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.utils.Size
import ru.galbevo.cinema.views.ImageScaleView

class NewsfeedFullNewsFragment : BaseFragment() {

    private val loader = PosterLoader.getInstance()

    /**
     * Assigned in onViewCreated before either data path starts, because showData reaches it
     * through setMediasList; reading it earlier throws.
     */
    private lateinit var promoHolder: AttachedElementsLayout

    /**
     * Returns an empty string when the picture or its image is null; the result goes to the poster
     * loader together with the URL.
     */
    private fun getDominantColor(pic: Picture?): String {
        val image = pic?.image
        return if (image != null) image.dominantColor else ""
    }

    private fun getPosterUrl(picture: Picture?): String {
        val image = picture?.image
        // Appends a fixed path to the original image address, so "base" becomes
        // "base/10x7/700.jpg"; with no image, an empty URL is passed on.
        return if (image != null) "${image.originalImage}/10x7/700.jpg" else ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the activity's options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_newsfeed_full_news_fragment))
        val view = inflater.inflate(R.layout.fragment_news_feed_full_news, container, false)
        // Stores the container on the inherited errorViewGroup field, which the error branch in
        // loadNews relies on.
        errorViewGroup = view.findViewById<ViewGroup>(R.id.error_container)
        (activity as MainActivity).hideBottomMenu()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenWidth = ScreenUtils.getRealScreenSize(activity).x
        val screenPadding = resources.getDimensionPixelSize(R.dimen.width_attached_promo_elements)
        // Pairs the real screen width with the dimension resource; promoHolder receives this as
        // the size of each attached element.
        val screenSize = Size(screenWidth, screenPadding)
        promoHolder = AttachedElementsLayout(requireView().findViewById<LinearLayout>(R.id.subject_container), onPromoClickListener)
        promoHolder.attachedElementSize = screenSize
        // Only getInstance(id) puts ID into the arguments, so only that factory leads to a network
        // load. With null arguments, initData does nothing and the views keep their inflated
        // state.
        if (arguments != null && arguments!!.containsKey(ID)) {
            loadNews(requireArguments().getInt(ID))
        } else {
            initData(arguments)
        }
    }

    private fun initData(args: Bundle?) {
        if (args != null) {
            // DATE and POSTER must be present, since casting a missing value to a non-null type
            // throws. EXTRA_MEDIA may be absent and falls back to an empty list below.
            val date = args.getSerializable(DATE) as Date
            val stringDate = DateFormatter.getReadableDate(date)
            val title = args.getString(TITLE, "")
            val detailedText = args.getString(DETAILED, "")
            val image = args.getSerializable(POSTER) as Picture
            val externalMedia = args.getSerializable(EXTRA_MEDIA) as ArrayList<Subject>?

            val subjects = externalMedia ?: ArrayList<Subject>()

            showData(stringDate, title, detailedText, image, subjects)
        }
    }

    private fun initData(event: ArticleEvent) {
        // Any missing part of the article becomes an empty string, a blank Picture or an empty
        // list, so showData always gets values.
        val title = event.article?.title.orEmpty()
        val detailedText = event.article?.text.orEmpty()
        val image = event.article?.poster?.toOldPicture(PosterType.ARTICLE) ?: Picture()
        val externalMedia = event.article?.subjects?.map { it.toOldSubject() }.orEmpty()

        // Drops subjects whose mapping gave null and copies the rest into the ArrayList type that
        // showData expects.
        val subjects = ArrayList(externalMedia.filterNotNull())

        val time = event.occuredAt
        // A null occuredAt passes null straight to the formatter.
        val stringDate = DateFormatter.getReadableDate(time?.toDate())

        showData(stringDate, title, detailedText, image, subjects)
    }

    private fun loadNews(id: Int) {
        // Skips the request when the fragment is not attached.
        if (!isAdded)
            return
        // The subscription is kept in the inherited compositeDisposable, so the base class
        // controls its disposal.
        compositeDisposable.add(
                ApiSdk.getEvent(id).subscribe(
                        {
                            // Events that are not articles are ignored. On error, a log line
                            // is written and the error view is shown in the error container.
                            if (it is ArticleEvent) {
                                initData(it)
                            }
                        },
                        {
                            Log.d(TAG, "groupRequest: error: $it")
                            onNetworkDisabledCallback()
                        }
                )
        )
    }

    private fun setMediasList(elements: ArrayList<Subject>) {
        // Elements must be set before show() so it renders the new list.
        promoHolder.elements = elements
        promoHolder.show()
    }

    private fun showData(date: String?, title: String?, detailedText: String?, image: Picture, subjects: ArrayList<Subject>) {
        requireView().findViewById<TextView>(R.id.fullNewsCardDate).text = date
        requireView().findViewById<TextView>(R.id.fullNewsCardTitle).text = title
        requireView().findViewById<TextView>(R.id.fullNewsCardDetailed).text = detailedText
        setMediasList(subjects)
        // The poster load runs in a later message. By then the fragment's view may be gone, so it
        // is looked up again and the load is skipped when it is null.
        Handler().post {
            val bg = view?.findViewById<ImageScaleView>(R.id.fullNewsCardBG) ?: return@post
            loader.loadPoster(bg, getPosterUrl(image), getDominantColor(image))
        }
    }


    companion object {

        private val TAG = "NewsfeedFullNewsFragment"

        /**
         * Argument keys shared by the factories and the readers in onViewCreated and initData.
         */
        private val ID = "id"
        private val TITLE = "title"
        private val DETAILED = "text"
        private val POSTER = "poster"
        private val EXTRA_MEDIA = "extra_media"
        private val DATE = "date"

        @JvmStatic
        fun getInstance(id: Int): NewsfeedFullNewsFragment {
            val newsfeedFullNewsFragment = NewsfeedFullNewsFragment()
            val bundle = Bundle()
            bundle.putInt(ID, id)
            newsfeedFullNewsFragment.setArguments(bundle)
            return newsfeedFullNewsFragment
        }

        @JvmStatic
        fun getInstance(date: Date, title: String, text: String, picture: Picture, subjects: ArrayList<Subject>): NewsfeedFullNewsFragment {
            val newsfeedFullNewsFragment = NewsfeedFullNewsFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(DETAILED, text)
            bundle.putSerializable(DATE, date)
            bundle.putSerializable(POSTER, picture)
            bundle.putSerializable(EXTRA_MEDIA, subjects)
            newsfeedFullNewsFragment.setArguments(bundle)
            return newsfeedFullNewsFragment
        }

        @JvmStatic
        fun getBundle(date: Date, title: String, text: String, picture: Picture, subjects: ArrayList<Subject>): Bundle {
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(DETAILED, text)
            bundle.putSerializable(DATE, date)
            bundle.putSerializable(POSTER, picture)
            bundle.putSerializable(EXTRA_MEDIA, subjects)
            return bundle
        }
    }

}
