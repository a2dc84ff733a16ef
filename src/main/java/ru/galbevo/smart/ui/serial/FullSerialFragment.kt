/*
 * Full-screen page for one serial. It shows a backdrop poster that blurs as the user scrolls, a
 * toolbar that slides in past a scroll threshold, a trailer child fragment, a picture gallery, the
 * favorite icon and an authorization error. Data comes from LiveData in FullSerialViewModel that
 * is observed in onCreateView. Each serial emission reloads the backdrop, replaces the trailer
 * fragment, rebuilds the gallery and binds the serial to the layout. The scroll offset and the
 * toolbar-shown flag live in the view model, so onViewCreated and the poster-load callback can
 * restore the toolbar and the blur after the view is recreated.
 */
package ru.galbevo.smart.ui.serial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.JvmStatic
import ru.galbevo.api.models.serial.Picture
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.common.exception.api.ApiException
import ru.galbevo.smart.GalleryActivity
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.R
import ru.galbevo.smart.databinding.FragmentFullMediaBinding
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.newsfeedFull.adapters.AdapterImagesGallery
import ru.galbevo.smart.ui.base.BaseFragment
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.views.ErrorView

class FullSerialFragment : BaseFragment() {
    /**
     * Created on first access and scoped to this fragment; the viewModel override below returns
     * this same instance.
     */
    private val lazyViewModel by lazy {
        ViewModelProvider(this).get(FullSerialViewModel::class.java)
    }
    override val viewModel get() = lazyViewModel

