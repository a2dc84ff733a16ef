/*
 * Hosts the main screen: a bottom navigation bar wired to a navigation controller, plus a
 * full-screen container whose fragments sit above the tabs and are popped first on back. On create
 * it wires navigation and asks the review interactor whether to start the review banner chain. It
 * also fixes orientation by device type, sends a marketing event and subscribes to a push topic
 * chosen by application id. Each resume routes an incoming view intent to a serial or person
 * screen, then clears the intent so it is handled once. The bottom menu is shown or hidden through
 * one shared delayed handler, so the last call wins.
 */
package ru.galbevo.smart

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.concurrent.atomic.AtomicBoolean
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.api.my.model.UserData
import ru.galbevo.cinema.databinding.ActivityMainBinding
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.mindbox.MindboxRepository
import ru.galbevo.smart.navigation.AppNavigation
import ru.galbevo.smart.review.ReviewFragment
import ru.galbevo.smart.review.interactor.ReviewInteractor
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.utils.deeplink.DeepLinkType
import ru.galbevo.smart.utils.deeplink.DeepLinkUtils
import timber.log.Timber

class MainActivity : BaseActivity() {

    /**
     * Holds the keys for the saved instance state, the bottom menu indexes for each layout and a
     * preference writer that needs no activity instance.
     */
    companion object {

        val TAG = "MainActivity"

        /**
         * Under this key onSaveInstanceState stores, on tablets only, whether the screen was in
         * landscape; the misspelled name is the key in use.
         */
        const val IS_HOTIZONTAL_LAST_ORIENTATION = "IS_HOTIZONTAL_LAST_ORIENTATION"

        const val LAST_TAB_POSITION = "LAST_TAB_POSITION"

        const val LAST_TOOLBAR_TITLE = "LAST_TOOLBAR_TITLE"

        /**
         * Phone layout: three items indexed feed 0, search 1, profile 2.
         */
        const val TOTAL_SCREEN_ITEMS = 3

        const val NEWSFEED_ITEM_ID = 0

        const val SEARCH_ITEM_ID = 1

        const val PROFILE_ITEM_ID = 2

        //Portrait

        const val TOTAL_SCREEN_ITEMS_TAB_PORTRAIT = 4

        /**
         * Tablet portrait layout: news takes index 0, which shifts feed to 1, search to 2 and
         * profile to 3, four items in total.
         */
        const val NEWSFEED_ITEM_ID_TAB_PORTRAIT = 1

        const val NEWS_ITEM_ID_TAB_PORTRAIT = 0

        const val SEARCH_ITEM_ID_TAB_PORTRAIT = 2

        const val PROFILE_ITEM_ID_TAB_PORTRAIT = 3

        /**
         * Uses the application context, so it can be called with no activity alive.
         */
        fun saveFirebaseTokenStatusToPreference(isSent: Boolean) {
            val sharedPreferences = AppWrapper.getContext().getSharedPreferences("m46eeX8pF6vXG7U1ZB6I8w2SNAVB2r", Context.MODE_PRIVATE)
            // The first apply is Kotlin's scope function, which returns the editor; the trailing
            // apply() is the editor's own and writes the change asynchronously.
            sharedPreferences.edit().apply {
                putBoolean("is_sent_firebase_token", isSent)
            }.apply()
        }
    }

    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var appNavigation: AppNavigation

    private lateinit var binding: ActivityMainBinding

    var toolbar: Toolbar? = null

    var container: FrameLayout? = null

    var viewPager: ViewPager? = null

    var progressFrameLayout: FrameLayout? = null

    /**
     * Disabled in onDestroy when set, so that it stops receiving sensor callbacks after the
     * activity is gone.
     */
    var mOrientationListener: OrientationEventListener? = null

    /**
     * Created by initReviewInteractor before any banner can appear; the banner callbacks
     * dereference it with !!.
     */
    private var reviewInteractor: ReviewInteractor? = null

    /**
     * Kept in a field so that showCannotFindSerialBanner can check whether a previous sheet is
     * still on screen.
     */
    private var cannotFindSerialBanner: BottomSheetDialog? = null

    /**
     * Set after the first show and never reset, so the serial banner appears at most once per
     * activity instance.
     */
    private var isShowedCannotFindSerialBanner = false

