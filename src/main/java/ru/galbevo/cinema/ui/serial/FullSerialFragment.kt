/*
 * Shows one serial: it binds view-model LiveData to a blurred background poster, a trailer child
 * fragment, an image gallery, the favourite icons and an authorization error. onCreate sends a
 * screen event and onCreateView inflates the layout and starts observing. onStart asks the view
 * model to refresh, and onPause and onResume release and rebind the circle player. The scroll
 * position is stored in the view model and drives both the toolbar slide animation and the
 * background blur. It is replayed after the poster loads and when the view is recreated.
 */
package ru.galbevo.cinema.ui.serial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.lifecycle.ViewModelProvider

import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.GalleryActivity
import ru.galbevo.smart.MainActivity
import ru.galbevo.cinema.R
import ru.galbevo.cinema.databinding.FragmentFullMediaBinding
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.cinema.newsfeedFull.adapters.AdapterImagesGallery
import ru.galbevo.cinema.ui.base.BaseFragment
import ru.galbevo.cinema.utils.AnalyticsUtil
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.cinema.views.ErrorView
import ru.galbevo.common.exception.api.ApiException

class FullSerialFragment : BaseFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation.
     */
    override val viewModel: FullSerialViewModel by lazy { ViewModelProvider(this)[FullSerialViewModel::class.java] }

    lateinit var binding: FragmentFullMediaBinding


    companion object {

        @JvmStatic
        fun getBundle(serialId: Int) = Bundle().apply {
            putInt("id", serialId)
        }

        @JvmStatic
        fun getBundle(serial: Serial) = Bundle().apply {
            // Builds the argument bundle from a whole Serial, under the key "serial".
            putSerializable("serial", serial)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_newsfeed_full_media_fragment))
        // Needed for this fragment to take part in options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).hideBottomMenu()

        // view and viewModel feed the layout's binding expressions, and lifecycleOwner lets
        // LiveData used in the layout update it.
        binding = FragmentFullMediaBinding.inflate(inflater, container, false)
        binding.view = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The player is bound on every view creation and again on every resume, because onPause clears it.
        viewModel.coubWrapper.setCircleVideoPlayer(binding.playerCircle)

        errorViewGroup = binding.errorContainer
        // The guideline sits at screen height minus navigation bar minus bottom navigation, for
        // example 2340 - 126 - 168 = 2046 px from the top.
        binding.guideline.setGuidelineBegin(ScreenUtils.getRealScreenSize(context).y - ScreenUtils.getNavigationBarSize(context).y - ScreenUtils.getBottomNavigationSize(context).y)

        binding.backgroundImageView.setCenterCrop(true)

        // Each emission reloads the poster, replaces the trailer fragment, rebuilds the gallery
        // and rebinds the serial.
        viewModel.serial.observe(viewLifecycleOwner, { serial ->
            loadImage(serial)
            setTrailerFragment(serial)
            setGallery(serial)
            binding.serial = serial
        })

        // Keeps both toolbar like icons in step with the favourite state.
        viewModel.isFav.observe(viewLifecycleOwner, { isFav -> setPictFavButton(isFav) })

        // Only errors matching the check in setErrorWrongToken show anything.
        viewModel.setErrorWrongToken.observe(viewLifecycleOwner, { e -> setErrorWrongToken(e) })

        return binding.root
    }


    override fun onPause() {
        super.onPause()
        // Dropping the wrapper's references also stops a pending delayed play, which finds the
        // player null.
        viewModel.coubWrapper.cleared()
    }

    override fun onResume() {
        super.onResume()
        viewModel.coubWrapper.setCircleVideoPlayer(binding.playerCircle)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen.
        viewModel.onStartRefreshData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setControlsListener()
        // The toolbar state and scroll position live in the view model, so a recreated view shows
        // the bar again when it was left scrolled past 150.
        if (viewModel.isActionBarShowed && viewModel.savedY > 150) {
            showBar()
        }
    }



    private fun showActionBar(scrollY: Int) {
        // Hides below 150 only when shown, and shows above 150 only when hidden; exactly 150
        // changes nothing.
        if (viewModel.isActionBarShowed && scrollY < 150) {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_top)
            animation.fillAfter = true
            binding.toolbarFrameLayout.startAnimation(animation)
            viewModel.isActionBarShowed = false
        } else if (!viewModel.isActionBarShowed && scrollY > 150) {
            showBar()
            viewModel.isActionBarShowed = true
        }
    }

    private fun animateSwipeUpDown(scrollY: Int) {
        showActionBar(scrollY)

        // Integer blur level: scroll 0–49 gives 0, 50–149 gives 1, and 250 gives 3.
        binding.backgroundImageView.setBlur((scrollY + 50) / 100)
    }

    private fun createErrorView() {
        // Creates the error view once, and only when a container has been assigned.
        if (errorViewGroup != null && errorView == null) {
            errorView = ErrorView(context)
            errorViewGroup!!.addView(errorView)
        }
    }


    private fun setErrorWrongToken(error: Throwable) {
        // Only an ApiException whose message is exactly "Invalid token" shows the authorization
        // error; other errors are ignored.
        if (error is ApiException && error.message == "Invalid token") {
            createErrorView()
            errorView?.addError(getString(R.string.needed_authorization_for_add_to_favorite_title),
                    getString(R.string.needed_authorization_for_add_to_favorite))
        }
    }

    private fun loadImage(serial: Serial) {
        ScreenUtils.getRealScreenSize(context)
        // A fixed size suffix is appended to the poster base URL, and black is the fallback
        // colour.
        val imageUrl = serial.poster?.url + "/6x10/1050.jpg"
        val dominantColor = serial.poster?.dominantColorHorizontal ?: "#000000"
        PosterLoader.getInstance().loadPoster(binding.backgroundImageView, imageUrl, dominantColor) { drawable ->
            binding.backgroundImageView.setImages(drawable!!)
            // Reapplies the saved scroll state so the blur and toolbar match the restored position
            // once the image is in place.
            animateSwipeUpDown(viewModel.savedY)
        }
    }

    private fun showBar() {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top)
        // fillAfter keeps the toolbar at its end position after the animation finishes.
        animation.fillAfter = true
        binding.toolbarFrameLayout.startAnimation(animation)
    }


    private fun setControlsListener() {
        binding.fullMediaScrollView.setOnScrollListener { scrollY ->
            viewModel.savedY = scrollY
            showActionBar(scrollY)

            binding.backgroundImageView.setBlur((scrollY + 50) / 100)
        }
    }

    private fun setPictFavButton(isFav: Boolean) {
        val icon = if (isFav) R.drawable.white_like_button else R.drawable.white_like_button_void
        binding.toolbarLike.setImageResource(icon)
        binding.toolbarLike2.setImageResource(icon)
    }

    private fun setTrailerFragment(serial: Serial) {
        if (serial.trailer == null) {
            // The container is hidden without a trailer, yet the child fragment is still replaced
            // below in either case.
            binding.fullMediaContainerTrailer.visibility = View.GONE
        } else {
            binding.fullMediaContainerTrailer.visibility = View.VISIBLE
        }
        // replace swaps out any earlier trailer fragment, so repeated emissions do not stack.
        childFragmentManager.beginTransaction().replace(R.id.fullMediaContainerTrailer, BlockTrailerFragment.newInstance(serial)).commit()
    }


    private fun setGallery(serial: Serial) {
        // pictures must be non-null here, or the assertion throws; an empty list hides the
        // gallery.
        if (serial.pictures!!.size != 0) {
            val adapterGallery = AdapterImagesGallery(activity, ArrayList(serial.pictures))
            // A copy of the pictures list is passed with the tapped position to open the
            // full-screen gallery.
            adapterGallery.setOnItemClickListener { position -> GalleryActivity.showImages(activity, ArrayList(serial.pictures), position) }
            binding.fullMediaGalleryCellLayout.visibility = View.VISIBLE
            binding.fullMediaGalleryCellLayout.setAdapter(adapterGallery)
        } else {
            binding.fullMediaGalleryCellLayout.visibility = View.GONE
        }
    }




}
