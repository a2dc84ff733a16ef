/*
 * Shows the profile screen and chooses between two layouts. A signed-in user who is not a guest
 * gets a name and email block and a five-entry menu; anyone else gets the block hidden and a
 * two-entry menu. On each resume it reads the current user and redraws from that snapshot.
 * Back-stack changes, pops, pull-to-refresh and network recovery all fetch the profile again,
 * which replaces the user and redraws. Menu clicks are routed by position, so the companion index
 * constants must follow the order of the title and icon arrays. Async work goes into the inherited
 * compositeDisposable.
 */
package ru.galbevo.smart.profile

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.R
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.smart.databinding.FragmentProfileOverviewBinding
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.profile.about.AboutDeveloperFragment
import ru.galbevo.smart.profile.about.ContactsFragment
import ru.galbevo.smart.profile.about.UserLicenceFragment
import ru.galbevo.smart.profile.adapter.ProfileMenuAdapter
import ru.galbevo.smart.profile.adapter.model.ProfileMenuItem
import ru.galbevo.smart.profile.edit.ProfileEditFragment
import ru.galbevo.smart.profile.registration.RegisterLoginFragment
import ru.galbevo.smart.profile.transfer.ProfileTransferFragment
import ru.galbevo.smart.utils.RootUtil
import ru.galbevo.smart.utils.network.IpUtils

