/*
 * Shows one full news article, either from a Bundle that already carries its date, title, text,
 * poster and media subjects, or by fetching the event by id through ApiSdk when the arguments hold
 * only an id. onViewCreated chooses the path from the arguments. Both paths convert their data to
 * the same form and end in showData, which fills the text views, gives the subject list to
 * promoHolder and posts the poster load. promoHolder is created in onViewCreated before either
 * path starts, so showData must not run earlier.
 */
package ru.galbevo.smart.newsfeedFull

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.smart.BaseFragment
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.R
import ru.galbevo.smart.api.feed.model.objects.Picture
import ru.galbevo.smart.api.feed.model.objects.Subject
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldPicture
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldSubject
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.newsfeed.cards.viewholders.AttachedElementsLayout
import ru.galbevo.smart.utils.DateFormatter
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.utils.Size
import java.util.Date

class NewsfeedFullNewsFragment : BaseFragment() {
    /**
     * Kept for the fragment's lifetime and used only by showData to draw the background poster.
     */
    private val loader = PosterLoader.getInstance()
    /**
     * Assigned in onViewCreated; setMediasList reads it, so showData called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promoHolder: AttachedElementsLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sent on every onCreateView, so each recreation of the view reports the screen again.
        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_newsfeed_full_news_fragment))

        val fragment: View = inflater.inflate(R.layout.fragment_news_feed_full_news, container, false)

        errorViewGroup = fragment.findViewById(R.id.error_container)

        (activity as MainActivity).hideBottomMenu()

        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached elements span the real screen width in pixels, with their height taken from a
        // dimension resource.
        val size = ScreenUtils.getRealScreenSize(activity).x
        val attachedElementSize =
            Size(
                size,
                resources.getDimensionPixelSize(R.dimen.width_attached_promo_elements)
            )

        promoHolder = AttachedElementsLayout(view.findViewById(R.id.subject_container), onPromoClickListener)
        promoHolder.attachedElementSize = attachedElementSize

        // An ID key selects the fetch path; otherwise the arguments must hold the full article,
        // and requireArguments throws IllegalStateException when arguments are null.
        if (arguments != null && arguments!!.containsKey(ID)) {
            loadNews(requireArguments().getInt(ID))
        } else {
            initData(requireArguments())
        }
    }

    private fun loadNews(id: Int) {
        // No request is made while the fragment is not attached.
        if (!isAdded) return
        // Only ArticleEvent results reach the screen; any other event type is dropped without
        // logging.
        val disposable = ApiSdk.getEvent(id)
            .subscribe(
                { event ->
                    when (event) {
                        is ArticleEvent -> initData(event)
                    }
                },
                { error: Throwable ->
                    Log.d(
                        TAG,
                        "groupRequest: error: $error"
                    )
                    onNetworkDisabledCallback()
                }
            )
        // Held in compositeDisposable together with the fragment's other subscriptions.
        compositeDisposable.add(disposable)
    }

    private fun initData(arguments: Bundle?) {
        arguments?.let {
            // DATE and POSTER are cast as non-null, so a bundle missing either key throws
            // NullPointerException here.
            val date = DateFormatter.getReadableDate(it.getSerializable(DATE) as Date)
            val title = it.getString(TITLE) ?: ""
            val detailed = it.getString(DETAILED) ?: ""
            val image = it.getSerializable(POSTER) as Picture
            // A missing subject list becomes empty, and a missing title or text becomes an empty
            // string.
            val mediaList = (it.getSerializable(EXTRA_MEDIA) as ArrayList<Subject>?)
                ?: arrayListOf()
            showData(date, title, detailed, image, mediaList)
        }
    }

    private fun initData(event: ArticleEvent) {
        val title = event.article?.title ?: ""
        val text = event.article?.text ?: ""
        // A missing article or poster falls back to a default Picture().
        val image = event.article?.poster?.toOldPicture(PosterType.ARTICLE) ?: Picture()
        val mediaList = event.article?.subjects?.map { it.toOldSubject() } ?: listOf()

        val date = DateFormatter.getReadableDate(event.occuredAt?.toDate())
        // filterNotNull drops subjects that map to null; the result is copied into an ArrayList to
        // match showData's parameter type.
        showData(date, title, text, image, ArrayList(mediaList.filterNotNull()))
    }

    private fun showData(date: String, title: String, detailed: String, image: Picture, mediaList: ArrayList<Subject>) {
        // The safe calls make these steps do nothing when the view is already gone, for example
        // when a response arrives after the view is destroyed.
        view?.findViewById<TextView>(R.id.fullNewsCardDate)?.text = date
        view?.findViewById<TextView>(R.id.fullNewsCardTitle)?.text = title
        view?.findViewById<TextView>(R.id.fullNewsCardDetailed)?.text = detailed

        setMediasList(mediaList)

        // The poster load runs on a later pass of the current thread's looper, after the texts and
        // subjects are set.
        Handler().post {
            loader.loadPoster(
                view?.findViewById<ImageView>(R.id.fullNewsCardBG),
                getPosterUrl(image),
                getDominantColor(image)
            )
        }

    }

    private fun getDominantColor(pic: Picture?): String {
        // Returns an empty string when there is no picture or image.
        return if (pic?.image != null) pic.image.dominantColor else ""
    }

    private fun getPosterUrl(picture: Picture?): String {
        // For an originalImage of "X" this gives "X/10x7/700.jpg"; with no image it returns "".
        return if (picture?.image != null) "${picture.image.originalImage}/10x7/700.jpg" else ""
    }

    private fun setMediasList(elements: ArrayList<Subject>) {
        // The elements are assigned before show() so the layout renders the new list.
        promoHolder.elements = elements
        promoHolder.show()
    }

    companion object {
        internal val TAG = NewsfeedFullNewsFragment::class.java.simpleName

        /**
         * These keys must match between getBundle/getInstance, which write them, and initData,
         * which reads them; DETAILED is stored under "text".
         */
        private const val EXTRA_MEDIA = "extra_media"

        private const val ID = "id"
        private const val TITLE = "title"
        private const val DETAILED = "text"
        private const val DATE = "date"
        private const val POSTER = "poster"

        /**
         * Builds the same Bundle as the full getInstance without creating a fragment, and it has
         * no ID key, so a fragment given it takes the bundle path.
         */
        @JvmStatic
        fun getBundle(
            date: Date, title: String, text: String, picture: Picture,
            subjects: ArrayList<Subject>
        ) = Bundle().apply {
            putString(TITLE, title)
            putString(DETAILED, text)
            putSerializable(DATE, date)
            putSerializable(POSTER, picture)
            putSerializable(EXTRA_MEDIA, subjects)
        }

        @JvmStatic
        fun getInstance(
            date: Date,
            title: String,
            text: String,
            picture: Picture,
            subjects: ArrayList<Subject>
        ): NewsfeedFullNewsFragment {

            val fragment = NewsfeedFullNewsFragment()

            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(DETAILED, text)
            args.putSerializable(DATE, date)
            args.putSerializable(POSTER, picture)
            args.putSerializable(EXTRA_MEDIA, subjects)

            fragment.arguments = args

            return fragment
        }


        @JvmStatic
        fun getInstance(id: Int) = NewsfeedFullNewsFragment().apply {
            val args = Bundle()
            args.putInt(ID, id)
            arguments = args
        }
    }
}
