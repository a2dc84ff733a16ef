/*
 * Shows the full page of a serial: a header with the poster, ratings and selling title, a trailer
 * block, a seasons block, a description, facts, a cast list, promoted items and a circular player
 * that loops a short clip or shows a buy, play or soon state. onViewCreated reads the arguments
 * from the companion factories, then loadSerial requests the serial. On success, handleMediaData
 * fills the sections and starts the promotable request; on failure the screen backs out. Scroll
 * events drive the toolbar slide and the background blur, and the favorite state is shared by the
 * toolbar buttons and the options menu item. The CoubPlayer follows the fragment lifecycle, and a
 * launch from the player activity skips the clip circle, the scroll listener and toolbar title
 * updates.
 */
package ru.galbevo.smart.newsfeedFull

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nostra13.universalimageloader.core.ImageLoader
import java.io.Serializable
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.common.exception.api.ApiException
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.BaseFragment
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.R
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent
import ru.galbevo.smart.api.feed.model.objects.Coub
import ru.galbevo.smart.api.feed.model.objects.Picture
import ru.galbevo.smart.api.feed.model.objects.Promotable
import ru.galbevo.smart.api.feed.model.objects.Subject
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights
import ru.galbevo.cinema.api.genericmediaelements.model.Policy
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason
import ru.galbevo.cinema.api.genericmediaelements.model.Video
import ru.galbevo.smart.api.genericmediaelements.model.Serial as MediaSerial
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldPromotable
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldSerial
import ru.galbevo.smart.databinding.FragmentFullMediaBinding
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.mindbox.MindboxRepository
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.newsfeed.cards.viewholders.BaseExpandHolder
import ru.galbevo.smart.newsfeedFull.customFragments.BlockSeasonsFragment
import ru.galbevo.smart.newsfeedFull.customFragments.BlockTrailerFragment
import ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.peopleTab.Credit
import ru.galbevo.smart.player.PlayerActivity
import ru.galbevo.smart.player.exo.CoubPlayer
import ru.galbevo.smart.profile.registration.RegisterLoginFragment
import ru.galbevo.smart.ui.person.FullPersonFragment
import ru.galbevo.smart.ui.person.adapters.PersonAdapter
import ru.galbevo.smart.utils.MediaElementUtils
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.utils.SerialUtil.isNeedShowSoonWhenMediaRightsIsNull
import ru.galbevo.smart.utils.Size
import ru.galbevo.smart.utils.ViewUtils
import ru.galbevo.smart.views.ErrorView
import ru.galbevo.smart.views.circleVideoContainer.CircleVideoPlayer

/**
 * As the swipe-refresh listener, onRefresh reloads the serial with isFirstLoad set to false, so
 * the first-view analytics event is sent only once.
 */
class NewsfeedFullMediaFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private var menu: Menu? = null

    private lateinit var binding: FragmentFullMediaBinding
    /**
     * Holds the back stack depth seen on the first options menu creation. Zero means not recorded
     * yet.
     */
    private var backStackCount: Int = 0
    /**
     * Holds the last scroll offset seen by the scroll listener. Zero means no offset is seeded, so
     * the next scroll event seeds it before any crossing test.
     */
    private var savedY: Int = 0
    private var coubAnimationInProgress: Boolean = false
    private var coubMaximized: Boolean = true
    /**
     * Set to true when the toolbar frame has slid in. showActionBar flips it around the 150 px
     * scroll mark.
     */
    private var isActionBarShowed: Boolean = false
    /**
     * Holds the clip of the last loaded root element. onResume replays it, and its presence marks
     * a view recreated for the same fragment instance.
     */
    var mCoub: Coub? = null

    private var personsList: ArrayList<Credit>? = null
    /**
     * Assigned only in the success branch of sendSerialRequest, so fillPersons and getEpisodePrice
     * read it only after the first response.
     */
    private lateinit var serial: Serial
    /**
     * -1 means no id came in the arguments; processArguments then takes it from the media element.
     */
    private var mediaId: Int = -1
    private var mediaType: String = ""
    private var strPosterUrl: String? = null
    private var player: CoubPlayer? = null
    var isLaunchFromPlayerActivity: Boolean = false
        private set
    private var isFav: Boolean = false
    private var isToolbarTranslucent = true
    /**
     * Starts as the root of the element passed in the arguments. After each response it is
     * replaced by the loaded serial converted with toOldSerial.
     */
    private var mMediaElement: MediaElement? = null
    /**
     * Created in onViewCreated and filled by setPromotable once promotables arrive.
     */
    var promoHolder: BaseExpandHolder? = null
    private var rootMediaElement: RootMediaElement? = null
    /**
     * Created once and kept across reloads, so a refresh asks it to update its seasons instead of
     * adding a second instance.
     */
    private var blockSeasonsFragment: BlockSeasonsFragment? = null
    /**
     * -1 means no season is chosen. The value comes from the arguments, the user's last watched
     * position or a play click, and the episode number below follows the same rule.
     */
    private var mediaSeasonNumber: Int = -1
    private var mediaEpisodeNumber: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val _binding = FragmentFullMediaBinding.inflate(inflater, container, false)
        binding = _binding
        // Gives createErrorView the container it adds the error view to.
        errorViewGroup = binding.errorContainer

        // The guideline exists only in some layouts. It is placed at the real screen height minus
        // the navigation bar and the bottom navigation, e.g. 2340 - 130 - 160 = 2050 px from the
        // top.
        val guideline = binding.guideline
        if (guideline != null) {
            val y = ScreenUtils.getRealScreenSize(context).y
            val navSize = ScreenUtils.getNavigationBarSize(context).y
            val botSize = ScreenUtils.getBottomNavigationSize(context).y
            guideline.setGuidelineBegin(y - navSize - botSize)
        }
        // Runs before the view is returned, so a view recreated with a retained clip starts
        // scrolled to the top with fresh scroll state.
        playCoubAfterPopFromBackStack()
        (activity as MainActivity).hideBottomMenu()

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Without a fragment manager the back stack checks below cannot run, so only the default
        // menu handling is kept.
        if (fragmentManager == null) {
            return
        }
        // In the player activity, the menu is rebuilt only while nothing is shown in
        // R.id.container.
        if (isLaunchFromPlayerActivity) {
            if (requireFragmentManager().findFragmentById(R.id.container) == null) {
                restoreMenu(menu, inflater)
            }
            return
        }
        // The first call records the back stack depth. Later calls rebuild the menu only when the
        // depth matches again, e.g. recorded 2 and now 3 after a push leaves the menu alone.
        if (backStackCount == 0) {
            backStackCount = requireFragmentManager().backStackEntryCount
        }
        if (backStackCount == requireFragmentManager().backStackEntryCount) {
            restoreMenu(menu, inflater)
            mMediaElement?.let {
                setToolbarTitle(it.title)
            }


        }
    }

    /**
     * Clears whatever menu was there before inflating. The favorite flag, the stored menu
     * reference and the favorite icon are set up only when the inflated menu reports no visible
     * items.
     */
    private fun restoreMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_full_media_fragment, menu)
        if (!menu.hasVisibleItems()) {
            inflater.inflate(R.menu.menu_full_media_fragment, menu)
            isFav = rootMediaElement?.favorite ?: false

            this@NewsfeedFullMediaFragment.menu = menu
            settingIconFav()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the clip player, because onPause released the previous one.
        playCoub(mCoub)
        if (ScreenUtils.isSupportClipPath()) {
            binding.playerCircle!!.circleVideoPlayer.visibility = View.VISIBLE
        }
        player?.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before any view exists, because onViewCreated, setControlsListener and
        // preparePlayer all branch on it.
        isLaunchFromPlayerActivity = arguments?.getBoolean(KEY_IS_PLAYER_ACTIVITY, false) ?: false
        closeKeyboard()
        setHasOptionsMenu(true)
    }

    /**
     * Acts only when mCoub is still set, that is, when the same instance comes back with a new
     * view.
     */
    private fun playCoubAfterPopFromBackStack() {
        if (mCoub != null) {
            savedY = 0
            coubMaximized = true
            coubAnimationInProgress = false
            val scrollView = binding.fullMediaScrollView
            // The listener is detached before the smooth scroll, so the scroll to the top does not
            // fire toolbar and blur changes. It is attached again right after.
            scrollView.setOnScrollListener(null)
            scrollView.smoothScrollTo(0, 0)
            setControlsListener()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setControlsListener returns at once for a player-activity launch, which onCreate has
        // already determined.
        setControlsListener()

        // Restores the slid-in toolbar when the view is recreated after the toolbar was shown.
        if (isActionBarShowed) {
            binding.toolbarFrameLayout?.visibility = View.VISIBLE
        }

        val bundle = arguments
        if (bundle != null) {
            processArguments(bundle)
        }
        // Sent after processArguments, so the event carries the id resolved from either the
        // arguments or the media element.
        sendMindboxEvent(MindboxRepository.openSerial(mediaId))
        loadSerial(true)

        // The player activity already plays video, so the circle and the clip layout are hidden
        // and the toolbar is marked opaque.
        if (isLaunchFromPlayerActivity) {
            binding.playerCircle.visibility = View.GONE
            binding.coubLayout?.visibility = View.GONE
            animateViews(false)
        }
        // The promo strip spans the full real screen width, with its height taken from a dimension
        // resource.
        val promoSize = Size(ScreenUtils.getRealScreenSize(activity).x, resources.getDimensionPixelSize(R.dimen.attached_me_height))
        val holder = BaseExpandHolder(view, onPromoClickListener, promoSize)
        promoHolder = holder
        holder.attachedElementSize = promoSize
    }

    /**
     * Both toolbar variants share one like listener and one close listener. The like listener
     * picks add or remove from isFav at click time, and close routes through the activity's back
     * handling.
     */
    private fun setToolbarButtons() {
        isFav = rootMediaElement?.favorite ?: false
        setPictFavButton()

        val likeCLickListener = View.OnClickListener {
            if (!isFav){
                addToFavorite(mediaId)
            } else {
                removeFavorite(mediaId)
            }
        }
        binding.toolbarLike!!.setOnClickListener(likeCLickListener)
        binding.toolbarLike2!!.setOnClickListener(likeCLickListener)

        binding.toolbarClose!!.setOnClickListener { requireActivity().onBackPressed() }
        binding.toolbarClose2!!.setOnClickListener { requireActivity().onBackPressed() }
    }



    /**
     * Keeps both toolbar like buttons showing the same filled or empty heart as isFav.
     */
    private fun setPictFavButton() {
        val imgLike = if (isFav) R.drawable.white_like_button else R.drawable.white_like_button_void
        binding.toolbarLike!!.setImageResource(imgLike)
        binding.toolbarLike2!!.setImageResource(imgLike)
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun onStart() {
        super.onStart()
        player?.onStart()
    }

    override fun onStop() {
        super.onStop()
        player?.onStop()
    }

    /**
     * Explicit id and type arguments win. The media element's root fills them only when either one
     * is missing, e.g. getInstance(element) passes neither key, so both come from the element.
     */
    private fun processArguments(bundle: Bundle) {

        mediaId = bundle.getInt(KEY_ID, -1)
        mediaType = bundle.getString(KEY_TYPE, "")

        mMediaElement = requireArguments().getSerializable(KEY_MEDIA_ELEMENT) as MediaElement?
        if (mMediaElement != null) {
            mMediaElement = MediaElementUtils.findRootMediaElement(mMediaElement)
        }

        if (mediaId == -1 || mediaType.isEmpty()) {
            mediaId = MediaElementUtils.getMediaId(mMediaElement)
            mediaType = MediaElementUtils.getMediaType(mMediaElement)
        }
        log("id: $mediaId| type: $mediaType")

        // An episode number is read only when a season number is present, so an episode never gets
        // set without its season.
        if (bundle.containsKey(KEY_MEDIA_SEASON_NUMBER)) {
            mediaSeasonNumber = bundle.getInt(KEY_MEDIA_SEASON_NUMBER)
            if (bundle.containsKey(KEY_MEDIA_EPISODE_NUMBER)) {
                mediaEpisodeNumber = bundle.getInt(KEY_MEDIA_EPISODE_NUMBER)
            }
        }
    }


    /**
     * Uses 150 as a threshold with hysteresis. The bar slides out only when it is shown and the
     * offset is below 150, and slides in only when it is hidden and the offset is above 150, so
     * exactly 150 changes nothing. fillAfter keeps the end position of the animation.
     */
    private fun showActionBar(scrollPosition: Int) {
        if (isActionBarShowed && scrollPosition < 150){
            val toplayAnim: Animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_top)
            toplayAnim.fillAfter = true
            binding.toolbarFrameLayout?.startAnimation(toplayAnim)
            isActionBarShowed = false
        } else if (!isActionBarShowed && scrollPosition > 150){
            val toplayAnim: Animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top)
            toplayAnim.fillAfter = true
            binding.toolbarFrameLayout?.startAnimation(toplayAnim)
            isActionBarShowed = true
        }
    }


    /**
     * The blur level uses integer division: offsets 0 to 49 give 0, 50 to 149 give 1, and 249
     * gives 2.
     */
    private fun animateSwipeUpDown(scrollPosition: Int) {
        showActionBar(scrollPosition)
        val blurValue = (scrollPosition + 50) / 100
        binding.backgroundImageView?.setBlur(blurValue)
    }

    /**
     * Skipped for a player-activity launch, where the header and toolbar animations are not used.
     */
    private fun setControlsListener() {
        if (isLaunchFromPlayerActivity) return

        binding.fullMediaScrollView.setOnScrollListener { scrollY ->
            if (savedY == 0) {
                savedY = scrollY
            }
            // Calls animateViews only when the offset crosses 100 between two events, e.g. a saved
            // 80 followed by 120 makes it opaque. The saved value is updated on every event.
            if (scrollY > 100 && savedY <= 100) {
                //свайп вверх
                animateViews(false)
            } else {
                if (scrollY < 100 && savedY >= 100) {
                    //свайп вниз
                    animateViews(true)
                }
            }
            savedY = scrollY
            animateSwipeUpDown(scrollY)
        }
    }

    /**
     * The header is painted first from any element passed in the arguments, so something is shown
     * before the response arrives.
     */
    private fun loadSerial(isFirstLoad: Boolean) {
        updateHeader()
        sendSerialRequest(isFirstLoad)
    }

    /**
     * On success the loaded serial replaces mMediaElement before handleNullableMediaData runs. On
     * error the fragment leaves through the activity's back handling. The subscription is kept in
     * compositeDisposable like the other requests.
     */
    private fun sendSerialRequest(isFirstLoad: Boolean) {
        val disposable = ApiSdk.getSerial(mediaId)
                .subscribe({ serialFromBack ->
                    hideLoading()
                    serial = serialFromBack
                    mMediaElement = serialFromBack.toOldSerial() as MediaElement
                    if (isFirstLoad){
                        FirebaseAnalyticRepository.sendSerialView(serialFromBack.title, serialFromBack.id.toLong())
                    }
                    handleNullableMediaData()
                }) { _ ->
                    val currentActivity = this@NewsfeedFullMediaFragment.activity
                    currentActivity?.onBackPressed()
                }
        compositeDisposable.add(disposable)
    }

    /**
     * An exception while filling the sections is logged and swallowed, so the sections filled
     * before the failing step stay on screen.
     */
    private fun handleNullableMediaData() {
        try {
            handleMediaData(mMediaElement)
        } catch (e : Exception){
            Log.e("GALBEVO_LOG", "ERROR IN handleMediaData", e)
        }
    }

    /**
     * For a serial, a logged-in user's last watched position is used only when the arguments chose
     * no season. Guests always have both numbers reset to -1. The numbers are settled before
     * setTextCoub and setBlockSeasonsFragment read them.
     */
    private fun handleMediaData(mediaElement: MediaElement?) {

        rootMediaElement = PremiereAndAnnounceEvent(mediaElement).getRootMedia()

        val isGuest = User.current.data.isGuest
        (rootMediaElement as? MediaSerial)?.let {
            val position = it.lastUserVideoPosition
            if (position != null && mediaSeasonNumber == -1 && !isGuest) {
                mediaSeasonNumber = position.seasonNumber
                mediaEpisodeNumber = position.episodeNumber
            }
            if (isGuest) {
                mediaSeasonNumber = -1
                mediaEpisodeNumber = -1
            }
            setTextCoub(it)
        }
        // Everything below needs a root element; a null root throws here and
        // handleNullableMediaData catches it.
        val me = rootMediaElement!!

        setToolbarTitle(me.title)
        setTrailerFragment(mediaElement)
        setGallery(me.pictures)
        setBlockSeasonsFragment(mediaId, mediaElement)
        setInfo(me)
        setFacts(me)
        setPersons()

        // Runs after the root is set, because the favorite flag is read from rootMediaElement.
        setToolbarButtons()

        promotableRequest(mediaId)
        // The clip is taken only when the passed element is itself a root element.
        if (mediaElement is RootMediaElement) {
            mCoub = mediaElement.coub
            playCoub(mediaElement.coub)
        }
        updateHeader()

        ViewUtils.initStudioLogo(rootMediaElement, binding.studioImageView)
    }

    private fun setGallery(pictures: java.util.ArrayList<Picture>) {
    }

    /**
     * A chosen season shows its matching episode, or the generic cap text when no episode number
     * matches. With no chosen season, the last entry of the season list is used, i.e. index
     * seasonsCount - 1, e.g. 3 seasons gives index 2, and the first of its episodes after sorting
     * is shown.
     */
    private fun setTextCoub(me: MediaSerial) {
        val currentSeason = me.getSeason(mediaSeasonNumber)
        if (currentSeason != null) {
            var currentEpisode: SerialEpisode? = null
            for (e in currentSeason.serialEpisodes) {
                if (e!!.number == mediaEpisodeNumber) {
                    currentEpisode = e
                    break
                }
            }
            if (currentEpisode == null) {
                binding.coubTextView!!.setText(R.string.serial_moment_cap)
            } else {
                val formatString = AppWrapper.getContext().resources.getString(R.string.coub_serial_episode_title_smart)
                val coubTitle = java.lang.String.format(
                    formatString,
                    "" + currentSeason.number,
                    "" + currentEpisode.number,
                    currentEpisode.title
                )
                binding.coubTextView!!.text = coubTitle
            }
        } else if (me.serialSeasons.isNullOrEmpty().not()) {
            val seasonNum = me.serialSeasons[me.seasonsCount - 1].number
            val episodes: ArrayList<SerialEpisode> = me.serialSeasons[me.seasonsCount - 1].serialEpisodes
            // Sorts the season's own episode list in place, using the SerialEpisode ordering.
            java.util.Collections.sort<SerialEpisode>(episodes)
            val currentEpisode: SerialEpisode = episodes.get(0)
            val formatString = AppWrapper.getContext().resources.getString(R.string.coub_serial_episode_title_smart)
            val coubTitle = java.lang.String.format(
                formatString,
                "" + seasonNum,
                "" + currentEpisode.number,
                currentEpisode.title
            )
            binding.coubTextView!!.text = coubTitle
        }
    }

    /**
     * The toolbar title is left as it is when the screen is launched from the player activity.
     */
    private fun setToolbarTitle(title: String?) {
        if (title == null || isLaunchFromPlayerActivity) return
        binding.toolbarTitle!!.text = title
    }

    private fun setInfo(me: RootMediaElement) {
        // A null or empty description leaves the text view unchanged.
        if (me.description == null || me.description.isEmpty()) return
        binding.descriptionText?.text = me.description
    }

    /**
     * Only the first fact is shown. With no facts, the facts block is hidden.
     */
    private fun setFacts(me: RootMediaElement) {
        if (me.facts.size > 0) {
            binding.personFactsLayout?.visibility = View.VISIBLE
            binding.firstFactTextView!!.text = me.facts[0].text
        } else {
            binding.personFactsLayout?.visibility = View.GONE
        }
    }

    /**
     * Stores the credits list in personsList, but fillPersons builds the shown cast from
     * serial.serialRelations.
     */
    private fun setPersons() {
        personsList = getCredits(rootMediaElement!!.credits)
        fillPersons()
    }

    private fun fillPersons() {
        // Called after an asynchronous response, so it does nothing once the fragment is detached.
        if (!isAdded) return

        val personList: MutableList<Person> = mutableListOf()
        // Only the first relation group is used; with none, the person list is left unset. A
        // missing person becomes an empty Person so the list keeps its length.
        val personRelations = serial.serialRelations.firstOrNull() ?: return
        personRelations.items.map { it.person ?: Person() }.let(personList::addAll)

        personList.let { it ->
            PersonAdapter().apply {
                setItems(it.toMutableList())
                callback = object : PersonAdapter.PersonListCallback {
                    override fun onClickPerson(person: Person) {
                        val fragment = FullPersonFragment.newInstance(person)
                        // Inside the player activity the person page replaces the current
                        // fragment; elsewhere it is added on top, both with a back stack entry.
                        if (isPlayerActivity()) {
                            replaceFragmentWithBackStack(fragment)
                        } else {
                            addFragmentWithBackStack(fragment)
                        }
                    }
                }
                binding.persons?.adapter = this
            }
        }
    }

    /**
     * Only Person and Serial items are converted to promotables; other types are dropped. Errors
     * are only logged, so the promo strip stays as it was.
     */
    private fun promotableRequest(mediaId: Int) {
        val disposable = ApiSdk.getSerialPromoted(mediaId)
            .subscribe ({ promotables ->
                val list = mutableListOf<Promotable>()
                promotables.forEach { item ->
                    when (item) {
                        is Person -> item.toOldPromotable().let { list.add(it) }
                        is Serial -> item.toOldPromotable().let { list.add(it) }
                    }
                }
                list.let { setPromotable(ArrayList(it)) }
            }) { error ->
                Log.e(TAG, "promotableRequest: error", error)
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Returns when there is no element yet, e.g. an id-only launch before the response. Otherwise
     * it fills the poster, titles, ratings, age mark, quality and selling block from the root of
     * mMediaElement.
     */
    private fun updateHeader() {
        (if (mMediaElement == null) return else mMediaElement)?.let { mediaElement ->
            strPosterUrl = mediaElement.poster.getImageForSize(ScreenUtils.getRealScreenSize(activity).x, resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp))
            strPosterUrl = mediaElement.poster.originalImage + "/8x10/1400.jpg"

            // The loaded images are handed to the background view, and the blur is reapplied for
            // the current offset, so a late poster still matches the scroll position.
            PosterLoader.getInstance().loadPoster(binding.backgroundImageView,  strPosterUrl, mediaElement.poster.dominantColor){
                binding.backgroundImageView!!.setImages(it!!)
                animateSwipeUpDown(savedY)
            }
            binding.backgroundImageView?.setCenterCrop(true)

            // Without clip-path support, the circle shows a tinted static poster instead of the
            // clip.
            if ( !ScreenUtils.isSupportClipPath() ) {
                    val bgdTint = mediaElement.poster.dominantColor
                    val transparentBg = Color.parseColor("#B3" + bgdTint.replace("#", ""))
                    val bgdColor = resources.getColor(R.color.main_background)
                    binding.playerCircle!!.circleImageView.setColorFilter(bgdColor)
                    PosterLoader.getInstance().loadPosterWithoutColor(binding.playerCircle!!.circleImageView, strPosterUrl!!)
                }

            val root = MediaElementUtils.castMediaToRootMedia(mMediaElement)
            binding.filmTitleTextView?.text = root.title
            binding.filmSubtitleTextView?.text = root.originalTitle
            binding.filmInfoTextView?.text = MediaElementUtils.getReadableShortInfo(root)

            binding.imdbRatingCircleView?.let { view ->
                view.setProgress(root.ratingImdb)
            }

            binding.kpRatingCircleView?.let {view ->
                view.setProgress(root.ratingKinopoisk)
            }

            binding.ageRatingTextView?.text = root.ageMarkRus

            binding.cardFilmTvQuality?.text = root.quality

            // The selling block is shown only for a non-empty selling title and hidden otherwise.
            if (root.sellingTitle != null && root.sellingTitle.isNotEmpty()) {
                binding.sellingLinearLayout.visibility = View.VISIBLE
                binding.sellingTitleTextView.text = root.sellingTitle
            } else {
                binding.sellingLinearLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the trailer block on every call, so each reload shows a new trailer fragment built
     * from the latest element.
     */
    private fun setTrailerFragment(mediaElement: MediaElement?) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fullMediaContainerTrailer, BlockTrailerFragment.newInstance(mediaElement))
            .commit()
    }

    private fun setBlockSeasonsFragment(
        serialId: Int,
        mediaElement: MediaElement?
    ) {
        if (blockSeasonsFragment == null) {
            blockSeasonsFragment =
                BlockSeasonsFragment.getInstance(serialId, mediaElement,  mediaSeasonNumber,
                    mediaEpisodeNumber, mMediaElement!!.title)
        }
        // With a chosen season and episode, only that episode's rights set the circle state.
        // Otherwise only the first episode, after sorting, of the last season in the list does.
        blockSeasonsFragment!!.setOnVideoRightsGetedListener { rights: MediaRights?, episode: SerialEpisode ->
            if (mediaSeasonNumber > 0 && mediaEpisodeNumber > 0) {
                if (episode.season != null && mediaSeasonNumber == episode.season.number && mediaEpisodeNumber == episode.number) {
                    getEpisodePrice(rights, mediaElement, episode)
                }
            } else {
                val serial: MediaSerial = rootMediaElement as MediaSerial
                if (serial.serialSeasons != null && !serial.serialSeasons.isEmpty()) {
                    val seasonNum: Int = serial.serialSeasons[serial.seasonsCount - 1].number
                    val currentSeason: SerialSeason = serial.serialSeasons[serial.seasonsCount - 1]
                    val episodes: ArrayList<SerialEpisode?> = currentSeason.serialEpisodes
                    java.util.Collections.sort<SerialEpisode?>(episodes)
                    val currentEpisode: SerialEpisode = episodes[0]!!
                    if (currentSeason.number == seasonNum && episode.number == currentEpisode.number) {
                        getEpisodePrice(rights, mediaElement, episode)
                    }
                }
            }
        }
        // The play callback gives a zero-based episode position, so episode number = position + 1,
        // e.g. position 0 is episode 1.
        blockSeasonsFragment!!.setOnPlayClickListener { seasonNumber: Int, episodePosition: Int ->
            mediaSeasonNumber = seasonNumber
            mediaEpisodeNumber = episodePosition + 1

            // Inside an active player that is not showing a trailer, the episode plays in place
            // and no new player screen opens.
            if (isPlayerActivity()) {
                val activity = this@NewsfeedFullMediaFragment.activity as PlayerActivity?
                if (activity!!.isPlayerActive && !requireActivity().intent.getBooleanExtra("extra_is_trailer", false)) {
                    activity.playEpisode(seasonNumber, episodePosition)
                    return@setOnPlayClickListener
                }
            }
            val serial: MediaSerial? = mediaElement as MediaSerial?
            val season: SerialSeason? = getSeason(serial, seasonNumber)
            val episodes: ArrayList<SerialEpisode?> = season!!.serialEpisodes
            java.util.Collections.sort<SerialEpisode?>(episodes)
            // The clip player is released before the player screen starts, so two players do not
            // run at once.
            player?.release()
            PlayerActivity.playSerial(this@NewsfeedFullMediaFragment.activity, serial, seasonNumber, episodePosition)
        }

        // The block is committed only once; later reloads ask the existing block to fetch seasons
        // from the server again.
        if (!blockSeasonsFragment!!.isAdded) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fullMediaContainerSeasons, blockSeasonsFragment!!)
                .commit()
        } else {
            blockSeasonsFragment!!.updateSeasonsFromServer()
        }
    }

    /**
     * Linear search by season number, not by index. It returns null when no season has that
     * number, and the serial must be non-null.
     */
    private fun getSeason(serial: MediaSerial?, season: Int): SerialSeason? {
        var i = 0
        val size = serial!!.serialSeasons.size
        while (i < size) {
            if (serial.serialSeasons[i].number == season) {
                return serial.serialSeasons[i]
            }
            i++
        }
        return null
    }

    /**
     * Passes the subject of each promotable to the promo holder, which must already be created in
     * onViewCreated.
     */
    private fun setPromotable(list: ArrayList<Promotable>) {
        val mediaElements = ArrayList<Subject>()
        list.forEach {
            mediaElements.add(it.subject)
        }
        promoHolder!!.setAttachedElements(mediaElements, false)
    }

    /**
     * Only records the requested state, and returns early when it is unchanged.
     */
    private fun animateViews(toTransparent: Boolean) {
        if (isToolbarTranslucent == toTransparent) return

        isToolbarTranslucent = toTransparent
    }

    /**
     * On success both the menu icon and the toolbar buttons are updated. settingIconFav needs the
     * menu stored by restoreMenu. On failure, an invalid token shows the authorization message.
     */
    private fun addToFavorite(mediaId: Int) {
        val disposable = ApiSdk.addSerialToFavorites(mediaId).subscribe ( { result ->
            isFav = true
            settingIconFav()
            setPictFavButton()
            sendMindboxEvent(MindboxRepository.addFavSerial(mediaId))
        }) { error ->
            setErrorWrongToken(error)
            Log.d(TAG, "setFilmsOnGalbevo: error: $error")
        }
        compositeDisposable.add(disposable)
    }
    
    /**
     * Reacts only to an ApiException whose message is exactly "Invalid token"; any other error is
     * only logged by the caller.
     */
    private fun setErrorWrongToken(error: Throwable) {
        if (error is ApiException) {
            if (error.message.equals("Invalid token")) {
                createErrorView()
                if (errorView != null) {
                    errorView.addError(
                        getString(R.string.needed_authorization_for_add_to_favorite_title),
                        getString(R.string.needed_authorization_for_add_to_favorite)
                    )
                }
            }
        }
    }

    /**
     * Creates at most one ErrorView and adds it to the container set in onCreateView.
     */
    private fun createErrorView() {
        if (errorViewGroup != null && errorView == null) {
            errorView = ErrorView(context)
            errorViewGroup.addView(errorView)
        }
    }

    /**
     * Unlike adding, a failed removal is only logged, with no authorization message.
     */
    private fun removeFavorite(mediaId: Int) {
        val disposable = ApiSdk.removeSerialFromFavorites(mediaId).subscribe({ result ->
            isFav = false
            settingIconFav()
            setPictFavButton()
            sendMindboxEvent(MindboxRepository.removeFavSerial(mediaId))
        }) { error ->
            Log.e(TAG, "removeFavorite: error", error)
        }
        compositeDisposable.add(disposable)
    }

    /**
     * Wires the menu item's action view: a long press shows the hint popup, a click toggles the
     * favorite, and the icon follows isFav.
     */
    private fun settingIconFav() {
        val item = menu!!.findItem(R.id.toggle_favorite)
        if (item != null) {
            item.actionView?.let {
                it.setOnLongClickListener {
                    onFavoriteShowPopupWindowClick(it)
                   }

                it.setOnClickListener { onFavoriteButtonClick() }

                it.findViewById<ImageView>(R.id.iconImageView).setImageResource(if (isFav) R.drawable.white_like_button else R.drawable.white_like_button_void)
            }
            item.isVisible = true
        }
    }

    private fun onFavoriteButtonClick() {
        if (!isFav){
            addToFavorite(mediaId)
        } else {
            removeFavorite(mediaId)
        }
    }


    /**
     * The hint shows what a click would do given the current state. The popup dismisses itself
     * after POPUP_DELAY (1500 ms), and returning true consumes the long press.
     */
    private fun onFavoriteShowPopupWindowClick(view: View): Boolean {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val actionViewPopup = inflater.inflate(R.layout.popup_favorites_hint, null)
        actionViewPopup.findViewById<TextView>(R.id.titleTextView).setText(if (isFav) R.string.favorite_remove else R.string.favorite_add)

        val popupWindow = PopupWindow(actionViewPopup, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false)
        popupWindow.showAsDropDown(view)

        Handler(Handler.Callback {
            popupWindow.dismiss()
            false
        }).sendEmptyMessageDelayed(0, POPUP_DELAY.toLong())

        return true
    }

    /**
     * With clip-path support and a stream, the clip is played. Otherwise the circle falls back to
     * image mode and stays hidden inside PlayerActivity. Without clip-path support, the circle is
     * always shown as an image.
     */
    private fun playCoub(coub: Coub?) {
        val supportClipPath = ScreenUtils.isSupportClipPath()
        if (supportClipPath) {
            if (coub != null && coub.video != null && coub.video.androidStream != null) {
                preparePlayer(coub.video)
            } else {
                if (activity !is PlayerActivity) {
                    binding.playerCircle!!.visibility = View.VISIBLE
                }
                binding.playerCircle!!.setType(CircleVideoPlayer.TypeCircle.IMAGE)
            }
        } else {
            binding.playerCircle!!.visibility = View.VISIBLE
            binding.playerCircle!!.setType(CircleVideoPlayer.TypeCircle.IMAGE)
        }
    }

    /**
     * Releases any earlier player before creating a new one, then starts playback 200 ms later on
     * the current thread's looper. The null check covers onDestroy clearing the player before the
     * delay ends.
     */
    fun preparePlayer(video: Video?) {
        if (isLaunchFromPlayerActivity) return
        if (video != null) {
            val androidStream = video.androidStream
            if (androidStream == null) {
                binding.playerCircle!!.setType(CircleVideoPlayer.TypeCircle.IMAGE)
                return
            }
            binding.playerCircle!!.setType(CircleVideoPlayer.TypeCircle.COUB)
            player?.release()
            player = CoubPlayer()
            player!!.prepare(androidStream, binding.playerCircle.circleVideoPlayer)
            binding.playerCircle!!.visibility = View.VISIBLE
            Handler().postDelayed({
                if (player != null) {
                    player!!.play()
                }
            }, 200)
        } else {
            binding.playerCircle!!.setType(CircleVideoPlayer.TypeCircle.IMAGE)
            hideLoading()
        }
    }

    /**
     * Loading is hidden here only when no season is chosen (season number 0 or less).
     */
    fun hideLoadingIfNotSeasonNumber() {
        if (mediaSeasonNumber <= 0) {
            hideLoading()
        }
    }

    private fun getEpisodePrice(
        rights: MediaRights?,
        element: MediaElement?,
        episode: SerialEpisode
    ) {
        // The UI update is posted to the current looper, so it runs after the seasons block's
        // callback returns.
        Handler()
            .post {
                // Only the first available policy is checked; an empty list counts as no policy.
                val policy = if (rights != null) rights.getAvailablePolicies().firstOrNull() as Policy? else null
                if (rights != null && policy != null) {
                    // Rights that are not bought, with a first policy that is not "FreePolicy",
                    // show the buy text. Clicking it sends a guest to registration and does
                    // nothing for a logged-in user.
                    if (!rights.isBought() && !policy.getType()
                            .contentEquals("FreePolicy")
                    ) {
                        binding.playerCircle!!.setTypeContent(CircleVideoPlayer.TypeContent.TEXT)
                        binding.playerCircle!!.setText(AppWrapper.getContext()
                                .getString(R.string.circle_player_buy))
                        binding.playerCircle!!.setOnClickListener(View.OnClickListener {
                            val current: User = User.current
                            val serial: MediaSerial = element as MediaSerial
                            val seasons: ArrayList<SerialSeason?> = serial.serialSeasons
                            if (current.data.isGuest) {
                                addFragmentWithBackStack(
                                    RegisterLoginFragment.newInstance(current.hasFavoriteContent())
                                )
                            }
                        })
                        hideLoadingIfNotSeasonNumber()
                        return@post
                    }
                    // Any other case with rights and a policy shows the play state.
                    binding.playerCircle!!.setTypeContent(CircleVideoPlayer.TypeContent.PLAY)
                    binding.playerCircle!!.setOnClickListener(View.OnClickListener {
                        val serial: MediaSerial? = element as MediaSerial?
                        if (mediaSeasonNumber > 0 && mediaEpisodeNumber > 0) {
                            val episodePosition: Int = mediaEpisodeNumber - 1
                            player?.release()
                            PlayerActivity.playSerial(
                                activity,
                                serial,
                                mediaSeasonNumber,
                                episodePosition
                            )
                        } else {
                            // Otherwise the episode from the callback plays, e.g. episode 3 gives
                            // position 2. The companies, clip, facts, pictures, trailers and
                            // per-episode posters and subtitles of the shared serial object are
                            // cleared first, then season 0 is passed.
                            val episodePosition: Int = episode.number - 1
                            serial!!.companies = null
                            serial.coub = null
                            serial.facts = null
                            serial.pictures = null
                            serial.trailers = null
                            for (season in serial.serialSeasons) {
                                for (seasonEpisode in season!!.serialEpisodes) {
                                    seasonEpisode!!.poster = null
                                    seasonEpisode!!.subtitle = null
                                }
                            }
                            player?.release()
                            PlayerActivity.playSerial(
                                activity,
                                serial,
                                0,
                                episodePosition
                            )
                        }
                    })
                } else {
                    // With no rights or no policy, the circle shows text. When
                    // isNeedShowSoonWhenMediaRightsIsNull holds for the loaded serial, the circle
                    // and the clip text are hidden; otherwise it shows "soon".
                    binding.playerCircle!!.setTypeContent(CircleVideoPlayer.TypeContent.TEXT)
                    val serial: MediaSerial = element as MediaSerial
                    if (this.serial.isNeedShowSoonWhenMediaRightsIsNull()) {
                        binding.playerCircle!!.setText(AppWrapper.getContext()
                            .getString(R.string.view_unavailable))
                        binding.playerCircle!!.visibility = View.GONE
                        binding.coubTextView!!.visibility = View.GONE
                    } else {
                        binding.playerCircle!!.setText(
                            AppWrapper.getContext().getString(R.string.soon))
                    }
                }
                hideLoadingIfNotSeasonNumber()
            }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Drops the element, player and person references and clears the image loader's memory cache.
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

    private fun log(message: String) {
        Log.d("TAG_FF", message)
    }

    override fun onRefresh() {
        loadSerial(false)
    }

    /**
     * Releases the clip player; onResume builds a new one through playCoub.
     */
    override fun onPause() {
        super.onPause()
        player?.release()
    }

    private fun scrollToSeason(seasonNumber: Int) {
        if (!isAdded) return

        if (mMediaElement != null && mMediaElement is MediaSerial) {
            val serial: MediaSerial = mMediaElement as MediaSerial
            val seasonsCount = serial.serialSeasons?.size ?: return
        }
    }

    /**
     * Reloads the serial when the network comes back.
     */
    override fun onNetworkEnabledCallback() {
        super.onNetworkEnabledCallback()
        onRefresh()
    }

    /**
     * Detaches the scroll listener and clears the circle player, so neither holds the destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.fullMediaScrollView.setOnScrollListener(null)
        binding.playerCircle.clear()
    }

    companion object {
        const val INTENT_REFRESH_CONTENT_AFTER_BUYING: String = "intent_refresh_after_buying"

        const val INTENT_START_BUYING_AFTER_LOGIN: String = "intent_start_buying_after_login"
        private const val KEY_ID = "id_key"
        private const val KEY_TYPE = "type_key"
        private const val KEY_MEDIA_ELEMENT = "key_media_element"
        private const val KEY_MEDIA_SEASON_NUMBER = "KEY_MEDIA_SEASON_NUMBER"
        private const val KEY_MEDIA_EPISODE_NUMBER = "KEY_MEDIA_EPISODE_NUMBER"
        private const val KEY_IS_PLAYER_ACTIVITY = "key_is_player_activity"
        private const val SINGLE_FACT_MAX_LENGTH = 170
        private const val POPUP_DELAY = 1500

        var TAG = "NewsfeedFullMediaFragment"

        /**
         * Builds an id-and-type launch with no element, so the header waits for the response and
         * no season is preset.
         */
        @JvmStatic
        fun getInstance(id: Int, type: String): NewsfeedFullMediaFragment {
            val fragment = NewsfeedFullMediaFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_ID, id)
            bundle.putString(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Carries the same id and type keys as getInstance(id, type), for callers that build the
         * fragment themselves.
         */
        @JvmStatic
        fun getBundle(id: Int, type: String): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_ID, id)
            bundle.putString(KEY_TYPE, type)
            return bundle
        }

        /**
         * The id and type are derived from the element in processArguments. A season element
         * presets its number, and an episode element presets its season's number and its own
         * number.
         */
        @JvmOverloads
        @JvmStatic
        fun getInstance(
            mediaElement: MediaElement?, isPlayerActivity: Boolean = false
        ): NewsfeedFullMediaFragment {
            val fragment = NewsfeedFullMediaFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_MEDIA_ELEMENT, mediaElement as Serializable?)
            bundle.putBoolean(KEY_IS_PLAYER_ACTIVITY, isPlayerActivity)
            if (mediaElement is SerialSeason) {
                bundle.putInt(KEY_MEDIA_SEASON_NUMBER, mediaElement.number)
            } else if (mediaElement is SerialEpisode) {
                bundle.putInt(KEY_MEDIA_SEASON_NUMBER, mediaElement.season.number)
                bundle.putInt(KEY_MEDIA_EPISODE_NUMBER, mediaElement.number)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Passes both the element and explicit id and type. The explicit values win unless the id
         * is -1 or the type is empty.
         */
        @JvmStatic
        fun getInstance(
            element: MediaElement?, id: Int, type: String
        ): NewsfeedFullMediaFragment {
            val fragment = NewsfeedFullMediaFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_MEDIA_ELEMENT, element as Serializable?)
            bundle.putInt(KEY_ID, id)
            bundle.putString(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