    /**
     * One handler serves show and hide, so each call can cancel the other's pending block with
     * removeCallbacksAndMessages(null).
     */
    private val bottomMenuHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // setupWithNavController makes item selection drive navigation, so choosing an item id in
        // code also switches the screen.
        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        val navController = findNavController(R.id.nav_host_fragment)
        navView.setupWithNavController(navController)
        appNavigation = AppNavigation(navController)

        // Must run before checkNeedReviewBannerShow, which dereferences reviewInteractor with !!
        // and would throw if it were still null.
        initReviewInteractor()

        checkNeedReviewBannerShow()

        // Tablets follow the sensor and can rotate; phones are locked to portrait.
        if (ScreenUtils.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        sendMindboxEvent(MindboxRepository.mobileEditData())

        // The QA application id subscribes to the QA topic; every other id gets the production
        // topic.
        if (AppWrapper.applicationId == "ru.galbevo.smart.qa") {
            FirebaseMessaging.getInstance().subscribeToTopic("all_qa_android")
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("all_prod_android")
        }
    }

    private fun initReviewInteractor() {
        val userManager = UserManager(this)
        reviewInteractor = ReviewInteractor(applicationContext, userManager)
    }

    /**
     * Selecting the feed item navigates to the feed through the listener installed by
     * setupWithNavController.
     */
    override fun onGuestUserCreated() {
        binding.navView.selectedItemId = R.id.navigation_feed
    }

    /**
     * Shows the current user's data, serialized with Gson, and the token in an alert; returns
     * without a dialog when the token is empty.
     */
    fun showUserDialog() {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Пользователь")

        val user = User.current
        val token = user.token
        val data = user.data

        if (token.isEmpty()) return

        val dataDebug = Gson().toJson(data, UserData.Data::class.java)

        var message = ""

        message = """
               $dataDebug
               
               token = $token
               """.trimIndent()

        builder.setMessage(message)

        builder.setPositiveButton("Ok") { dialog: DialogInterface?, which: Int -> }

        builder.show()
    }

    /**
     * The deep link check runs on every resume, but it clears the intent action after handling, so
     * one link opens its screen only once.
     */
    override fun onResume() {
        super.onResume()
        checkDeepLinkAndShowNeedScreen()
        checkUserId()
    }

    /**
     * Returns true for the home item only when the activity's back stack is empty; every other
     * item returns false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return supportFragmentManager.backStackEntryCount == 0 && item.itemId == android.R.id.home
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mOrientationListener != null) {
            mOrientationListener!!.disable()
        }
    }

    /**
     * Only tablets save state: the current pager page when a pager exists, and the orientation
     * flag. Both are written before super.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (ScreenUtils.isTablet()) {
            if (viewPager != null) {
                outState.putInt(LAST_TAB_POSITION, viewPager!!.currentItem)
            }
            if (ScreenUtils.isLandscape()) {
                outState.putBoolean(IS_HOTIZONTAL_LAST_ORIENTATION, true)
            } else {
                outState.putBoolean(IS_HOTIZONTAL_LAST_ORIENTATION, false)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (ScreenUtils.isTablet()) {
        }
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // Full-screen fragments added through the helpers below are popped first; the default back
        // action runs only once they are gone. The top entry is popped by its name: a plain
        // popBackStack would pop the navigation host's own stack first.
        if (activityHasEmptyBackStack()) {
            super.onBackPressed()
        } else {
            fm.popBackStack(fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Counts only entries in the activity's own fragment manager, which are the ones the add and
     * replace helpers below create.
     */
    private fun activityHasEmptyBackStack(): Boolean {
        val fm = supportFragmentManager
        return fm.backStackEntryCount == 0
    }

    // Full-screen fragments cover every tab, so one back stack answers for each page.
    fun isEmptyBackStackForViewPager(page: Int): Boolean = activityHasEmptyBackStack()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Only ACTION_VIEW intents are treated as deep links; the analytics category is sent before
     * the link is parsed.
     */
    private fun checkDeepLinkAndShowNeedScreen() {
        if (intent != null && intent.action != null && intent.action == Intent.ACTION_VIEW) {

            val url = intent.data.toString()

            FirebaseAnalyticRepository.sendDeepLinkCategory(url)

            // The type picks the destination and the id is handed to it; types with no branch fall
            // to else and do nothing.
            val (type, id) = DeepLinkUtils.convertToDeepLink(url)

            when (type) {
                DeepLinkType.NEWS -> showNews(id)
                DeepLinkType.SERIAL -> showSerial(id)
                DeepLinkType.PERSON -> showPerson(id)
                DeepLinkType.GROUP -> showGroup(id)
                else -> Unit
            }

            //Убираем данные, что бы они не передавались дальше
            intent.replaceExtras(Bundle())
            // With the action cleared, the guard above fails on the next resume, so the same link
            // is not opened again.
            intent.action = null
        }
    }