    private var _binding: FragmentFullMediaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var adapterImagesGallery: AdapterImagesGallery? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_newsfeed_full_media_fragment))
        setHasOptionsMenu(true)
        // Runs once per fragment instance in onCreate, not each time the view is recreated.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).hideBottomMenu()
        _binding = FragmentFullMediaBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Sets the container field that createErrorView adds its ErrorView into.
        errorViewGroup = binding.errorContainer
        // Puts the guideline at the real screen height minus the navigation bar and bottom
        // navigation heights, e.g. 1920 - (120 + 150) = 1650 px.
        binding.guideline.setGuidelineBegin(ScreenUtils.getRealScreenSize(context).y -
                (ScreenUtils.getNavigationBarSize(context).y +
                        ScreenUtils.getBottomNavigationSize(context).y))
        binding.backgroundImageView.setCenterCrop(true)
        // The observer assumes a non-null serial; a null emission throws at the !!.
        viewModel.serial.observe(viewLifecycleOwner, { _serial: Serial? ->
            loadImage(_serial!!)
            setTrailerFragment(_serial)
            setGallery(_serial)
            binding.serial = _serial

        })
        viewModel.isFav.observe(viewLifecycleOwner, { isFav: Boolean ->
            setPictFavButton(isFav)
        })

        viewModel.setErrorWrongToken.observe(viewLifecycleOwner, { setErrorWrongToken ->
            setErrorWrongToken(setErrorWrongToken)
        })
        return binding.root
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setControlsListener()
        // Restores the toolbar after view recreation when the saved flag is set and the saved
        // offset is past 150.
        if (viewModel.isActionBarShowed && viewModel.savedY > 150) {
            showBar()
        }
    }

    private fun showBar() {
        val animAlfa = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top)
        // fillAfter keeps the toolbar at the animation's end position instead of snapping back.
        animAlfa.fillAfter = true
        binding.toolbarFrameLayout.startAnimation(animAlfa)
    }

    private fun setGallery(serial: Serial) {
        // The cast requires the pictures list to be an ArrayList; another List type throws here.
        val pictures = serial.pictures as ArrayList<Picture>
        if (pictures.isEmpty()) {
            binding.fullMediaGalleryCellLayout.visibility = View.GONE
        } else {
            adapterImagesGallery = AdapterImagesGallery(
                activity,
                pictures
            )
            adapterImagesGallery?.setOnItemClickListener { position ->
                GalleryActivity.showImages(activity?.applicationContext, pictures, position)
            }
            binding.fullMediaGalleryCellLayout.visibility = View.VISIBLE
            binding.fullMediaGalleryCellLayout.setAdapter(adapterImagesGallery)
        }
    }

    private fun setControlsListener() {
        binding.fullMediaScrollView.setOnScrollListener { y ->
            viewModel.savedY = y
            animateSwipeUpDown(y)
        }
    }

    private fun setTrailerFragment(serial: Serial){
        // The container is hidden when there is no trailer, but the child fragment is still
        // replaced on each emission, so only one trailer fragment exists at a time.
        if(serial.trailer == null){
            binding.fullMediaContainerTrailer.visibility = View.GONE
        } else {
            binding.fullMediaContainerTrailer.visibility = View.VISIBLE
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fullMediaContainerTrailer, BlockTrailerFragment.newInstance(serial))
            .commit()

    }
    private fun setErrorWrongToken(error: Throwable?){
        // Only an ApiException with exactly the message "Invalid token" shows the error; any other
        // throwable is ignored.
        if(error is ApiException && error.message == "Invalid token"){
                createErrorView()
                errorView?.addError(getString(R.string.needed_authorization_for_add_to_favorite_title),
                    getString(R.string.needed_authorization_for_add_to_favorite))
        }
    }
    private fun createErrorView() {
        // Returns early when there is no container or an ErrorView was already added, so repeated
        // token errors create one view at most.
        if (errorViewGroup == null || errorView != null) return

        errorView = ErrorView(context)
        errorViewGroup!!.addView(errorView)
    }
    private fun setPictFavButton(isFav: Boolean){
        // Both toolbar like buttons always show the same icon.
        val resourceId = if(isFav) R.drawable.white_like_button else R.drawable.white_like_button_void
        binding.toolbarLike.setImageResource(resourceId)
        binding.toolbarLike2.setImageResource(resourceId)
    }

    private fun loadImage(serial: Serial) {
        ScreenUtils.getRealScreenSize(context)
        // The URL is the poster base with a fixed size suffix appended.
        val url = serial.poster?.url + "/6x10/" + 1050 + ".jpg"
        // Falls back to black when the poster or its dominant color is missing.
        val colorPoster = serial.poster?.dominantColorHorizontal ?: "#000000"
        PosterLoader.getInstance()
            .loadPoster(binding.backgroundImageView  as ImageView?, url, colorPoster) { drawable ->
                if(_binding != null){
                    binding.backgroundImageView.setImages(drawable!!)
                    animateSwipeUpDown(viewModel.savedY)
                }
            }


    }

    private fun animateSwipeUpDown(y: Int) {
        showActionBar(y)
        // Integer division rounds the offset to the nearest hundred: y = 0 gives 0, y = 149 gives
        // 1, y = 250 gives 3.
        var currentBlur = (y + 50) / 100
        binding.backgroundImageView.setBlur(currentBlur)
    }

    private fun showActionBar(y: Int) {
        // Hides below 150 and shows above it; at exactly 150 neither branch runs. The flag keeps
        // each animation from restarting on every scroll event.
        if (viewModel.isActionBarShowed && y < 150) {
            val animAlfa =
                AnimationUtils.loadAnimation(activity, R.anim.slide_out_top)
            animAlfa.fillAfter = true
            binding.toolbarFrameLayout.startAnimation(animAlfa)
            viewModel.isActionBarShowed = false
        } else if (!viewModel.isActionBarShowed && y > 150) {
            showBar()
            viewModel.isActionBarShowed = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed and the backdrop images cleared before the binding is dropped, so
        // none of them can touch the released binding.
        adapterImagesGallery?.setOnItemClickListener(null)
        binding.fullMediaScrollView.setOnScrollListener(null)
        binding.backgroundImageView.clearImages()
        _binding = null
    }



    companion object {
        @JvmStatic
        fun getBundle(serialId: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt("id", serialId)
            return bundle
        }

        @JvmStatic
        fun getBundle(serial: Serial): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("serial", serial)
            return bundle
        }
    }
}
