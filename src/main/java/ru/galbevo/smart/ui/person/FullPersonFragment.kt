/*
 * Shows a person's detail screen whose full-screen background image blurs and whose toolbar slides
 * in as the user scrolls. The fragment gets either a numeric id or a serialized person in its
 * arguments, and the view model reads them in onCreateView. The view model's LiveData then drive
 * the background image, the like button icons and an authorization error. The scroll offset is
 * kept in savedY so that a poster which arrives after the user has scrolled gets the matching blur
 * and toolbar state. The scroll listener is attached in onViewCreated and cleared in
 * onDestroyView.
 */
package ru.galbevo.smart.ui.person

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.galbevo.api.models.person.Person
import ru.galbevo.common.exception.api.ApiException
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.BaseFragment
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.R
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldPerson
import ru.galbevo.smart.databinding.FragmentFullPersonBinding
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.navigation.AppNavigation
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.views.ErrorView

class FullPersonFragment : BaseFragment() {

    companion object {
        @JvmField
        var TAG = "FullPersonFragment"

        @JvmStatic
        fun newInstance(personId: Int): FullPersonFragment {
            val fragment = FullPersonFragment()
            // Arguments carry only the id under the "id" key, and this bundle is handed to the
            // view model's loadArguments.
            fragment.arguments = getBundle(personId)
            return fragment
        }

        @JvmStatic
        fun newInstance(person: Person): FullPersonFragment {
            val fragment = FullPersonFragment()
            fragment.arguments = getBundle(person)
            return fragment
        }

        @JvmStatic
        fun newInstance(person: ru.galbevo.smart.api.feed.model.objects.Person): FullPersonFragment {
            // The feed-model person is reduced to its id, so none of its other data reaches the
            // screen.
            return newInstance(person.id)
        }

        @JvmStatic
        fun getBundle(personId: Int): Bundle = Bundle().apply { putInt("id", personId) }

        @JvmStatic
        fun getBundle(person: Person): Bundle = Bundle().apply { putSerializable("person", person as Serializable) }
    }

    private lateinit var viewModel: FullPersonViewModel

    /**
     * Tracks whether the toolbar is currently slid in, so showActionBar animates only when that
     * state changes.
     */
    private var isActionBarShowed = false
    /**
     * Last offset reported by the scroll view, reapplied once the poster image finishes loading.
     */
    private var savedY = 0

    private lateinit var binding: FragmentFullPersonBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_full_person_fragment))
        setHasOptionsMenu(true)
        (activity as MainActivity).hideBottomMenu()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentFullPersonBinding.inflate(inflater, container, false)
        // The fragment can outlive its view, so the flag is reset to match a freshly inflated
        // layout.
        isActionBarShowed = false

        viewModel = ViewModelProvider(this).get(FullPersonViewModel::class.java)

        binding.view = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // requireArguments throws if no arguments were set, so the fragment must be created with a
        // newInstance or getBundle bundle.
        viewModel.loadArguments(requireArguments())

        errorViewGroup = binding.errorContainer

        // Guideline sits at the visible screen height, above the system and bottom navigation bars
        binding.guideline?.setGuidelineBegin(
            ScreenUtils.getRealScreenSize(context).y -
                    ScreenUtils.getNavigationBarSize(context).y -
                    ScreenUtils.getBottomNavigationSize(context).y
        )

        if (ScreenUtils.isTablet()) {
            val filterColor = AppWrapper.getContext().resources.getColor(R.color.black_alpha_30)
            binding.backgroundImageView.setColorFilter(filterColor)
        }
        binding.backgroundImageView.setCenterCrop(true)

        viewModel.person.observe(viewLifecycleOwner) {
            // The non-null assertion throws if the LiveData ever emits null.
            loadImage(it!!)
        }

        viewModel.isFav.observe(viewLifecycleOwner) {
            setPictFavButton(it!!)
        }

        viewModel.setErrorWrongToken.observe(viewLifecycleOwner) {
            setErrorWrongToken(it)
        }


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.appNavigation = AppNavigation(Navigation.findNavController(view))
        setControlsListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.fullPersonScroll.setOnScrollListener(null)
    }


    private fun setControlsListener() {
        binding.fullPersonScroll.setOnScrollListener {
            savedY = it
            showActionBar(it)

            // Blur level grows by one step per 100 px of scroll, rounded
            val blur = (it + 50) / 100
            binding.backgroundImageView.setBlur(blur)
        }

    }


    private fun showActionBar(y: Int) {
        // The threshold leaves a dead point at exactly 150. For example, scrolling from 0 to 200
        // slides the toolbar in once, returning to 100 slides it out, and stopping at 150 keeps
        // whatever state it had.
        if (isActionBarShowed && y < 150) {
            val animShow =
                AnimationUtils.loadAnimation(activity, R.anim.slide_out_top)
            // fillAfter keeps the toolbar at the animation's end position after it finishes.
            animShow.fillAfter = true

            binding.toolbarFrameLayout?.startAnimation(animShow)
            isActionBarShowed = false
        } else if (!isActionBarShowed && y > 150) {
            val animShow =
                AnimationUtils.loadAnimation(activity, R.anim.slide_in_top)
            animShow.fillAfter = true

            binding.toolbarFrameLayout?.startAnimation(animShow)
            isActionBarShowed = true
        }
    }


    private fun loadImage(person: Person) {
        val oldPerson: ru.galbevo.smart.api.feed.model.objects.Person = person.toOldPerson()
        // With no profile image, nothing is loaded and the background stays as it is.
        if (oldPerson.profileImage != null) {
            val personImageUrl = oldPerson.profileImage.originalImage + "/8x10/950.jpg"
            PosterLoader.getInstance()
                .loadPoster(
                    binding.backgroundImageView,
                    personImageUrl,
                    oldPerson.profileImage.dominantColor
                ) { drawable: Drawable? ->
                    binding.backgroundImageView.setImages(drawable!!)
                    // The image can arrive after the user has already scrolled, so the current
                    // savedY is reapplied to set the matching blur and toolbar state.
                    animateSwipeUpDown(savedY)
                }
        }
    }


    private fun animateSwipeUpDown(y: Int) {
        showActionBar(y)
        // Adding 50 before dividing rounds to the nearest step. For example, y=249 gives
        // 299/100=2, and y=250 gives 300/100=3.
        val blur = (y + 50) / 100
        binding.backgroundImageView.setBlur(blur)
    }


    private fun setPictFavButton(isFav: Boolean) {
        val resLike =
            if (isFav) R.drawable.white_like_button else R.drawable.white_like_button_void
        // Both toolbar like buttons always show the same icon.
        binding.toolbarLike.setImageResource(resLike)
        binding.toolbarLike2.setImageResource(resLike)
    }


    private fun setErrorWrongToken(throwable: Throwable?) {
        // Only an ApiException whose message is exactly "Invalid token" shows the authorization
        // error; any other throwable is ignored here.
        if (throwable is ApiException && throwable.message == "Invalid token") {
            createErrorView()
            errorView?.addError(
                getString(R.string.needed_authorization_for_add_to_favorite_title),
                getString(R.string.needed_authorization_for_add_to_favorite)
            )
        }
    }


    private fun createErrorView() {
        // The error view is created and attached to errorViewGroup at most once, and later errors
        // reuse it.
        if (errorViewGroup != null && errorView == null) {
            errorView = ErrorView(context)
            errorViewGroup!!.addView(errorView)
        }
    }
}
