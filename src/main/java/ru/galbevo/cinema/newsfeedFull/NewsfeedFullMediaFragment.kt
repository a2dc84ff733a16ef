/*
 * Shows the detail screen for a serial. It loads the serial by id through ApiSdk, converts it to
 * the older MediaElement model and fills the header, trailer, seasons block, people list, facts,
 * promoted items and favorite buttons. The round video player first plays a short coub clip, then
 * turns into a play, buy, soon or unavailable control once the seasons child fragment reports
 * rights for the chosen episode. Data flows from onViewCreated through processArguments and
 * loadSerial to sendSerialRequest, then into handleMediaData, which runs every block setter in
 * order. State shared between these steps includes mediaSeasonNumber, mediaEpisodeNumber, isFav
 * and savedY, and serial must be assigned before fillPersons runs.
 */
package ru.galbevo.cinema.newsfeedFull

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nostra13.universalimageloader.core.ImageLoader
import java.util.Collections
import kotlin.jvm.JvmStatic
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.api.models.serial.SerialRelation
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.BaseFragment
import ru.galbevo.smart.MainActivity
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.auth.User
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent
import ru.galbevo.cinema.api.feed.model.objects.Coub
import ru.galbevo.cinema.api.feed.model.objects.Picture
import ru.galbevo.cinema.api.feed.model.objects.Promotable
import ru.galbevo.cinema.api.feed.model.objects.Subject
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason
import ru.galbevo.cinema.api.genericmediaelements.model.Video
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldPromotable
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldSerial
import ru.galbevo.cinema.billing.PaymentVariantsFragment
import ru.galbevo.cinema.databinding.FragmentFullMediaBinding
import ru.galbevo.smart.mindbox.MindboxRepository
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.cinema.newsfeed.cards.viewholders.BaseExpandHolder
import ru.galbevo.cinema.newsfeedFull.customFragments.BlockSeasonsFragment
import ru.galbevo.cinema.newsfeedFull.customFragments.BlockTrailerFragment
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab.Credit
import ru.galbevo.cinema.player.PlayerActivity
import ru.galbevo.cinema.player.exo.CoubPlayer
import ru.galbevo.cinema.profile.registration.RegisterLoginFragment
import ru.galbevo.cinema.ui.person.FullPersonFragment
import ru.galbevo.cinema.ui.person.adapters.PersonAdapter
import ru.galbevo.cinema.utils.AnalyticsUtil
import ru.galbevo.cinema.utils.MediaElementUtils
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.utils.Size
import ru.galbevo.cinema.utils.ViewUtils
import ru.galbevo.cinema.views.ErrorView
import ru.galbevo.cinema.views.circleVideoContainer.CircleVideoPlayer
import ru.galbevo.common.exception.api.ApiException

/**
 * Implements OnRefreshListener so a swipe-to-refresh reloads through loadSerial(false).
 * onNetworkEnabledCallback also goes through onRefresh, so regaining the network reloads the same
 * way.
 */
class NewsfeedFullMediaFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView. Every view access below goes through it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentFullMediaBinding
    /**
     * Both views are taken from binding in onCreateView and live as long as that view.
     */
    private lateinit var circleVideoPlayer: CircleVideoPlayer
    private lateinit var coubTextView: TextView

    /**
     * Created at the end of onViewCreated. setPromotable dereferences it with !!.
     */
    var promoHolder: BaseExpandHolder? = null
    private var menu: Menu? = null
    /**
     * Holds the back stack size seen by the first options-menu build. Zero also means "not
     * captured yet", so it is read again while the stack stays empty.
     */
    private var backStackCount: Int = 0
    /**
     * Read once from arguments in onCreate. When true, the coub player, the scroll listener and
     * the toolbar title are all skipped.
     */
    var isLaunchFromPlayerActivity = false
        private set
    /**
     * Derived from mMediaElement in handleMediaData through PremiereAndAnnounceEvent. Most block
     * setters read this field, not the raw element.
     */
    private var rootMediaElement: RootMediaElement? = null
    /**
     * Starts as the element passed in the arguments and is replaced by the converted response
     * after each successful load. updateHeader and the seasons block read it.
     */
    private var mMediaElement: MediaElement? = null
    /**
     * -1 and the empty string mean "not given"; processArguments then derives both from the media
     * element.
     */
    private var mediaId = -1
    private var mediaType: String = ""
    private var player: CoubPlayer? = null
    var mCoub: Coub? = null
    /**
     * Coub scroll state. playCoubAfterPopFromBackStack resets it whenever the view is rebuilt.
     */
    private var coubMaximized = true
    private var coubAnimationInProgress = false
    /**
     * Last scroll offset seen by the scroll listener. Zero means none yet, so the next event only
     * seeds it.
     */
    private var savedY = 0
    /**
     * -1 means no season or episode is selected. The play listener stores episodeNumber + 1 here,
     * and the circle-player click passes mediaEpisodeNumber - 1 back to PlayerActivity. For
     * example, a click on (2, 4) stores 5, and a replay sends episode 4 again.
     */
    private var mediaSeasonNumber = -1
    private var mediaEpisodeNumber = -1
    /**
     * Created once and kept across reloads. Later loads only re-register its listeners and refresh
     * it.
     */
    private var blockSeasonsFragment: BlockSeasonsFragment? = null
    /**
     * Tracks which side of the 100 px scroll threshold the view is on. Only animateViews changes
     * it.
     */
    private var isToolbarTranslucent = true
    private var strPosterUrl: String? = null
    private var isFav: Boolean = false
    /**
     * Tracks whether the slide-in toolbar is shown. showActionBar flips it at the 150 px
     * threshold, and onViewCreated reapplies it when the view is rebuilt.
     */
    private var isActionBarShowed: Boolean = false
    private var personsList: ArrayList<Credit>? = null
    /**
     * A payment screen kept for a guest who was sent to log in first. startPaymentAfterLogin opens
     * it after login.
     */
    private var savedPayment: PaymentVariantsFragment? = null
    /**
     * The new API model from the last successful response. sendSerialRequest assigns it before
     * handleNullableMediaData, and fillPersons reads it.
     */
    private lateinit var serial: Serial

    /**
     * Called at the end of every getEpisodePrice branch. When a season is selected (number above
     * zero), the loading indicator is left as it is.
     */
    fun hideLoadingIfNotSeasonNumber() {
        if (this.mediaSeasonNumber <= 0) {
            this.hideLoading()
        }
    }

    private fun log(message: String) {
        Log.d("TAG_FF", message)
    }

    /**
     * Reloads quietly (no analytics event) when another screen broadcasts that a purchase
     * completed, so rights and buttons are refreshed. Registered in onAttach and unregistered in
     * onDetach.
     */
    private val refreshContentAfterBuying = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            this@NewsfeedFullMediaFragment.loadSerial(false)
        }
    }

    /**
     * After a login broadcast, opens the payment screen that was saved for a guest (if any), then
     * reloads so the rights reflect the new user.
     */
    private val startPaymentAfterLogin = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (savedPayment != null) {
                addFragmentWithBackStack(savedPayment!!)
            }
            this@NewsfeedFullMediaFragment.loadSerial(false)
        }
    }

    /**
     * Both receivers are registered here on the local broadcast manager. onDetach unregisters
     * both, so they only fire while the fragment is attached.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(
            refreshContentAfterBuying, IntentFilter(INTENT_REFRESH_CONTENT_AFTER_BUYING)
        )
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(
            startPaymentAfterLogin, IntentFilter(INTENT_START_BUYING_AFTER_LOGIN)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both give false.
        isLaunchFromPlayerActivity = arguments?.getBoolean(KEY_IS_PLAYER_ACTIVITY, false) ?: false
        closeKeyboard()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFullMediaBinding.inflate(inflater, container, false)
        // errorViewGroup is the parent that createErrorView later adds an ErrorView to.
        errorViewGroup = binding.errorContainer

        circleVideoPlayer = binding.playerCircle
        coubTextView = binding.coubTextView

        // Places the guideline at the real screen height minus the system navigation bar and the
        // bottom navigation heights. For example, 2340 - 126 - 168 puts it 2046 px from the top.
        // The view may be absent in some layout variants, hence the safe call.
        binding.guideline?.setGuidelineBegin(
            ScreenUtils.getRealScreenSize(context).y - ScreenUtils.getNavigationBarSize(context).y - ScreenUtils.getBottomNavigationSize(
                context
            ).y
        )

        // The fragment instance, and so mCoub, survives a back-stack pop while the view is
        // rebuilt. The coub scroll state must therefore be reset here.
        playCoubAfterPopFromBackStack()
        (activity as MainActivity).hideBottomMenu()

        return binding.root
    }

    /**
     * Does nothing until a coub has been received. The listener is removed before scrolling to the
     * top, so the programmatic scroll does not trigger the toolbar or blur animations, and is then
     * installed again.
     */
    private fun playCoubAfterPopFromBackStack() {
        if (mCoub == null) {
            return
        }
        savedY = 0
        coubMaximized = true
        coubAnimationInProgress = false
        binding.fullMediaScrollView.setOnScrollListener(null)
        binding.fullMediaScrollView.smoothScrollTo(0, 0)
        setControlsListener()
    }

    override fun onRefresh() {
        loadSerial(false)
    }

    /**
     * onPause releases the player, so the coub is prepared again here. playCoub either switches to
     * the image mode or builds a fresh CoubPlayer through preparePlayer.
     */
    override fun onResume() {
        super.onResume()
        playCoub(mCoub)
        if (ScreenUtils.isSupportClipPath()) {
            // The inner player view is only shown on devices where the round clip path is
            // supported. Elsewhere the circle stays in image mode.
            circleVideoPlayer.circleVideoPlayer!!.visibility = View.VISIBLE
        }

        if (player != null) {
            player!!.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        if (player != null) {
            player!!.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (player != null) {
            player!!.onStop()
        }
    }

    /**
     * Releases the coub player on every pause. onResume recreates it through playCoub, since a
     * released player is not resumed.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            player!!.release()
        }
    }

    /**
     * Drops the loaded data and player references. clearMemoryCache empties the app-wide image
     * memory cache, not just this screen's images.
     */
    override fun onDestroy() {
        super.onDestroy()
        rootMediaElement = null
        mMediaElement = null
        player = null
        if (personsList != null) {
            personsList!!.clear()
        }
        personsList = null

        ImageLoader.getInstance().clearMemoryCache()
    }

    /**
     * The order matters: arguments are processed before the analytics event and the first load, so
     * both use the resolved mediaId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setControlsListener()
        if (isActionBarShowed) {
            binding.toolbarFrameLayout?.visibility = View.VISIBLE
        }

        if (arguments != null) {
            processArguments(arguments!!)
        }

        // Uses the id resolved by processArguments. If there were no arguments it is still -1.
        sendMindboxEvent(MindboxRepository.openSerial(mediaId))

        loadSerial(true)

        // When hosted by PlayerActivity, the circle player and the coub caption stay hidden, and
        // the toolbar state is set as if the view were scrolled.
        if (isLaunchFromPlayerActivity) {
            circleVideoPlayer.visibility = View.GONE
            binding.coubLayout?.visibility = View.GONE
            animateViews(false)
        }

        // The promo cards are sized to the full screen width and the attached_me_height dimension.
        val attachedSetSize = Size(
            ScreenUtils.getRealScreenSize(activity).x,
            resources.getDimensionPixelSize(R.dimen.attached_me_height)
        )
        promoHolder = BaseExpandHolder(view, onPromoClickListener, attachedSetSize)
        promoHolder!!.attachedElementSize = attachedSetSize
    }

    override fun onDetach() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(refreshContentAfterBuying)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(startPaymentAfterLogin)
        super.onDetach()
    }

    /**
     * Runs for each successful response with the converted element. It first picks the episode to
     * feature, then fills every block, then starts the promoted-items request and the coub. Any
     * exception stops the remaining steps and is logged by handleNullableMediaData.
     */
    private fun handleMediaData(mediaElement: MediaElement) {
        this.rootMediaElement = PremiereAndAnnounceEvent(mediaElement).rootMedia

        val isGuest = User.getCurrent().data.isGuest

        // This is the generic-model Serial, not the ApiSdk Serial stored in the serial field.
        if (rootMediaElement is ru.galbevo.cinema.api.genericmediaelements.model.Serial) {
            val serial = rootMediaElement as ru.galbevo.cinema.api.genericmediaelements.model.Serial?
            val userVideoPosition = serial!!.lastUserVideoPosition
            // The user's last watched position is only used when no season was passed in and the
            // user is not a guest. Guests always end with -1/-1, even if the arguments named an
            // episode.
            if (userVideoPosition != null && mediaSeasonNumber == -1 && !isGuest) {
                mediaSeasonNumber = userVideoPosition.seasonNumber
                mediaEpisodeNumber = userVideoPosition.episodeNumber
            }
            if (isGuest) {
                mediaSeasonNumber = -1
                mediaEpisodeNumber = -1
            }
            setTextCoub(serial)
        }
        // setBlockSeasonsFragment must run after the season and episode choice above, because it
        // hands both numbers to the seasons block.
        setToolbarTitle(rootMediaElement!!.title)
        setTrailerFragment(mediaElement)
        setGallery(rootMediaElement!!.pictures)
        setBlockSeasonsFragment(mediaId, mediaElement)
        setInfo(rootMediaElement!!)
        setFacts(rootMediaElement!!)
        setPersons()
        setToolbarButtons()
        promotableRequest(mediaId)

        // The coub comes from the response element. It is stored so onResume and view rebuilds can
        // replay it.
        if (mediaElement is RootMediaElement) {
            val rootMediaElement = mediaElement as RootMediaElement
            mCoub = rootMediaElement.coub
            playCoub(rootMediaElement.coub)
        }

        // Runs the header again with the response element. loadSerial's earlier call used whatever
        // element was available before the request.
        updateHeader()
        ViewUtils.initStudioLogo(rootMediaElement, binding.studioImageView)

    }

    /**
     * Sets the caption under the circle player. When the selected season exists, the selected
     * episode is looked up by number, and a missing episode falls back to the generic serial
     * caption. Otherwise the last season's first episode is used. The format string receives the
     * season number, episode number and episode title. For example, season 3 episode 5 passes "3",
     * "5" and that episode's title. With no seasons at all, the caption is left unchanged.
     */
    private fun setTextCoub(serial: ru.galbevo.cinema.api.genericmediaelements.model.Serial) {
        val season = serial.getSeason(mediaSeasonNumber)
        if (season != null) {
            val episode = season.serialEpisodes.firstOrNull { it.number == mediaEpisodeNumber }

            if (episode == null) {
                coubTextView.setText(R.string.serial_moment_cap)
            } else {
                var title = ApplicationWrapper.getContext().getResources()
                    .getString(R.string.coub_serial_episode_title_smart)

                title = String.format(
                    title, season.number.toString() + "", episode.number.toString() + "", episode.title
                )

                coubTextView.setText(title)
            }
        } else if (serial.serialSeasons != null && !serial.serialSeasons.isEmpty()) {
            // The last season is taken at index seasonsCount - 1, so seasonsCount must match the
            // list size. Sorting reorders the episode list in place by the episodes' own ordering,
            // and an empty list throws here, which handleNullableMediaData catches.
            val seasonNumber = serial.serialSeasons[serial.seasonsCount - 1].number

            val episodes = serial.serialSeasons[serial.seasonsCount - 1].serialEpisodes
            Collections.sort(episodes)

            val episode = episodes[0]

            var title = ApplicationWrapper.getContext().getResources()
                .getString(R.string.coub_serial_episode_title_smart)

            title = String.format(
                title, seasonNumber.toString() + "", episode.number.toString() + "", episode.title
            )
            coubTextView.setText(title)
        }
    }

    /**
     * Any exception from handleMediaData is only logged, so a partial failure leaves the blocks
     * filled up to that point.
     */
    private fun handleNullableMediaData() {
        try {
            handleMediaData(mMediaElement!!)
        } catch (ex: Exception) {
            Log.e("GALBEVO_LOG", "ERROR IN handleMediaData", ex)
        }
    }

    /**
     * personsList is filled from the credits, but the adapter below is built from serial's
     * relations, not from this list.
     */
    private fun setPersons() {
        val credits = rootMediaElement!!.credits
        personsList = getCredits(credits)
        fillPersons()
    }

    /**
     * Returns early if the fragment was detached before the response arrived.
     */
    private fun fillPersons() {
        if (!isAdded) return
        val persons = ArrayList<Person>()

        // This needs serial to be assigned, which sendSerialRequest does before calling
        // handleMediaData. With no relation, the person list is left unset. A failure here is
        // caught and logged by handleNullableMediaData.
        val personRelations = serial.serialRelations.firstOrNull() as SerialRelation? ?: return
        // A relation item without a person becomes an empty Person, so the list keeps one entry
        // per item.
        persons.addAll(personRelations.items.map { it.person ?: Person() })

        val adapter = PersonAdapter()
        adapter.setItems(persons)

        // Inside PlayerActivity the person screen replaces this one; elsewhere it is added on top,
        // so this fragment stays underneath.
        adapter.callback = object : PersonAdapter.PersonListCallback {
            override fun onClickPerson(mPerson: Person) {

                val fullPersonFragment = FullPersonFragment.newInstance(mPerson)

                if (isPlayerActivity()) {
                    replaceFragmentWithBackStack(fullPersonFragment)
                } else {
                    addFragmentWithBackStack(fullPersonFragment)
                }

            }
        }
        binding.persons?.setAdapter(adapter)
    }

    /**
     * Reads the id and type, replaces the passed element with the root that MediaElementUtils
     * finds for it, and falls back to that element's id and type when either argument is missing.
     * The episode number is only read when a season number is present.
     */
    private fun processArguments(arguments: Bundle) {
        mediaId = arguments.getInt(KEY_ID, -1)
        mediaType = arguments.getString(KEY_TYPE, "")

        // Reads the same bundle as the parameter, through requireArguments().
        mMediaElement = requireArguments().getSerializable(KEY_MEDIA_ELEMENT) as MediaElement?
        if (mMediaElement != null) {
            mMediaElement = MediaElementUtils.findRootMediaElement(mMediaElement!!)
        }
        if (mediaId == -1 || mediaType.isEmpty()) {
            mediaId = MediaElementUtils.getMediaId(mMediaElement)
            mediaType = MediaElementUtils.getMediaType(mMediaElement)
        }
        log("id: $mediaId| type: $mediaType");

        if (arguments.containsKey(KEY_MEDIA_SEASON_NUMBER)) {
            mediaSeasonNumber = arguments.getInt(KEY_MEDIA_SEASON_NUMBER)
            if (arguments.containsKey(KEY_MEDIA_EPISODE_NUMBER)) {
                mediaEpisodeNumber = arguments.getInt(KEY_MEDIA_EPISODE_NUMBER)
            }
        }
    }

    /**
     * Skipped entirely inside PlayerActivity. A null video switches to image mode and hides
     * loading; a video without an Android stream switches to image mode but leaves loading shown.
     * Any previous player is released before a new one is built, and playback starts 200 ms later
     * on the current thread's looper. The player? call skips playback if onDestroy has cleared the
     * field by then.
     */
    fun preparePlayer(video: Video?) {
        if (isLaunchFromPlayerActivity) {
            return
        }
        if (video == null) {
            circleVideoPlayer.setType(CircleVideoPlayer.TypeCircle.IMAGE)
            hideLoading()
            return
        }

        val formatsData = video.androidStream
        if (formatsData == null) {
            circleVideoPlayer.setType(CircleVideoPlayer.TypeCircle.IMAGE)
            return
        }
        circleVideoPlayer.setType(CircleVideoPlayer.TypeCircle.COUB)
        player?.release()
        player = CoubPlayer(circleVideoPlayer.circleVideoPlayer)
        player!!.prepare(formatsData)
        circleVideoPlayer.visibility = View.VISIBLE
        Handler().postDelayed({ this@NewsfeedFullMediaFragment.player?.play() }, 200)
    }

    /**
     * Without clip-path support, the circle always shows the poster image. With support, a missing
     * coub, video or stream also falls back to the image, and the circle is made visible only
     * outside PlayerActivity.
     */
    private fun playCoub(coub: Coub?) {
        val supportClipPath = ScreenUtils.isSupportClipPath()
        if (!supportClipPath) {
            circleVideoPlayer.visibility = View.VISIBLE
            circleVideoPlayer.setType(CircleVideoPlayer.TypeCircle.IMAGE)
            return
        }

        if (coub == null || coub.video == null || coub.video.androidStream == null) {
            if (activity !is PlayerActivity) {
                circleVideoPlayer.visibility = View.VISIBLE
            }
            circleVideoPlayer.setType(CircleVideoPlayer.TypeCircle.IMAGE)
        } else {
            preparePlayer(coub.video)
        }
    }

    /**
     * Not installed inside PlayerActivity. Crossing 100 px downward calls animateViews(false), and
     * crossing it upward calls animateViews(true). For example, savedY 80 then y 120 gives false,
     * and savedY 120 then y 90 gives true. The first event only seeds savedY, so it never counts
     * as a crossing. Every event also updates the action bar and blur.
     */
    private fun setControlsListener() {
        if (isLaunchFromPlayerActivity) {
            return
        }

        binding.fullMediaScrollView.setOnScrollListener { y ->
            if (savedY == 0) {
                savedY = y
            }
            val stateChangeY = 100
            if (y > stateChangeY && savedY <= stateChangeY) {
                animateViews(false)
            } else if (y < stateChangeY && savedY >= stateChangeY) {
                animateViews(true)
            }
            savedY = y
            animateSwipeUpDown(y)
        }
    }

    private fun animateViews(translucent: Boolean) {
        if (isToolbarTranslucent != translucent) {
            isToolbarTranslucent = translucent
        }

    }

    /**
     * The blur level is the scroll offset rounded to the nearest hundred, counted in hundreds
     * (integer division). For example, y 0 gives 0, y 149 gives 1 and y 150 gives 2.
     */
    private fun animateSwipeUpDown(scrollPosition: Int) {
        showActionBar(scrollPosition)

        val value = (scrollPosition + 50) / 100

        binding.backgroundImageView?.setBlur(value)
    }

    /**
     * Returns early when no element is known yet, for example when opened by id only. It draws the
     * blurred poster background and fills the title, subtitle, short info, ratings, age mark,
     * quality and selling title from the root element.
     */
    private fun updateHeader() {
        if (mMediaElement == null) return

        strPosterUrl = mMediaElement!!.poster.getImageForSize(
            ScreenUtils.getRealScreenSize(activity).x,
            resources.getDimensionPixelSize(R.dimen._300sdp)
        )
        strPosterUrl = mMediaElement!!.poster.originalImage + "/8x10/1400.jpg"

        val posterLoader = PosterLoader.getInstance()
        // The callback sets the loaded image and reapplies the blur for the current savedY, so the
        // background matches the scroll position even if the image arrives late.
        posterLoader.loadPoster(
            binding.backgroundImageView,
            strPosterUrl,
            mMediaElement!!.poster.dominantColor
        ) { drawable ->
            binding.backgroundImageView!!.setImages(drawable!!)
            animateSwipeUpDown(savedY)
        }
        binding.backgroundImageView?.setCenterCrop(true)
        // Without clip-path support, the circle shows the poster tinted with the main background
        // colour instead of a video.
        if (!ScreenUtils.isSupportClipPath()) {
            val dominantColor = mMediaElement!!.poster.dominantColor
            Color.parseColor("#B3" + dominantColor!!.replace("#", ""))
            val color = resources.getColor(R.color.main_background)
            circleVideoPlayer.circleImageView.setColorFilter(color)
            posterLoader.loadPosterWithoutColor(circleVideoPlayer.circleImageView, strPosterUrl!!)
        }
        val currentMedia = MediaElementUtils.castMediaToRootMedia(mMediaElement)!!
        binding.filmTitleTextView?.text = currentMedia.title
        binding.filmSubtitleTextView?.text = currentMedia.originalTitle
        binding.filmInfoTextView?.text = MediaElementUtils.getReadableShortInfo(currentMedia)
        binding.imdbRatingCircleView?.setProgress(currentMedia.ratingImdb)
        binding.kpRatingCircleView?.setProgress(currentMedia.ratingKinopoisk)

        binding.ageRatingTextView?.text = currentMedia.ageMarkRus
        binding.cardFilmTvQuality?.text = currentMedia.quality

        // The selling block is shown only for a non-empty selling title and is hidden otherwise,
        // so a reload can hide it again.
        if (currentMedia.sellingTitle != null && currentMedia.sellingTitle.length != 0) {
            binding.sellingLinearLayout.visibility = View.VISIBLE
            binding.sellingTitleTextView.text = currentMedia.sellingTitle
        } else {
            binding.sellingLinearLayout.visibility = View.GONE
        }
    }

    /**
     * Inside PlayerActivity, the menu is rebuilt only while the container holds no fragment.
     * Elsewhere it is rebuilt only while the back stack size equals the captured one, so a
     * fragment pushed on top stops this one from overwriting its menu. For example, with 2
     * captured and 3 entries now, nothing happens.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        if (fragmentManager == null) return

        if (isLaunchFromPlayerActivity) {
            if (requireFragmentManager().findFragmentById(R.id.container) == null) {
                restoreMenu(menu, inflater)
            }
            return
        }

        if (backStackCount == 0) {
            backStackCount = requireFragmentManager().backStackEntryCount
        }

        if (backStackCount != requireFragmentManager().backStackEntryCount) {
            return
        }

        restoreMenu(menu, inflater)

        if (mMediaElement != null) {
            setToolbarTitle(mMediaElement!!.title)
        }
    }

    /**
     * Clears the menu and inflates it. Only when the inflated menu has no visible items does it
     * inflate again, record isFav and store the menu. That is the only place this.menu is set, and
     * settingIconFav dereferences it.
     */
    private fun restoreMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()

        inflater.inflate(R.menu.menu_full_media_fragment, menu)
        if (!menu.hasVisibleItems()) {
            inflater.inflate(R.menu.menu_full_media_fragment, menu)

            isFav = rootMediaElement?.favorite ?: false

            this.menu = menu
            settingIconFav()
        }

    }

    /**
     * Only the first fact is shown. An empty list hides the facts block.
     */
    private fun setFacts(rootMediaElement: RootMediaElement) {
        if (rootMediaElement.facts.size > 0) {
            binding.personFactsLayout?.visibility = View.VISIBLE

            val first = rootMediaElement.facts[0]
            binding.firstFactTextView!!.setText(first.text)

        } else {

            binding.personFactsLayout?.visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier trailer fragment, so each reload shows a trailer block built from the
     * new element.
     */
    private fun setTrailerFragment(mediaElement: MediaElement) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fullMediaContainerTrailer, BlockTrailerFragment.newInstance(mediaElement))
            .commit()
    }

    /**
     * The seasons block is built once with the numbers chosen at that time. Each later call
     * re-registers its listeners so they capture the newest mediaElement, and refreshes it from
     * the server if it is already added.
     */
    private fun setBlockSeasonsFragment(id: Int, mediaElement: MediaElement) {
        if (blockSeasonsFragment == null) {
            blockSeasonsFragment = BlockSeasonsFragment.getInstance(
                id, mediaElement, mediaSeasonNumber, mediaEpisodeNumber, mMediaElement!!.title
            )
        }
        // Rights arrive once per episode the block loads. With a selected season and episode, only
        // the matching episode drives the circle player. Otherwise, only the first episode of the
        // last season does, after sorting.
        blockSeasonsFragment!!.setOnVideoRightsGetedListener { videoRights: MediaRights?, serialEpisode: SerialEpisode ->
            if (mediaSeasonNumber > 0 && mediaEpisodeNumber > 0) {
                if (serialEpisode.season != null && mediaSeasonNumber == serialEpisode.season.number && mediaEpisodeNumber == serialEpisode.number) {
                    getEpisodePrice(videoRights, mediaElement, serialEpisode)
                }
            } else {
                val serial = rootMediaElement as ru.galbevo.cinema.api.genericmediaelements.model.Serial
                if (serial.serialSeasons == null || serial.serialSeasons.isEmpty()) {
                    return@setOnVideoRightsGetedListener
                }

                val season = serial.serialSeasons[serial.seasonsCount - 1]
                val seasonNumber = season.number

                val episodes = season.serialEpisodes
                Collections.sort(episodes)

                val episode = episodes[0]

                if (season.number == seasonNumber && serialEpisode.number == episode.number) {
                    getEpisodePrice(videoRights, mediaElement, serialEpisode)
                }
            }
        }
        // Records the chosen season and episode, stored plus one. An active non-trailer player in
        // PlayerActivity just switches episode. Otherwise the season must exist in the serial
        // (getSeason's null would throw), its episodes are sorted in place, the coub player is
        // released and PlayerActivity is started.
        blockSeasonsFragment!!.setOnPlayClickListener { seasonNumber: Int, episodeNumber: Int ->
            mediaSeasonNumber = seasonNumber
            mediaEpisodeNumber = episodeNumber + 1

            if (this@NewsfeedFullMediaFragment.isPlayerActivity()) {
                val playerActivity = activity as PlayerActivity?
                if (playerActivity!!.isPlayerActive && !requireActivity().intent.getBooleanExtra("extra_is_trailer", false)) {
                    playerActivity.playEpisode(seasonNumber, episodeNumber)
                    return@setOnPlayClickListener
                }
            }

            val serial = mediaElement as ru.galbevo.cinema.api.genericmediaelements.model.Serial?
            val season = getSeason(serial!!, seasonNumber)

            Collections.sort(season!!.serialEpisodes)
            player?.release()

            PlayerActivity.playSerial(activity, serial, seasonNumber, episodeNumber)
        }

        // The first call commits the block; later calls only ask it to reload its seasons.
        if (!blockSeasonsFragment!!.isAdded) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fullMediaContainerSeasons, blockSeasonsFragment!!)
                .commit()
        } else {
            blockSeasonsFragment!!.updateSeasonsFromServer()
        }

        // One overload opens the payment screen directly. The other saves it and opens the login
        // screen first, and startPaymentAfterLogin opens the saved screen after login.
        blockSeasonsFragment!!.setOnBuyListener(object : BlockSeasonsFragment.OnBuyListener {
            override fun onBuyClick(paymentFr: PaymentVariantsFragment) {
                addFragmentWithBackStack(paymentFr)
            }

            override fun onBuyClick(paymentFr: PaymentVariantsFragment, regFr: RegisterLoginFragment) {
                savedPayment = paymentFr
                addFragmentWithBackStack(regFr)
            }

        })
    }

    /**
     * A linear search for the first season whose number matches; null if none matches. The serial
     * must not be null.
     */
    private fun getSeason(serial: ru.galbevo.cinema.api.genericmediaelements.model.Serial?, number: Int): SerialSeason? {
        val seasons = serial!!.serialSeasons
        for (i in seasons.indices) {
            if (seasons[i].number == number) {
                return seasons[i]
            }
        }
        return null
    }

    /**
     * Posted to the current thread's looper, so the circle player changes on a later pass. Bought
     * content, or content whose first policy type is "FreePolicy", gets a play action. Other
     * content gets a buy action. Content with no rights or no first policy gets "unavailable"
     * (circle and caption hidden) or "soon", depending on isNeedShowSoonWhenMediaRightsIsNull.
     */
    private fun getEpisodePrice(videoRights: MediaRights?, mElement: MediaElement, episode: SerialEpisode) {
        Handler().post {
            if (videoRights != null) {
                // An empty list or a null first entry shows the "soon" or "unavailable" text, the
                // same as missing rights.
                val policy = videoRights.availablePolicies.firstOrNull()
                if (policy != null) {
                    if (videoRights.isBought || policy.type.contentEquals("FreePolicy")) {
                        circleVideoPlayer.setTypeContent(CircleVideoPlayer.TypeContent.PLAY)

                        circleVideoPlayer.setOnClickListener {
                            val serial = mElement as ru.galbevo.cinema.api.genericmediaelements.model.Serial?
                            if (mediaSeasonNumber > 0 && mediaEpisodeNumber > 0) {
                                // The stored number is one above the value the play listener
                                // received, so subtracting one restores it.
                                val episodeNumber = mediaEpisodeNumber - 1
                                player?.release()

                                PlayerActivity.playSerial(
                                    activity, serial, mediaSeasonNumber, episodeNumber
                                )
                            } else {
                                // With no selection, playback starts at season value 0 and
                                // episode.number - 1. Before that, the listed fields are nulled on
                                // mElement, which is the same object held in mMediaElement, so the
                                // screen's element lacks them until the next reload.
                                val seasonNumber = 0
                                val episodeNumber = episode.number - 1
                                serial!!.companies = null
                                serial.coub = null
                                serial.facts = null
                                serial.pictures = null
                                serial.trailers = null
                                for (serialSeason in serial.serialSeasons) {
                                    for (serialEpisode in serialSeason.serialEpisodes) {
                                        serialEpisode.poster = null
                                        serialEpisode.subtitle = null
                                    }
                                }
                                player?.release()

                                PlayerActivity.playSerial(activity, serial, seasonNumber, episodeNumber)
                            }
                        }
                    } else {
                        circleVideoPlayer.setTypeContent(CircleVideoPlayer.TypeContent.TEXT)

                        circleVideoPlayer.setText(
                            ApplicationWrapper.getContext().getString(R.string.circle_player_buy)
                        )
                        // Signed-in users go straight to the payment screen for the first season's
                        // first episode. Guests get that screen saved in savedPayment and are sent
                        // to login first.
                        circleVideoPlayer.setOnClickListener {
                            val user = User.getCurrent()
                            val currentSerial =
                                mElement as ru.galbevo.cinema.api.genericmediaelements.model.Serial?

                            var paymentFr: PaymentVariantsFragment? = null
                            val serialSeasons = currentSerial!!.serialSeasons
                            if (!user.data.isGuest) {
                                val firstEpisode = serialSeasons[0].serialEpisodes[0]
                                paymentFr = PaymentVariantsFragment.newInstance(
                                    firstEpisode, "serial_episodes", mMediaElement!!.title
                                )
                                addFragmentWithBackStack(paymentFr)
                            } else {
                                val firstEpisode = serialSeasons[0].serialEpisodes[0]
                                savedPayment = PaymentVariantsFragment.newInstance(
                                    firstEpisode, "serial_episodes", mMediaElement!!.title
                                )

                                addFragmentWithBackStack(RegisterLoginFragment.newInstance(user.hasFavoriteContent()))
                            }
                        }
                    }
                } else {
                    circleVideoPlayer.setTypeContent(CircleVideoPlayer.TypeContent.TEXT)
                    val serial = mElement as ru.galbevo.cinema.api.genericmediaelements.model.Serial
                    if (serial.isNeedShowSoonWhenMediaRightsIsNull) {
                        circleVideoPlayer.setText(
                            ApplicationWrapper.getContext().getString(R.string.view_unavailable)
                        )
                        circleVideoPlayer.visibility = View.GONE
                        coubTextView.visibility = View.GONE
                    } else {
                        circleVideoPlayer.setText(ApplicationWrapper.getContext().getString(R.string.soon))
                    }
                }
            } else {
                circleVideoPlayer.setTypeContent(CircleVideoPlayer.TypeContent.TEXT)
                val serial = mElement as ru.galbevo.cinema.api.genericmediaelements.model.Serial
                if (serial.isNeedShowSoonWhenMediaRightsIsNull) {
                    circleVideoPlayer.setText(
                        ApplicationWrapper.getContext().getString(R.string.view_unavailable)
                    )
                    circleVideoPlayer.visibility = View.GONE
                    coubTextView.visibility = View.GONE
                } else {
                    circleVideoPlayer.setText(ApplicationWrapper.getContext().getString(R.string.soon))
                }
            }
            // Runs after every branch above, including the ones with no rights.
            hideLoadingIfNotSeasonNumber()
        }

    }

    /**
     * Only each promotable's subject is passed to the promo holder.
     */
    private fun setPromotable(promotables: ArrayList<Promotable>) {
        val subjects = ArrayList<Subject>()
        for (promotable in promotables) {
            subjects.add(promotable.subject)
        }
        promoHolder!!.setAttachedElements(subjects, false)
    }

    private fun scrollToSeason(seasonNumber: Int) {
        if (!isAdded) return
    }

    private fun setGallery(list: ArrayList<Picture>) {
    }

    /**
     * An empty or null description leaves the current text as it is.
     */
    private fun setInfo(mediaObject: RootMediaElement) {
        if (mediaObject.description != null && mediaObject.description.length != 0) {
            binding.descriptionText?.setText(mediaObject.description)
        }
    }

    /**
     * Both toolbar variants share one listener, and the action depends on isFav at click time, not
     * at setup time.
     */
    private fun setToolbarButtons() {
        isFav = rootMediaElement?.favorite ?: false

        setPictFavButton()

        val favoriteClickListener = View.OnClickListener {
            if (!isFav) {
                addToFavorite(mediaId)
            } else {
                removeFavorite(mediaId)
            }
        }
        binding.toolbarLike!!.setOnClickListener(favoriteClickListener)
        binding.toolbarLike2!!.setOnClickListener(favoriteClickListener)

        binding.toolbarClose!!.setOnClickListener { requireActivity().onBackPressed() }
        binding.toolbarClose2!!.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun setPictFavButton() {
        val resourceId = if (isFav) R.drawable.white_like_button else R.drawable.white_like_button_void

        binding.toolbarLike!!.setImageResource(resourceId)
        binding.toolbarLike2!!.setImageResource(resourceId)
    }

    /**
     * The title is never set inside PlayerActivity, and a null title leaves the old one.
     */
    private fun setToolbarTitle(title: String?) {
        if (title != null && !isLaunchFromPlayerActivity) {
            binding.toolbarTitle!!.text = title
        }
    }

    /**
     * Only an ApiException whose message is exactly "Invalid token" shows the authorization error.
     * Only the add-to-favorites failure calls this.
     */
    private fun setErrorWrongToken(throwable: Throwable) {
        if (throwable is ApiException && throwable.message == "Invalid token") {
            createErrorView()
            errorView?.addError(
                getString(R.string.needed_authorization_for_add_to_favorite_title),
                getString(R.string.needed_authorization_for_add_to_favorite)
            )
        }
    }

    /**
     * The error view is created at most once, and only when the container exists.
     */
    private fun createErrorView() {
        if (errorViewGroup != null && errorView == null) {
            errorView = ErrorView(context)
            errorViewGroup.addView(errorView)
        }
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Regaining the network triggers a full reload through onRefresh.
     */
    override fun onNetworkEnabledCallback() {
        super.onNetworkEnabledCallback()
        onRefresh()
    }

    /**
     * The header is drawn from the current element right away, while the request runs.
     */
    private fun loadSerial(isFirstRequest: Boolean) {
        updateHeader()
        sendSerialRequest(isFirstRequest)
    }

    /**
     * On success, hides loading, stores the new model in serial before converting it, sends the
     * analytics event only on the first request, and then fills the screen. Any error, including
     * during a later refresh, triggers a back press that leaves the screen. The subscription is
     * added to compositeDisposable.
     */
    private fun sendSerialRequest(isFirstRequest: Boolean) {
        val disposable = ApiSdk.getSerial(mediaId)
            .subscribe({ s ->
                hideLoading()

                serial = s
                mMediaElement = s.toOldSerial() as MediaElement?

                if (isFirstRequest) {
                    AnalyticsUtil.sendContentViewCategory(
                        getString(R.string.analytics_action_view), s.title, s.id.toLong()
                    )
                }
                handleNullableMediaData()
            }) {
                if (activity != null) {
                    activity!!.onBackPressed()
                }
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Only Person and Serial items are kept and converted to the older Promotable model; other
     * item types are dropped. A failure is only logged, so the promo block stays as it was.
     */
    private fun promotableRequest(id: Int) {
        val disposable = ApiSdk.getSerialPromoted(id)
            .subscribe({ promotedList ->
                val mainObjectsList = ArrayList<Promotable>()
                for (baseObject in promotedList) {
                    if (baseObject is Person) {
                        mainObjectsList.add(baseObject.toOldPromotable())
                    } else if (baseObject is Serial) {
                        mainObjectsList.add(baseObject.toOldPromotable())
                    }
                }
                setPromotable(mainObjectsList)
            }) { throwable -> Log.d(TAG, "promotableRequest: error: $throwable") }
        compositeDisposable.add(disposable)
    }

    /**
     * On success, updates both the menu icon and the toolbar buttons and sends the favorite event.
     * On failure, an invalid token shows the authorization error.
     */
    private fun addToFavorite(id: Int) {
        val disposable = ApiSdk.addSerialToFavorites(id)
            .subscribe({ result ->
                isFav = true

                settingIconFav()
                setPictFavButton()
                sendMindboxEvent(MindboxRepository.addFavSerial(id))
            }) { throwable ->
                setErrorWrongToken(throwable)
                Log.d(TAG, "setFilmsOnGalbevo: error: $throwable")
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Mirrors addToFavorite, but a failure is only logged.
     */
    private fun removeFavorite(id: Int) {
        val disposable = ApiSdk.removeSerialFromFavorites(id)
            .subscribe({ result ->
                isFav = false
                settingIconFav()
                setPictFavButton()
                sendMindboxEvent(MindboxRepository.removeFavSerial(id))
            }) { throwable -> Log.d(TAG, "setFilmsOnGalbevo: error: $throwable") }
        compositeDisposable.add(disposable)
    }

    /**
     * Expects menu to have been stored by restoreMenu. The action view gets a long-press hint and
     * a click toggle, and its icon reflects isFav.
     */
    private fun settingIconFav() {
        if (menu!!.findItem(R.id.toggle_favorite) != null) {
            val item = menu!!.findItem(R.id.toggle_favorite)
            val actionView = item.actionView
            if (actionView != null) {
                actionView.setOnLongClickListener { onFavoriteShowPopupWindowClick(it) }
                actionView.setOnClickListener { onFavoriteButtonClick() }
                val icon = actionView.findViewById<ImageView>(R.id.iconImageView)
                icon.setImageResource(if (isFav) R.drawable.white_like_button else R.drawable.white_like_button_void)
            }
            item.setVisible(true)
        }
    }

    private fun onFavoriteButtonClick() {
        if (!isFav) {
            addToFavorite(mediaId)
        } else {
            removeFavorite(mediaId)
        }
    }

    /**
     * The hint text names the action a click would take now, based on isFav. A Handler message
     * dismisses the popup after POPUP_DELAY (1500 ms). Returning true consumes the long press, so
     * no click follows.
     */
    private fun onFavoriteShowPopupWindowClick(anchor: View): Boolean {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewHint = inflater.inflate(R.layout.popup_favorites_hint, null)

        val hintTextView = viewHint.findViewById<TextView>(R.id.titleTextView)
        val toggleTextResId = if (isFav) R.string.favorite_remove else R.string.favorite_add
        hintTextView.setText(toggleTextResId)

        val popupWindow = PopupWindow(viewHint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow.showAsDropDown(anchor)

        val handler = Handler { message ->
            popupWindow.dismiss()
            false
        }

        handler.sendEmptyMessageDelayed(0, POPUP_DELAY.toLong())

        return true
    }

    /**
     * The toolbar slides in above 150 px and out below it. Both comparisons are strict, so exactly
     * 150 changes nothing. fillAfter keeps the toolbar where the animation ends.
     */
    private fun showActionBar(y: Int) {
        if (isActionBarShowed && y < 150) {
            val slideOutAnim =
                AnimationUtils.loadAnimation(activity, R.anim.slide_out_top)
            slideOutAnim.fillAfter = true
            binding.toolbarFrameLayout?.startAnimation(slideOutAnim)
            isActionBarShowed = false
        } else if (!isActionBarShowed && y > 150) {
            val slideInAnim =
                AnimationUtils.loadAnimation(activity, R.anim.slide_in_top)
            slideInAnim.fillAfter = true
            binding.toolbarFrameLayout?.startAnimation(slideInAnim)
            isActionBarShowed = true
        }
    }

    companion object {
        /**
         * Public broadcast actions other screens send to trigger the two receivers above.
         */
        const val INTENT_REFRESH_CONTENT_AFTER_BUYING = "intent_refresh_after_buying"
        const val INTENT_START_BUYING_AFTER_LOGIN = "intent_start_buying_after_login"

        private const val SINGLE_FACT_MAX_LENGTH = 170
        private const val POPUP_DELAY = 1500

        private const val KEY_ID = "id_key"
        private const val KEY_TYPE = "type_key"
        private const val KEY_MEDIA_ELEMENT = "key_media_element"

        private const val KEY_MEDIA_SEASON_NUMBER = "KEY_MEDIA_SEASON_NUMBER"
        private const val KEY_MEDIA_EPISODE_NUMBER = "KEY_MEDIA_EPISODE_NUMBER"
        private const val KEY_IS_PLAYER_ACTIVITY = "key_is_player_activity"

        var TAG = "NewsfeedFullMediaFragment"

        @JvmStatic
        fun getInstance(mediaElement: MediaElement): NewsfeedFullMediaFragment {
            return getInstance(mediaElement, false)
        }

        @JvmStatic
        fun getBundle(id: Int, mediaType: String?): Bundle {
            val args = Bundle()
            args.putInt(KEY_ID, id)
            args.putString(KEY_TYPE, mediaType)
            return args
        }

        @JvmStatic
        fun getInstance(mediaElement: MediaElement, isPlayerActivity: Boolean): NewsfeedFullMediaFragment {
            val fragment = NewsfeedFullMediaFragment()
            val args = Bundle()
            args.putSerializable(KEY_MEDIA_ELEMENT, mediaElement)
            args.putBoolean(KEY_IS_PLAYER_ACTIVITY, isPlayerActivity)
            if (mediaElement is SerialSeason) {
                args.putInt(KEY_MEDIA_SEASON_NUMBER, mediaElement.number)
            } else if (mediaElement is SerialEpisode) {
                args.putInt(KEY_MEDIA_SEASON_NUMBER, mediaElement.season.number)
                args.putInt(KEY_MEDIA_EPISODE_NUMBER, mediaElement.number)
            }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun getInstance(mediaElement: MediaElement, id: Int, mediaType: String): NewsfeedFullMediaFragment {
            val fragment = NewsfeedFullMediaFragment()
            val args = Bundle()
            args.putSerializable(KEY_MEDIA_ELEMENT, mediaElement)
            args.putInt(KEY_ID, id)
            args.putString(KEY_TYPE, mediaType)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun getInstance(id: Int, mediaType: String): NewsfeedFullMediaFragment {
            val fragment = NewsfeedFullMediaFragment()
            val args = Bundle()
            args.putInt(KEY_ID, id)
            args.putString(KEY_TYPE, mediaType)
            fragment.arguments = args
            return fragment
        }
    }
}
