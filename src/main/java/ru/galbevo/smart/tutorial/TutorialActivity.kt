/*
 * Gates the first-launch tutorial: a SharedPreferences flag, true until set, decides whether
 * onCreate builds a full-screen ViewPager with page-indicator dots or goes straight to
 * MainActivity. The start button on the last page clears the flag and opens MainActivity, so the
 * tutorial is not shown again after that tap. onResume creates a guest user when the current token
 * is empty and reapplies the full-screen flag on each return. The dots follow the pager through a
 * page-change listener that redraws them from the selected position.
 */
package ru.galbevo.smart.tutorial

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.R
import ru.galbevo.smart.api.auth.User

/**
 * Экран первого запуска. Обучалка с помощью view pager.
 */
class TutorialActivity : AppCompatActivity() {

    private val PREFS_NAME = "TutorialActivity"
    private val KEY_IS_FIRST_LAUNCH = "KEY_IS_FIRST_LAUNCH"
    private lateinit var tutorialPagerAdapter: TutorialPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        if (isFirstLaunch()) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            actionBar?.hide()
            initViewPager()
        } else {
            startMainActivity()
        }
    }

    private fun checkUserId() {
        if (User.current.token.isEmpty()) {
            // The callback is empty, so the outcome of creating the guest user is not observed
            // here.
            User.createGuestUser { }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The adapter exists only on the first-launch path; without this check the lateinit access
        // would throw. Its POSITION_NONE makes every page reinflate for the new configuration.
        if(::tutorialPagerAdapter.isInitialized) {
            tutorialPagerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A missing key counts as a first launch; leaving without tapping start keeps it true, so the
     * tutorial shows again next time. Mode 0 is MODE_PRIVATE.
     */
    private fun isFirstLaunch(): Boolean =
        getSharedPreferences(PREFS_NAME, 0).getBoolean(KEY_IS_FIRST_LAUNCH, true)

    private fun setIsFirstLaunch(isFirstLaunch: Boolean) = getSharedPreferences(PREFS_NAME, 0)
        .edit().putBoolean(KEY_IS_FIRST_LAUNCH, isFirstLaunch).apply()

    override fun onResume() {
        super.onResume()
        checkUserId()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private fun initViewPager() {
        tutorialPagerAdapter = TutorialPagerAdapter(applicationContext, object : TutorialPagerAdapter.Callback {
            override fun onStartClicked() {
                setIsFirstLaunch(false)
                startMainActivity()
            }
        })
        val viewPager = findViewById<ViewPager>(R.id.tutorialViewPager)
        viewPager.adapter = tutorialPagerAdapter
        addDots()
    }

    fun startMainActivity() {
        val i = Intent(this@TutorialActivity, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes this activity and anything else in the task, so back
        // does not return to the tutorial.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(i)
    }

    private fun addDots() {
        findViewById<LinearLayout>(R.id.dotsLayout).removeAllViews()
        val dots = ArrayList<ImageView>()
        val numPages = TutorialPage.values().size
        for (i in 0 until numPages) {
            val dot = ImageView(applicationContext)
            dot.setImageDrawable(resources.getDrawable(R.drawable.ic_indicator_gray))
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val margin = resources.getDimensionPixelOffset(R.dimen.indicator_margin_tutorial_view_pager)
            // The outer dots get the full margin on their outer side and half on the inner side,
            // so neighbouring dots sit a full margin apart. With a margin of 16, left/right
            // margins are 16/8 for the first dot, 8/8 for middle dots and 8/16 for the last. A
            // single page takes the first branch.
            if (i == 0) {
                params.setMargins(margin, 0, margin / 2, 0)
            } else if (i == numPages - 1) {
                params.setMargins(margin / 2, 0, margin, 0)
            } else {
                params.setMargins(margin/2, 0, margin/2, 0)
            }
            findViewById<LinearLayout>(R.id.dotsLayout).addView(dot, params)
            dots.add(dot)
        }
        // Dots start gray and are redrawn here to mark page 0, which the pager shows first.
        selectDot(0, numPages, dots)
        findViewById<ViewPager>(R.id.tutorialViewPager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                selectDot(position, numPages, dots)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun selectDot(idx: Int, numPages: Int, dots: ArrayList<ImageView>) {
        for (i in 0 until numPages) {
            val drawableId = if (i == idx) R.drawable.ic_tutorial_indicator_active else R.drawable.ic_tutorial_indicator
            val drawable = resources.getDrawable(drawableId)
            dots[i].setImageDrawable(drawable)
        }
    }
}