    private fun showNews(id: Int) {
    }

    private fun showSerial(id: Int) {
        appNavigation.navigateToSerial(id)
    }

    private fun showPerson(id: Int) {
        appNavigation.navigateToPerson(id)
    }

    private fun showGroup(id: Int) {
    }

    //Impl
    override fun getErrorViewContainer(): ViewGroup? {
        return null
    }

    /*
     * Эти методы чтобы напрямую можно было добавить не знав что используется композитная навигация в главном активити
     * methods without getSupportActionBar()
     */
    fun addFragmentWithBackStack(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fullScreenContainer, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    /**
     * Replace removes the container's current fragments, but the back stack entry restores them
     * when it is popped.
     */
    fun replaceFragmentWithBackStack(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fullScreenContainer, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    private fun showProgress() {
        progressFrameLayout!!.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        progressFrameLayout!!.visibility = View.GONE
    }


    /**
     * The interactor calls the lambda only when it decides the first banner should appear; that
     * banner then leads to the next ones.
     */
    private fun checkNeedReviewBannerShow() {
        reviewInteractor!!.checkNeedShowBannerReviewLikeGalbevo {
            showBannerReviewLikeGalbevo()
        }
    }

    //Banner review like galbevo
    private fun showBannerReviewLikeGalbevo() {
        // First step of the chain: positive moves on to the store feedback banner, negative to the
        // what's-wrong banner.
        showReviewBanner(
            R.layout.layout_review_banner_like_galbevo,
            object : ReviewBannerCallback {
                override fun onPositiveClick() {
                    showBannerReviewFeedback()
                }

                override fun onNegativeClick() {
                    showBannerReviewWhatsWrong()
                }
            }
        )
    }

    //Banner review whats wrong
    private fun showBannerReviewWhatsWrong() {
        // Positive opens the feedback form full screen and records that a review was sent;
        // negative records that the user declined.
        showReviewBanner(R.layout.layout_review_banner_whats_wrong, object : ReviewBannerCallback {
            override fun onPositiveClick() {
                addFragmentWithBackStack(ReviewFragment.newInstance("https://forms.example/review-feedback"))
                reviewInteractor!!.userSentReview()
            }

            override fun onNegativeClick() {
                reviewInteractor!!.saveIsUserClickWhatsWrongNegativeButtonInReviewDialog()
            }
        })
    }

    //Banner review feedback
    private fun showBannerReviewFeedback() {
        // Positive opens the store listing and records that feedback was left; negative records
        // that the user declined.
        showReviewBanner(R.layout.layout_review_banner_feedback, object : ReviewBannerCallback {
            override fun onPositiveClick() {
                showAppInGooglePlay()
                reviewInteractor!!.userLeftFeedback()
            }

            override fun onNegativeClick() {
                reviewInteractor!!.saveIsUserClickReviewFeedbackNegativeButtonInReviewDialog()
            }
        })
    }

    /**
     * Builds a bottom sheet from the layout and passes each button press to the callback. A
     * dismissal without any press is reported to the interactor as an ignored banner.
     */
    fun showReviewBanner(layoutId: Int, reviewBannerCallback: ReviewBannerCallback) {

        // Inflated with no parent; setContentView below gives the view the bottom sheet container
        // as its parent.
        val view = layoutInflater.inflate(layoutId, null)
        val dialog = BottomSheetDialog(this)

        // A mutable holder that the click lambdas and the dismiss listener all capture, so they
        // share one flag.
        val isClicked = AtomicBoolean(false)

        //set click
        view.findViewById<Button>(R.id.positiveReviewBannerButton).setOnClickListener {
            // Set before dismiss, because dismissing fires the dismiss listener, which must
            // already see the press.
            isClicked.set(true)
            dialog.dismiss()
            reviewBannerCallback.onPositiveClick()
        }
        view.findViewById<Button>(R.id.negativeReviewBannerButton).setOnClickListener {
            isClicked.set(true)
            dialog.dismiss()
            reviewBannerCallback.onNegativeClick()
        }

        dialog.setContentView(view)
        dialog.setOnDismissListener {
            if (!isClicked.get()) {
                reviewInteractor!!.userIgnoreReviewBanner()
            }
        }

        // view.parent exists only after setContentView, which is why the behavior is looked up at
        // this point.
        val behavior = BottomSheetBehavior.from<View>(view.parent as View)
        behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottom_dialog_review_height)

        // A failure to show is logged and swallowed, so the activity carries on without the
        // banner.
        try {
            dialog.show()
        } catch (e: Throwable) {
            Timber.e("e: ${e.message}")
        }
    }

    /**
     * Tries the store app's market link first; if no activity can handle it, it opens the store's
     * web page instead.
     */
    private fun showAppInGooglePlay() {
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=$packageName"))
            )
        } catch (navigationFailure: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }


