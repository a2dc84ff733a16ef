/*
 * A slide-up filter panel where the user picks at most one period and any number of genres. The
 * panel starts off-screen, pushed down by the screen height, and showFilter and hideFilter animate
 * it in and out, guarded by isFilterHide so repeated calls do nothing. Table listeners keep
 * selectedPeriod and selectedGenres in step with the year and genre tables by indexing into
 * periods and genres, which setPeriods and setGenres fill. The done button reports the period id
 * and genre ids through resultCallback and then hides the panel. On API 17 and above, a blurred
 * copy of the activity content is drawn behind the panel.
 */
package ru.galbevo.cinema.ui.views.filter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import eightbitlab.com.blurview.RenderScriptBlur
import ru.galbevo.api.models.serial.Genre
import ru.galbevo.api.models.serial.Period
import ru.galbevo.cinema.databinding.SerialFilterViewLayoutBinding
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.cinema.views.CustomTableView

class SerialFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The screen height is the distance used to translate the panel fully out of view.
     */
    private val screenSize: Point = ScreenUtils.getRealScreenSize(context)

    private var isFilterHide = true

    internal val genres = arrayListOf<Genre>()
    internal val selectedGenres = arrayListOf<Genre>()
    internal val periods = arrayListOf<Period>()

    internal var selectedPeriod: Period? = null

    private val binding = SerialFilterViewLayoutBinding.inflate(
        LayoutInflater.from(context),
        this, false
    )

    init {
        addView(binding.root)
        // A 1 ms animation moves the panel below the screen right away, matching the initial
        // isFilterHide = true.
        binding.mainBodyFilter.animate().translationY(screenSize.y.toFloat()).setDuration(1)
        binding.view = this
        binding.closeBtn.setOnClickListener {
            hideFilter()
        }
        binding.doneBtn.setOnClickListener {
            if (resultCallback != null)
                // With no period chosen the id is 0; for example, period id 5 with genres 2 and 7
                // selected reports (5, [2, 7]).
                resultCallback?.invoke(
                    selectedPeriod?.id ?: 0,
                    selectedGenres.map { it.id })
            hideFilter()
        }
        binding.yearList.addCustomTableListener(object : CustomTableView.CustomTableListener {
            override fun onItemSelected(position: Int) {
                // Table positions index straight into periods, so the table labels and this list
                // must come from the same setPeriods call.
                selectedPeriod = periods[position]
            }

            override fun onItemDeselected(position: Int) {
                selectedPeriod = null
            }

        })
        binding.genreList.addCustomTableListener(object : CustomTableView.CustomTableListener {
            override fun onItemSelected(position: Int) {
                selectedGenres.add(genres[position])
            }

            override fun onItemDeselected(position: Int) {
                // This removes the first equal Genre from the selection, so selecting and then
                // deselecting the same row leaves the selection unchanged.
                selectedGenres.remove(genres[position])
            }

        })

        setBlurBackground()
    }

    private fun setBlurBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The cast requires the view to be inflated with an Activity context; any other
            // context throws ClassCastException.
            val activity = context as Activity
            val decorView = activity.window.decorView
            //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
            val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            //Set drawable to draw in the beginning of each blurred frame.
            val windowBackground: Drawable = decorView.background

            // The blur samples the activity content root and clears each frame with the window
            // background before blurring.
            binding.blurBackground.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(RenderScriptBlur(context)) //Render script algorithm
                .setBlurRadius(25f) //blur radius
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(false)
        } else {
            binding.mainBodyFilter.background = ColorDrawable(Color.TRANSPARENT)
        }
    }

    fun showFilter() {
        // Showing an already visible panel is ignored, so its animation never restarts.
        if (!isFilterHide) return
        isFilterHide = false
        binding.mainBodyFilter.animate().translationY(0f).setDuration(700)
            .setInterpolator(DecelerateInterpolator(3F)).withEndAction {

            }
    }

    fun hideFilter() {
        if (isFilterHide) return
        isFilterHide = true
        binding.mainBodyFilter.animate().translationY(screenSize.y.toFloat()).setDuration(500)
            .setInterpolator(AccelerateInterpolator()).withEndAction {

            }
    }

    fun setGenres(genres: List<Genre>) {
        // map keeps the input order, so label positions line up with indices in genres once the
        // list below is refilled.
        binding.genreList.addListString(genres.map { it.name })
        binding.genreList.multiSelect = true
        this.genres.clear()
        this.genres.addAll(genres)
    }

    fun setPeriods(periods: List<Period>) {
        binding.yearList.addListString(periods.map { it.name })
        this.periods.clear()
        this.periods.addAll(periods)
    }

    var resultCallback: ((periodId: Int, listGenresId: List<Int>) -> Unit)? = null

    fun toggleFilter() {
        if (isFilterHide) {
            // Visibility is set before sliding in, in case the body had been hidden in another
            // way.
            binding.mainBodyFilter.visibility = View.VISIBLE
            showFilter()
        } else {
            hideFilter()
        }
    }
}