class ProfileOverviewFragment : BaseProfileFragment(),
    SwipeRefreshLayout.OnRefreshListener, ProfileMenuAdapter.OnProfileMenuClickListener {
    /**
     * Set when a pop happens while other entries remain on the back stack, or while the fragment
     * is detached; only refreshAfterPopBackStack clears it.
     */
    private var needRefreshAfterPopBackStack = false
    private lateinit var binding: FragmentProfileOverviewBinding
    /**
     * The user the views are drawn from: taken from User.current in onResume and replaced by each
     * successful profile response.
     */
    private var user: User? = null
    /**
     * Result of the video IP check started in onCreate. It stays false until that check succeeds,
     * and also if the check fails; it is later sent in the support mail.
     */
    private var mCorrectIp = false
    private var profileMenuAdapter: ProfileMenuAdapter? = null
    private var profileMenuTitles: Array<String>? = null
    /**
     * True only when user data exists and is not a guest. It decides which position table
     * onClickProfileMenuItem uses, so it must match the menu currently shown.
     */
    private var isLoginedUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setAvalibleContent()
        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_title_profile))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileOverviewBinding.inflate(inflater, container, false)
        // newProfile is nullable in the binding, so the view is missing from some layout variants;
        // let skips wiring the click when it is absent.
        binding.newProfile?.let {
            it.setOnClickListener {
                replaceFragmentWithBackStack(ProfileFragment.getInstance())
            }
        }
        binding.editButton.setOnClickListener(this::editButton)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-reading User.current on every resume picks up login or edits made on other screens
        // without waiting for the network.
        user = User.current
        fillProfileView()
    }

    private fun fillProfileView() {
        // A null user and null data both count as not logged in, because of the ?: false fallback.
        isLoginedUser = user?.data?.let { !it.isGuest } ?: false
        if (isLoginedUser) {
            binding.loggedUserView.visibility = View.VISIBLE
            fillUserData()
            setupAuthorizedRecyclerView()
        } else {
            binding.loggedUserView.visibility = View.GONE
            // No profile request starts on this path, so any loading indicator is cleared here.
            hideLoading()
            setupNotAuthorizedRecyclerView()
        }
    }

    private fun fillUserData() {
        user?.let {
            binding.name.text = it.data.name
            binding.email.text = it.data.email
        }
    }

    private fun setAvalibleContent() {
        // On failure only an analytics event is sent, with an empty string when the error has no
        // message; mCorrectIp keeps its previous value.
        val disposable = ApiSdk.checkVideoIp()
            .subscribe({ result -> mCorrectIp = result },
                { error ->
                    FirebaseAnalyticRepository.sendErrorCategory(
                        getString(R.string.analytics_category_error_drm),
                        error.message ?: ""
                    )
                })
        compositeDisposable.add(disposable)
    }

    override fun onFragmentShowAfterPopBackStack() {
        super.onFragmentShowAfterPopBackStack()
        if (isAdded) {
            // An empty back stack means this screen is on top again, so it refreshes now and
            // restores its toolbar title. Otherwise the refresh is deferred through the flag.
            if (requireFragmentManager().backStackEntryCount == 0) {
                refreshAfterPopBackStack(true)
            } else {
                needRefreshAfterPopBackStack = true
            }
        } else {
            needRefreshAfterPopBackStack = true
        }
    }

    private fun refreshAfterPopBackStack(needUpdateToolbar: Boolean) {
        if (needUpdateToolbar) {
            // Index 2 of toolbar_titles is this screen's title, so that array needs at least three
            // entries.
            setToolbarTitleInActivity(resources.getStringArray(R.array.toolbar_titles)[2])
        }
        doResumeActions()
        // The flag is reset once the request is issued, not when it completes.
        needRefreshAfterPopBackStack = false
    }

    private fun doResumeActions() {
        sendGetProfileRequest()
    }

    private fun sendGetProfileRequest() {
        // On success the converted user is stored both locally and in AppWrapper.user before
        // redrawing. On error only a debug log is written and the previous view stays as it was.
        val disposable = ApiSdk.getProfile()
            .subscribe({
                hideLoading()
                user = it.toOldUser()
                AppWrapper.user = user
                fillProfileView()
            }, {
                hideLoading()
                Log.d(TAG, "sendGetProfileRequest: error: $it")
            })

        compositeDisposable.add(disposable)
    }

    private fun setupNotAuthorizedRecyclerView() {
        binding.profileMenuRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        binding.profileMenuRecyclerView.layoutManager = layoutManager
        // Titles and icons are paired by index, so this title array must not have more entries
        // than icons. With two titles the items become (transfer, title 0) and (developers, title
        // 1), which gives positions 0 and 1.
        profileMenuTitles = resources.getStringArray(R.array.profile_menu_not_authorized_titles)
        val icons = intArrayOf(
            R.drawable.ic_profile_menu_transfer_24dp,
            R.drawable.ic_profile_menu_developers_24dp
        )
        val items = arrayListOf<ProfileMenuItem>()
        profileMenuTitles?.let {
            for (i in it.indices) {
                items.add(ProfileMenuItem(icons[i], it[i]))
            }
        }
        profileMenuAdapter = ProfileMenuAdapter(activity, items, this)
        binding.profileMenuRecyclerView.adapter = profileMenuAdapter
    }

    private fun setupAuthorizedRecyclerView() {
        // Reached from the async profile callback through fillProfileView. Resources need an
        // attached fragment, so a detached fragment skips the rebuild.
        if (!isAdded) return
        binding.profileMenuRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        binding.profileMenuRecyclerView.layoutManager = layoutManager
        // Five icons line up with positions 0 to 4 in the LOGINED_* constants; reordering the
        // title array changes what each click does.
        profileMenuTitles = resources.getStringArray(R.array.profile_menu_authorized_titles)
        val icons = intArrayOf(
            R.drawable.ic_profile_menu_favorite_24dp, R.drawable.ic_profile_menu_devices_24dp,
            R.drawable.ic_profile_menu_transfer_24dp, R.drawable.ic_profile_menu_developers_24dp,
            R.drawable.ic_profile_menu_exit_24dp
        )
        val items = arrayListOf<ProfileMenuItem>()
        profileMenuTitles?.let {
            for (i in it.indices) {
                items.add(ProfileMenuItem(icons[i], it[i]))
            }
        }
        profileMenuAdapter = ProfileMenuAdapter(activity, items, this)
        binding.profileMenuRecyclerView.adapter = profileMenuAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view and removed in onDestroyView, so each view lifetime adds exactly one
        // listener.
        requireFragmentManager().addOnBackStackChangedListener(backStackListener)
    }

    /**
     * Fires on every back-stack change, both pushes and pops, and refreshes the profile without
     * touching the toolbar title.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (isAdded) {
            refreshAfterPopBackStack(false)
        }
    }

    override fun onDestroyView() {
        requireFragmentManager().removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items added by the activity or other fragments, so only the profile
        // menu's entries remain.
        menu.clear()
        inflater.inflate(R.menu.menu_profile, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base result is ignored; the when expression supplies the returned value.
        super.onOptionsItemSelected(item)
        return when (item.itemId) {
            R.id.user_licence -> {
                addFragmentWithBackStack(UserLicenceFragment.newInstance())
                true
            }
            R.id.contacts -> {
                addFragmentWithBackStack(ContactsFragment.newInstance())
                true
            }
            R.id.about_application -> {
                addFragmentWithBackStack(AboutDeveloperFragment.newInstance())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun loginButton(v: View?) {
        // Tells the login screen whether the current user has favorite content.
        fixToolbarAndAddFragment(RegisterLoginFragment.newInstance(User.current.hasFavoriteContent()))
        FirebaseAnalyticRepository.sendAuthCategory(
            getString(R.string.analytics_action_auth),
            getString(R.string.analytics_label_auth)
        )
    }

    fun balanceButton(v: View?) {}
    fun editButton(v: View?) {
        addFragmentWithBackStack(ProfileEditFragment.newInstance())
    }

    fun fixToolbarAndAddFragment(fragment: Fragment?) {
        super.addFragmentWithBackStack(fragment)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRefresh() {
        doResumeActions()
    }

    override fun onNetworkEnabledCallback() {
        super.onNetworkEnabledCallback()
        onRefresh()
    }

    /**
     * The position comes from the adapter and is read against the table that matches
     * isLoginedUser.
     */
    override fun onClickProfileMenuItem(position: Int) {
        if (isLoginedUser) {
            when (position) {
                LOGINED_FAVORITE_ITEM -> {
                }
                LOGINED_AUTHORIZED_DEVICES_ITEM -> {
                    addFragmentWithBackStack(AuthorizedDevicesFragment.newInstance())
                }
                LOGINED_TRANSFER_ITEM -> {
                    addFragmentWithBackStack(ProfileTransferFragment.newInstance())
                }
                WRITE_DEVELOPERS_ITEM -> {
                    writeToDevelopers()
                }
                LOGINED_LOGOUT_ITEM -> {
                    // The logout runs only after the positive button is confirmed; the negative
                    // button just closes the dialog.
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle("Выход пользователя!")
                        .setMessage("Вы действительно хотите выйти?")
                        .setNegativeButton("Нет") { dialog, _ ->
                            dialog.cancel()
                        }
                        .setPositiveButton("Да") { dialog, _ ->
                            userLogOut()
                            dialog.cancel()
                        }
                    val alert = builder.create()
                    alert.show()
                }
            }
        } else {
            when (position) {
                NOT_LOGINED_TRANSFER_ITEM -> {
                    addFragmentWithBackStack(ProfileTransferFragment.newInstance())
                }
                LOGOUT_WRITE_DEVELOPERS_ITEM -> {
                    writeToDevelopers()
                }
            }
        }
    }

    private fun writeToDevelopers() {
        // Eleven slots whose indexes match the placeholders in sendMail. Slot 8 is left empty here
        // and filled on the background thread.
        val params = arrayOfNulls<String>(11)
        params[0] = android.os.Build.MODEL
        params[1] = android.os.Build.VERSION.RELEASE
        params[2] = AppWrapper.versionName
        params[3] = AppWrapper.versionCode
        params[4] = user?.data?.id.toString()
        params[5] = IpUtils.networkName(context)
        params[6] = java.lang.Boolean.toString(mCorrectIp)
        params[7] = IpUtils.getLocalIPAddress(true)
        params[9] = RootUtil.isRooted().toString()
        params[10] = IpUtils.getTypeNet(context)

        // The external address is looked up off the main thread
        Thread {
            try {
                // A failed lookup stores an empty string so the mail is still built. sendMail runs
                // on this same thread only after the lookup finishes.
                params[8] = IpUtils.getExtIpAddress()
            } catch (e: Exception) {
                params[8] = ""

                e.printStackTrace()
            }
            try {
                sendMail(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()

    }

    private fun sendMail(params: Array<String?>) {
        // Each line prints its params slot by index, and a null slot is rendered as the text null.
        val text = """
            
            
            информация об устройстве:
            Device model: ${params[0]}
            Android version: ${params[1]}
            App Version: ${params[2]}(${params[3]})
            User ID: ${params[4]}
            имя хоста: ${params[5]}
            video_valid: ${params[6]}
            int_ip: ${params[7]}
            ext_ip: ${params[8]}
            root: ${params[9]}
            тип подключения: ${params[10]}
            """.trimIndent()
        // The rfc822 MIME type together with the chooser lets the user pick a mail client for the
        // prefilled report.
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Техническая поддержка")
            putExtra(Intent.EXTRA_TEXT, text)
            type = "message/rfc822"
        }
        startActivity(Intent.createChooser(emailIntent, "Выберите email клиент :"))
    }

    private fun userLogOut() {
        // After logout the stored token is cleared and a guest user is created. Its callback
        // reloads the profile and replays the resume and pop handling, so the screen redraws with
        // the guest menu.
        User.logout {
            AppWrapper.getUserManager().token = ""
            User.createGuestUser {
                hideLoading()
                doResumeActions()
                callOnResumeOverviewFragment()
                onFragmentShowAfterPopBackStack()
            }
        }
    }

    companion object {
        val TAG = "ProfileOverviewFragment"

        const val INTENT_FAVORITE_CONTENT_CLICK = "event_favorite_\u0441ontent_click"
        const val INTENT_FAVORITE_PERSON_CLICK = "event_favorite_person_click"
        const val EXTRA_CONTENT = "content"
        const val EXTRA_ID = "id"

        /**
         * Positions in the signed-in menu; they must follow the order of
         * profile_menu_authorized_titles and its icon array.
         */
        private const val LOGINED_FAVORITE_ITEM = 0
        private const val LOGINED_AUTHORIZED_DEVICES_ITEM = 1
        private const val LOGINED_TRANSFER_ITEM = 2
        private const val WRITE_DEVELOPERS_ITEM = 3
        private const val LOGINED_LOGOUT_ITEM = 4

        /**
         * Positions in the guest menu, matching the two-entry title and icon arrays.
         */
        private const val NOT_LOGINED_TRANSFER_ITEM = 0
        private const val LOGOUT_WRITE_DEVELOPERS_ITEM = 1

        /**
         * JvmStatic lets Java callers use ProfileOverviewFragment.getInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun getInstance(): ProfileOverviewFragment {
            return ProfileOverviewFragment()
        }
    }
}
