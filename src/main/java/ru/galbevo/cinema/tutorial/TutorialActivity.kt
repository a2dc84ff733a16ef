/*
 * Shows a swipeable tutorial on the first launch and otherwise forwards straight to MainActivity.
 * A SharedPreferences boolean that defaults to true decides which path runs. It is set to false
 * only when the last page's start button fires the adapter callback. On the tutorial path the
 * activity goes full screen, attaches TutorialPagerAdapter to the ViewPager, and builds one
 * indicator dot per TutorialPage, keeping the active dot in step with page changes. On every
 * resume it also requests a guest user when the current user's token is empty.
 */
package ru.galbevo.cinema.tutorial

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ru.galbevo.cinema.MainActivity
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.auth.User

class TutorialActivity : AppCompatActivity() {

    /**
     * Preferences file name shared by isFirstLaunch and setIsFirstLaunch; both must use the same
     * name and key.
     */
    private val PREFS_NAME = "TutorialActivity"

    private val KEY_IS_FIRST_LAUNCH = "KEY_IS_FIRST_LAUNCH"

    private lateinit var tutorialPagerAdapter: TutorialPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tutorial)

        if (isFirstLaunch()) {
            // onResume reapplies this flag and hides the action bar each time the activity comes
            // back to the foreground.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)
            actionBar?.hide()

            initViewPager()
        } else {
            // startMainActivity clears the task, so this activity does not stay behind
            // MainActivity.
            startMainActivity()
        }
    }

    override fun onResume() {
        super.onResume()

        checkUserId()

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)
        actionBar?.hide()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The adapter exists only on the tutorial path; because getItemPosition returns
        // POSITION_NONE, notifying rebuilds every page for the new configuration.
        if (::tutorialPagerAdapter.isInitialized)
            tutorialPagerAdapter.notifyDataSetChanged()
    }

    private fun addDots() {
        // Clearing first keeps the dot count equal to the page count if dots are built again.
        findViewById<LinearLayout>(R.id.dotsLayout).removeAllViews()
        val dotsList = ArrayList<ImageView>()
        val pagesCount = TutorialPage.values().size

        for (i in 0 until pagesCount) {
            val dot = ImageView(applicationContext)
            dot.setImageDrawable(resources.getDrawable(R.drawable.ic_indicator_gray))
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = resources.getDimensionPixelOffset(R.dimen.indicator_margin_tutorial_view_pager)

            // Outer edges get a full margin and inner gaps get half on each side, so neighbouring
            // dots sit one full margin apart; e.g. a margin of 8px gives 8/4, then 4/4, then 4/8.
            when (i) {
                0 -> params.setMargins(margin, 0, margin / 2, 0)
                pagesCount - 1 -> params.setMargins(margin / 2, 0, margin, 0)
                else -> params.setMargins(margin / 2, 0, margin / 2, 0)
            }
            findViewById<LinearLayout>(R.id.dotsLayout).addView(dot, params)

            dotsList.add(dot)
        }

        // Page 0 is marked active up front because the listener reacts only to later page
        // selections.
        selectDot(0, pagesCount, dotsList)
        findViewById<ViewPager>(R.id.tutorialViewPager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                selectDot(position, pagesCount, dotsList)
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            override fun onPageScrollStateChanged(arg0: Int) {
            }
        })
    }

    private fun checkUserId(){
        // A guest user is requested only when there is no token, and this check repeats on each
        // onResume.
        if (User.getCurrent().token.isEmpty()) {
            User.createGuestUser {

            }
        }
    }

    private fun initViewPager() {
        val callback = object : TutorialPagerAdapter.Callback {

            override fun onStartClicked() {
                // The flag is saved before leaving so later launches skip the tutorial; apply()
                // writes asynchronously.
                setIsFirstLaunch(false)
                startMainActivity()
            }
        }

        tutorialPagerAdapter = TutorialPagerAdapter(applicationContext, callback)
        findViewById<ViewPager>(R.id.tutorialViewPager).adapter = tutorialPagerAdapter

        addDots()
    }

    private fun isFirstLaunch(): Boolean {
        val prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        // Defaults to true when the key was never written, as on a fresh install or after app data
        // is cleared.
        return prefs.getBoolean(KEY_IS_FIRST_LAUNCH, true)
    }

    /**
     * Expects dotsList to hold at least numPages entries; here both sizes come from
     * TutorialPage.values().size.
     */
    private fun selectDot(idx: Int, numPages: Int, dotsList: ArrayList<ImageView>) {
        for (i in 0 until numPages) {
            val icon: Drawable
            icon = if (i == idx)
                resources.getDrawable(R.drawable.ic_tutorial_indicator_active)
            else
                resources.getDrawable(R.drawable.ic_tutorial_indicator)

            dotsList[i].setImageDrawable(icon)
        }
    }

    private fun setIsFirstLaunch(isFirstLaunch: Boolean) {
        val prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(KEY_IS_FIRST_LAUNCH, isFirstLaunch)
        editor.apply()
    }

    fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // With NEW_TASK and CLEAR_TASK, the existing task is cleared, so Back from
            // MainActivity does not return to the tutorial.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }
}