    //Serial not found review
    fun showCannotFindSerialBanner() {
        // Two guards: the once-per-instance flag, and a sheet that is still showing from an
        // earlier call.
        if (isShowedCannotFindSerialBanner) return
        if (cannotFindSerialBanner != null && cannotFindSerialBanner!!.isShowing) return

        val view = layoutInflater.inflate(R.layout.layout_cannot_find_serial_banner, null)
        cannotFindSerialBanner = BottomSheetDialog(this)

        // Opens the serial-not-found form as a full-screen fragment, then closes the sheet.
        view.findViewById<Button>(R.id.cannotFindSerialDialogButton).setOnClickListener {
            addFragmentWithBackStack(ReviewFragment.newInstance("https://forms.example/serial-not-found"))
            cannotFindSerialBanner!!.dismiss()
        }

        cannotFindSerialBanner!!.setContentView(view)

        // Same as in showReviewBanner: the parent exists only after setContentView.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottom_dialog_serial_not_found_height)
        cannotFindSerialBanner!!.show()

        isShowedCannotFindSerialBanner = true
    }


    /**
     * Removes any pending show or hide first, so only the most recent of the two calls takes
     * effect.
     */
    fun showBottomMenu() {
        try {
            bottomMenuHandler.removeCallbacksAndMessages(null)
            if (binding.navView.visibility == View.VISIBLE) return

            val animation = AnimationUtils.loadAnimation(this, R.anim.bottom_menu_slide_up)

            // The shared handler runs these blocks on the main thread's looper.
            // Applied 200 ms later; the visibility check above runs at call time, not when this
            // block runs.
            bottomMenuHandler.postDelayed({
                binding.navView.visibility = View.VISIBLE
                val menu = binding.navView.menu
                // Makes every menu item visible again, undoing the loop in hideBottomMenu that
                // hides them.
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    item.isVisible = true
                }
                binding.navView.startAnimation(animation)
            }, 200)
        } catch (ignored: Throwable) {
        }

    }

    /**
     * Mirrors showBottomMenu: it cancels pending blocks, returns early when the bar is already
     * gone, and applies the change 200 ms later on the main looper.
     */
    fun hideBottomMenu() {
        try {
            bottomMenuHandler.removeCallbacksAndMessages(null)
            if (binding.navView.visibility == View.GONE) return

            val animation = AnimationUtils.loadAnimation(this, R.anim.bottom_menu_slide_down)

            bottomMenuHandler.postDelayed({
                // The slide-down animation starts on the bar, after which the bar is set to gone
                // and every menu item is hidden.
                binding.navView.startAnimation(animation)
                binding.navView.visibility = View.GONE
                val menu = binding.navView.menu
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    item.isVisible = false
                }
            }, 200)
        } catch (ignored: Throwable) {
        }

    }

    private fun checkSendFirebaseTokenAndResendIfNeed() {

    }

    private fun showFirebaseTokenDialog() {

    }

    /**
     * Each banner passes its own implementation; showReviewBanner calls exactly one method per
     * button press, after dismissing the sheet.
     */
    interface ReviewBannerCallback {
        fun onPositiveClick()

        fun onNegativeClick()
    }

}
