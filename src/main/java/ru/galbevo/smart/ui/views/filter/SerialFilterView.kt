/*
 * Shows a full-screen filter panel that slides up from below the screen, where the user picks one
 * year and any number of genres. Each table reports positions, which index into the periods and
 * genres lists, so setPeriods and setGenres must be called before selections can be made. Done
 * passes the chosen period id (0 if none) and the genre ids to resultCallback, then hides the
 * panel. isFilterHide stops showFilter and hideFilter from restarting an animation that is already
 * in that state.
 */
package ru.galbevo.smart.ui.views.filter

import android.app.Activity
import android.content.Context
import android.graphics.Point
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
import ru.galbevo.smart.databinding.SerialFilterViewLayoutBinding
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.views.CustomTableView

class SerialFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val screenSize: Point = ScreenUtils.getRealScreenSize(context)

    private var isFilterHide: Boolean = true

    private val binding: SerialFilterViewLayoutBinding
    private var selectedPeriod: Period? = null
    private val genres: ArrayList<Genre> = arrayListOf()
    private val selectedGenres: ArrayList<Genre> = arrayListOf()
    private val periods: ArrayList<Period> = arrayListOf()

    var resultCallback: ((periodId: Int, genresId: List<Int>) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = SerialFilterViewLayoutBinding.inflate(inflater, this, false)
        addView(binding.root)
        // Moves the panel off-screen by the full screen height with an almost instant animation,
        // so it begins hidden, matching isFilterHide = true.
        binding.mainBodyFilter.animate().translationY(screenSize.y.toFloat()).duration = 1

        binding.view = this

        binding.closeBtn.setOnClickListener { hideFilter() }
        binding.doneBtn.setOnClickListener {
            resultCallback?.run {
                // 0 stands for "no period chosen", which is also the ViewModel's default period
                // id.
                val periodId = selectedPeriod?.id ?: 0
                val genresIds = this@SerialFilterView.selectedGenres.map { it.id }
                invoke(periodId, genresIds)
            }
            hideFilter()
        }

        binding.yearList.addCustomTableListener(
            object : CustomTableView.CustomTableListener {
                override fun onItemSelected(position: Int) {
                    // Only the latest selected year is kept; deselecting clears it.
                    selectedPeriod = periods[position]
                }

                override fun onItemDeselected(position: Int) {
                    selectedPeriod = null
                }
            }
        )

        binding.genreList.addCustomTableListener(
            object : CustomTableView.CustomTableListener {
                override fun onItemSelected(position: Int) {
                    selectedGenres.add(genres[position])
                }

                override fun onItemDeselected(position: Int) {
                    // Removes the first entry equal to that genre.
                    selectedGenres.remove(genres[position])
                }
            }
        )

        setBlurBackground()
    }

    fun setPeriods(periods: List<Period>) {
        // Table positions must follow the order of this list, because the listeners look periods
        // up by position.
        binding.yearList.addListString(periods.map { it.name })
        this.periods.clear()
        this.periods.addAll(periods)
    }

    fun setGenres(genres: List<Genre>) {
        binding.genreList.addListString(genres.map { it.name })
        // Genres allow multiple selection, while the year table keeps its default mode.
        binding.genreList.multiSelect = true
        this.genres.clear()
        this.genres.addAll(genres)
    }

    private fun setBlurBackground() {
        // This cast needs the view to be created with an Activity context, otherwise a
        // ClassCastException is thrown here.
        val windowBackground = (context as Activity).window.decorView
        val rootView = windowBackground.findViewById<View>(android.R.id.content) as ViewGroup
        val windowBackgroundDrawable = windowBackground.background

        // Blurs the activity's content view behind the panel and uses the window background to
        // clear each frame; auto-update keeps the blur in step as the content changes.
        binding.blurBackground.setupWith(rootView) 
            .setFrameClearDrawable(windowBackgroundDrawable)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(25f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(false)
    }

    fun toggleFilter() {
        if (isFilterHide) {
            // The panel is made visible before it slides in, in case it was hidden.
            binding.mainBodyFilter.visibility = View.VISIBLE
            showFilter()
        } else {
            hideFilter()
        }
    }

    fun showFilter() {
        if (!isFilterHide) return
        isFilterHide = false

        // Slides up to its laid-out position over 700 ms, slowing sharply near the end.
        binding.mainBodyFilter.animate().translationY(0f)
            .setDuration(700)
            .setInterpolator(DecelerateInterpolator(3f))
            .withEndAction {
                
            }
    }

    fun hideFilter() {
        if (isFilterHide) return
        isFilterHide = true

        // Slides back below the screen over 500 ms, speeding up as it goes.
        binding.mainBodyFilter.animate()
            .translationY(screenSize.y.toFloat())
            .setDuration(500)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction {
                
            }
    }
}
