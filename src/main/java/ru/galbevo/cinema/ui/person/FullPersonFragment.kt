/*
 * Shows one person's detail screen. The view model gets the fragment arguments, and its observed
 * person, favourite flag and error stream drive the background poster, the two like-button icons
 * and an authorization error message. Scroll events store the offset in savedY and pass it to
 * animateSwipeUpDown, which slides the toolbar in or out and sets the background blur. The view
 * model is created in onCreateView and only gets its navigation in onViewCreated, so that order
 * must hold.
 */
package ru.galbevo.cinema.ui.person

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import ru.galbevo.api.models.person.Person
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.BaseFragment
import ru.galbevo.smart.MainActivity
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldPerson
import ru.galbevo.cinema.databinding.FragmentFullPersonBinding
import ru.galbevo.cinema.navigation.AppNavigation
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.cinema.utils.AnalyticsUtil
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.cinema.views.ErrorView
import ru.galbevo.common.exception.api.ApiException

class FullPersonFragment : BaseFragment() {

    private lateinit var viewModel: FullPersonViewModel

    private lateinit var binding: FragmentFullPersonBinding

    /**
     * Tracks whether the toolbar is slid in, so an animation starts only when the offset crosses
     * the threshold. It is reset in onCreateView because each new view starts with the toolbar
     * hidden.
     */
    private var isActionBarShowed = false
    /**
     * Last scroll offset, kept so a poster that finishes loading later still gets the current
     * blur. It is 0 until the first scroll event.
     */
    private var savedY = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_full_person_fragment))

        // The `as` cast throws ClassCastException if the host activity is not a MainActivity.
        setHasOptionsMenu(true)
        (activity as MainActivity).hideBottomMenu()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFullPersonBinding.inflate(inflater, container, false)
        isActionBarShowed = false

        viewModel = ViewModelProvider(this).get(FullPersonViewModel::class.java)
        binding.view = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // requireArguments throws if no arguments were set; the companion factories always set
        // them.
        viewModel.loadArguments(requireArguments())

        errorViewGroup = binding.errorContainer

        // Places the guideline at the real screen height minus the navigation bar and bottom
        // navigation heights, e.g. 2400 - 130 - 170 = 2100 px.
        binding.guideline?.setGuidelineBegin(
            ScreenUtils.getRealScreenSize(context).y - ScreenUtils.getNavigationBarSize(context).y - ScreenUtils.getBottomNavigationSize(
                context
            ).y
        )

        if (ScreenUtils.isTablet()) {
            binding.backgroundImageView.setColorFilter(
                ApplicationWrapper.getContext().resources.getColor(
                    R.color.black_alpha_30
                )
            )
        }
        binding.backgroundImageView.setCenterCrop(true)

        viewModel.person.observe(viewLifecycleOwner, {
            loadImage(it)
        })
        viewModel.isFav().observe(viewLifecycleOwner, {
            setPictFavButton(it)
        })
        viewModel.setErrorWrongToken.observe(viewLifecycleOwner, {
            it?.let { setErrorWrongToken(it) }
        })

        return binding.root
    }

    private fun animateSwipeUpDown(scrollPosition: Int) {
        showActionBar(scrollPosition)
        // Integer division turns the offset into a step that rises every 100 px, starting at 50.
        // For example, offsets 0 and 49 give 0, 50 gives 1, and 150 gives 2.
        val blurPercent = (scrollPosition + 50) / 100
        binding.backgroundImageView.setBlur(blurPercent)
    }

    private fun createErrorView() {
        // Creates the error view at most once, and only when an error container was assigned in
        // onCreateView.
        if (errorViewGroup != null && errorView == null) {
            errorView = ErrorView(context)
            errorViewGroup.addView(errorView)
        }
    }

    private fun loadImage(person: Person) {
        val oldPerson = person.toOldPerson()
        // The image URL is originalImage with "/8x10/950.jpg" appended. A person with no profile
        // image leaves the background unchanged.
        if (oldPerson.profileImage != null) PosterLoader.getInstance().loadPoster(
            binding.backgroundImageView as ImageView,
            oldPerson.profileImage.originalImage + "/8x10/950.jpg",
            oldPerson.profileImage.dominantColor
        ) { image: Drawable ->
            binding.backgroundImageView.setImages(image)
            // Applies the stored offset so the new image shows the blur and toolbar state that
            // match the current scroll.
            animateSwipeUpDown(savedY)
        }
    }

    private fun setControlsListener() {
        binding.fullPersonScroll.setOnScrollListener { t ->
            savedY = t
            animateSwipeUpDown(t)
        }
    }

    private fun setErrorWrongToken(error: Throwable) {
        if (error is ApiException) {
            // Only an ApiException whose message is exactly "Invalid token" shows the
            // authorization prompt. All other errors are ignored here.
            if (error.message == "Invalid token") {
                createErrorView()
                errorView?.addError(
                    getString(
                        R.string.needed_authorization_for_add_to_favorite_title
                    ), getString(R.string.needed_authorization_for_add_to_favorite)
                )
            }
        }
    }

    private fun setPictFavButton(isFav: Boolean) {
        // Both toolbar like buttons get the same icon, so they stay in step whichever one is
        // visible.
        @DrawableRes val buttonDrawable = if (isFav)
            R.drawable.white_like_button
        else
            R.drawable.white_like_button_void

        binding.toolbarLike.setImageResource(buttonDrawable)
        binding.toolbarLike2.setImageResource(buttonDrawable)
    }

    private fun showActionBar(scrollPosition: Int) {
        // The threshold is 150 px. An offset of exactly 150 matches neither branch, so the state
        // does not change. fillAfter keeps the toolbar where the animation ends.
        if (isActionBarShowed && scrollPosition < 150) {
            val slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_top)
            slideOut.fillAfter = true
            binding.toolbarFrameLayout?.startAnimation(slideOut)

            isActionBarShowed = false
        } else if (!isActionBarShowed && scrollPosition > 150) {
            val slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top)
            slideIn.fillAfter = true
            binding.toolbarFrameLayout?.startAnimation(slideIn)

            isActionBarShowed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findNavController throws if the view is not inside a navigation host.
        viewModel.appNavigation = AppNavigation(Navigation.findNavController(view))
        setControlsListener()
    }

    companion object {
        @JvmField
        var TAG: String = "FullPersonFragment"

        @JvmStatic
        fun getBundle(personId: Int): Bundle {
            val arguments = Bundle()
            arguments.putInt("id", personId)
            return arguments
        }

        @JvmStatic
        fun getBundle(person: Person): Bundle {
            val arguments = Bundle()
            arguments.putSerializable("person", person)
            return arguments
        }

        @JvmStatic
        fun newInstance(personId: Int): FullPersonFragment {
            val fragment = FullPersonFragment()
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
        fun newInstance(person: ru.galbevo.cinema.api.feed.model.objects.Person): FullPersonFragment {
            val fragment = FullPersonFragment()
            fragment.arguments = getBundle(person.id)
            return fragment
        }
    }
}
