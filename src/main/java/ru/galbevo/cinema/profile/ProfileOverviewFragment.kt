/*
 * Shows the user's profile screen: a header with name and email for signed-in, non-guest users,
 * and a menu list whose items and click handling depend on that signed-in state. The profile is
 * first drawn from the cached current user in onResume, then reloaded from the server on
 * pull-to-refresh, on network return, on back-stack changes and after logout, and each reload
 * refills the view through fillProfileView. The isLoginedUser flag set there chooses which menu
 * array is shown and also how onClickProfileMenuItem reads positions, so the two stay in step. A
 * back-stack listener, added in onViewCreated and removed in onDestroyView, triggers reloads while
 * the view exists.
 */
package ru.galbevo.cinema.profile

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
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
import com.google.android.material.snackbar.Snackbar
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.RunnableWithParam
import ru.galbevo.cinema.api.auth.User
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.cinema.billing.RechargeBalanceFragment
import ru.galbevo.cinema.databinding.FragmentProfileOverviewBinding
import ru.galbevo.smart.profile.about.AboutDeveloperFragment
import ru.galbevo.cinema.profile.about.ContactsFragment
import ru.galbevo.cinema.profile.about.UserLicenceFragment
import ru.galbevo.cinema.profile.adapter.ProfileMenuAdapter
import ru.galbevo.cinema.profile.adapter.model.ProfileMenuItem
import ru.galbevo.cinema.profile.edit.ProfileEditFragment
import ru.galbevo.cinema.profile.favorite.FavoriteActivity
import ru.galbevo.cinema.profile.registration.RegisterLoginFragment
import ru.galbevo.cinema.profile.transfer.ProfileTransferFragment
import ru.galbevo.cinema.utils.AnalyticsUtil
import ru.galbevo.smart.utils.RootUtil
import ru.galbevo.smart.utils.network.IpUtils

class ProfileOverviewFragment : BaseProfileFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    ProfileMenuAdapter.OnProfileMenuClickListener {

    /**
     * Assigned in onCreateView; every view access below assumes that has already run.
     */
    private lateinit var binding: FragmentProfileOverviewBinding

    /**
     * Profile currently shown; set from the cached current user in onResume and replaced by each
     * successful server response.
     */
    private var user: User? = null

    /**
     * Entry point for pull-to-refresh, also reused by onNetworkEnabledCallback; it only requests
     * the profile, and the view is refilled when the response arrives.
     */
    override fun onRefresh() {
        doResumeActions()
    }

    /** Обработчик нажатий Элементов меню
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        // Each known id opens its screen on the back stack and returns true to mark the item
        // handled; other ids fall back to the base result.
        return when (item.itemId) {
            R.id.contacts -> {
                addFragmentWithBackStack(ContactsFragment.newInstance())
                true
            }
            R.id.about_application -> {
                addFragmentWithBackStack(AboutDeveloperFragment.newInstance())
                true
            }
            R.id.user_licence -> {
                addFragmentWithBackStack(UserLicenceFragment.newInstance())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view, so onDestroyView must remove this same stored instance; a fresh
        // lambda there would not match and would stay registered.
        requireFragmentManager().addOnBackStackChangedListener(backStackListener)
    }

    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        // Fires on any back-stack change, pushes included; the isAdded check keeps it from
        // touching resources after detach, and the toolbar title is left as is.
        if (isAdded) refreshAfterPopBackStack(false)
    }

    override fun onDestroyView() {
        requireFragmentManager().removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        binding = FragmentProfileOverviewBinding
            .inflate(inflater, container, false)
        // The button exists only in some layout variants
        binding.newProfile?.setOnClickListener {
            replaceFragmentWithBackStack(ProfileFragment.getInstance())
        }
        return binding.root
    }

    private fun doResumeActions() {
        sendGetProfileRequest()
    }

    /**
     * True only for a non-guest user that has data; set by fillProfileView and read by
     * onClickProfileMenuItem to decode menu positions.
     */
    private var isLoginedUser = false
    /**
     * Result of ApiSdk.checkVideoIp, false until that call succeeds; sent in the support email as
     * video_valid.
     */
    private var mCorrectIp = false

    /**
     * Заполнение UI элементов данными профиля пользователя.
     * Заполнение может происходить с локального кэша или с сервера
     * в зависимости от возможности его получения.
     */
    private fun fillProfileView() {
        // Example: a guest user, or a User whose data is null, gives false, which hides the name
        // and email header and shows the two-item menu.
        isLoginedUser = user != null && user!!.data != null && !user!!.data!!.isGuest
        if (isLoginedUser) {
            binding.loggedUserView.visibility = View.VISIBLE
            fillUserData()
            setupAuthorizedRecyclerView()
        } else {
            binding.loggedUserView.visibility = View.GONE
            // Only the guest branch hides the loader here; the signed-in branch does not.
            hideLoading()
            setupNotAuthorizedRecyclerView()
        }
    }

    /**
     * Заполнение UI-элементов данными о пользователе
     */
    private fun fillUserData() {
        // Relies on fillProfileView having checked that data is non-null; called for a user
        // without data, the double-bang would throw.
        user?.let {
            binding.name.text = it.data!!.name
            binding.email.text = it.data!!.email
        } ?: Unit
    }

    fun fixToolbarAndAddFragment(fragment: Fragment) {
        // Calls the base implementation directly, skipping any override of
        // addFragmentWithBackStack in this class.
        super.addFragmentWithBackStack(fragment)
    }

    fun editButton(v: View) {
        addFragmentWithBackStack(ProfileEditFragment.newInstance())
    }

    fun balanceButton(v: View) {
        // The success callback truncates the recharged amount toward zero, e.g. 150.75 becomes
        // 150, before formatting it into the snackbar, which anchors on the clicked view.
        addFragmentWithBackStack(
            RechargeBalanceFragment.newInstance(object : RunnableWithParam<Float> {
                override fun run(param: Float?) {
                    val message =
                        String.format(
                            resources.getString(R.string.recharge_success_snack),
                            param?.toInt()
                        )
                    Snackbar.make(v, message, Snackbar.LENGTH_LONG).show()

                }
            })
        )
    }

    fun loginButton(v: View) {
        // Passes whether the cached current user has favorite content, read from User.getCurrent
        // rather than from the user field.
        val isFavoriteEmpty = User.getCurrent().hasFavoriteContent()
        fixToolbarAndAddFragment(RegisterLoginFragment.newInstance(isFavoriteEmpty))

        AnalyticsUtil.sendAuthCategory(
            getString(R.string.analytics_action_auth),
            getString(R.string.analytics_label_auth)
        )
    }

    /**
     * Rebuilt on every menu setup; the RecyclerView always holds the latest instance.
     */
    private var profileMenuAdapter: ProfileMenuAdapter? = null

    private fun setupNotAuthorizedRecyclerView() {
        binding.profileMenuRecyclerView.setHasFixedSize(true)
        val layoutManager =
            LinearLayoutManager(activity)
        binding.profileMenuRecyclerView.layoutManager = layoutManager

        profileMenuTitles =
            resources.getStringArray(R.array.profile_menu_not_authorized_titles)

        // Order must match profile_menu_not_authorized_titles and the guest position constants; a
        // titles array longer than this one throws on the index lookup.
        val profileMenuIcons = intArrayOf(
            R.drawable.ic_profile_menu_transfer_24dp,
            R.drawable.ic_profile_menu_developers_24dp
        )

        val profileMenuItemList: MutableList<ProfileMenuItem> = ArrayList()
        profileMenuTitles?.forEachIndexed { index, title ->
            val item = ProfileMenuItem(profileMenuIcons[index], title)
            profileMenuItemList.add(item)
        }

        // Gets a copy of the list and this fragment as click listener, so taps return through
        // onClickProfileMenuItem.
        profileMenuAdapter = ProfileMenuAdapter(
            activity,
            ArrayList(profileMenuItemList),
            this
        )

        binding.profileMenuRecyclerView.adapter = profileMenuAdapter
    }

    /**
     * Holds whichever titles array was loaded last; replaced on each menu setup.
     */
    private var profileMenuTitles: Array<String>? = null

    private fun setupAuthorizedRecyclerView() {
        // Needed because this runs from asynchronous profile responses that may arrive after
        // detach, when reading resources would throw.
        if (!isAdded) return

        binding.profileMenuRecyclerView.setHasFixedSize(true)
        val layoutManager =
            LinearLayoutManager(activity)
        binding.profileMenuRecyclerView.layoutManager = layoutManager

        profileMenuTitles =
            resources.getStringArray(R.array.profile_menu_authorized_titles)

        // Five icons for positions 0 to 4 in the companion constants;
        // profile_menu_authorized_titles must follow the same order and have no more entries.
        val profileMenuIcones = intArrayOf(
            R.drawable.ic_profile_menu_favorite_24dp,
            R.drawable.ic_profile_menu_devices_24dp,
            R.drawable.ic_profile_menu_transfer_24dp,
            R.drawable.ic_profile_menu_developers_24dp,
            R.drawable.ic_profile_menu_exit_24dp
        )

        val profileMenuItemList: MutableList<ProfileMenuItem> = ArrayList()
        profileMenuTitles?.forEachIndexed{ ind, it ->
            val item = ProfileMenuItem(profileMenuIcones[ind], it)
            profileMenuItemList.add(item)
        }
        profileMenuAdapter = ProfileMenuAdapter(
            activity,
            ArrayList(profileMenuItemList),
            this
        )

        binding.profileMenuRecyclerView.adapter = profileMenuAdapter
    }



    private fun userLogOut() {
        // Each step runs inside the previous callback: logout, token reset, guest creation, and
        // only then the UI refresh, so the profile reload starts after the guest user exists.
        User.logout {
            ApplicationWrapper.getUserManager().token = ""
            User.createGuestUser {
                hideLoading()
                doResumeActions()
                callOnResumeOverviewFragment()
                // Refreshes again and restores the toolbar title when the back stack is empty;
                // otherwise it only marks a refresh as pending.
                onFragmentShowAfterPopBackStack()
            }
        }
    }


    private fun writeToDevelopers() {
        // sendMail reads each field by fixed index, and slot 8 stays null until the background
        // thread fills it; user and its data must be non-null here, since the id is read with
        // double-bang.
        val params = arrayOf<String?>(
            Build.MODEL,
            Build.VERSION.RELEASE,
            "1.7.168-android",
            "558",
            "" + user!!.data!!.id,
            IpUtils.networkName(context),
            ("" + mCorrectIp),
            IpUtils.getLocalIPAddress(true),
            null,
            RootUtil.isRooted().toString(),
            IpUtils.getTypeNet(context)
        )

        // The external address lookup and the mail setup run off the calling thread; a failed
        // lookup stores an empty string, so the mail is still prepared.
        val background = Thread {
            try {
                params[8] = IpUtils.getExtIpAddress() //external IP address

            } catch (e: Exception) {
                params[8] = ""
                e.printStackTrace()
            }
            try {
                sendMail(params);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        background.start()

    }

    private fun sendMail(params: Array<String?>) {
        val subjectMail = "Техническая поддержка"
        // trimIndent strips the shared indentation; each field comes from its fixed index in
        // params.
        val textMail = """
            
            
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

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectMail)
        emailIntent.putExtra(Intent.EXTRA_TEXT, textMail)
        // The message/rfc822 type narrows the chooser toward email apps.
        emailIntent.setType("message/rfc822")

        startActivity(Intent.createChooser(emailIntent, "Выберите email клиент :"))
    }


    override fun onClickProfileMenuItem(position: Int) {
        // Positions mean different things in the two branches, e.g. position 1 opens authorized
        // devices for a signed-in user but starts the developers email for a guest.
        if (isLoginedUser) {
            //Авторизованны пользователь
            when (position) {
                LOGINED_FAVORITE_ITEM -> {
                    FavoriteActivity.showFavorite(requireContext())
                }
                LOGINED_AUTHORIZED_DEVICES_ITEM -> {
                    addFragmentWithBackStack(AuthorizedDevicesFragment.newInstance())
                }
                LOGINED_TRANSFER_ITEM -> {
                    addFragmentWithBackStack(ProfileTransferFragment.newInstance())
                }
                LOGINED_LOGOUT_ITEM -> {

                    // Logout asks for confirmation; only the positive button calls userLogOut, and
                    // both buttons close the dialog.
                    val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                    builder.setTitle("Выход пользователя!")
                        .setMessage("Вы действительно хотите выйти?")
                        .setNegativeButton("Нет",
                            DialogInterface.OnClickListener { dialog, id ->
                                dialog.cancel()
                            })
                        .setPositiveButton("Да",
                            DialogInterface.OnClickListener { dialog, id ->
                                userLogOut()
                                dialog.cancel()
                            })
                    val dialog: AlertDialog = builder.create()
                    dialog.show()
                }
                WRITE_DEVELOPERS_ITEM -> {
                    writeToDevelopers()
                }
            }
        } else {
            //Не авторизованный пользователь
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

    private fun setAvalibleContent() {
        // Stores the result in mCorrectIp for the support email; a failure is reported to
        // analytics under the DRM error category and leaves the flag unchanged.
        val usersDisposable = ApiSdk.checkVideoIp().
            subscribe({mCorrectIp = it},{AnalyticsUtil.sendErrorCategory(getString(R.string.analytics_category_error_drm),it.message)})

        compositeDisposable.add(usersDisposable)
    }

    override fun onFragmentShowAfterPopBackStack() {
        super.onFragmentShowAfterPopBackStack()
        if (isAdded) {
            // With nothing left on the back stack this fragment is on top, so it reloads now and
            // restores the toolbar title.
            if (requireFragmentManager().backStackEntryCount == 0) {
                refreshAfterPopBackStack(true)
                return
            }
        }
        // Reached when not added or when other entries remain; only records a pending refresh,
        // which refreshAfterPopBackStack clears.
        needRefreshAfterPopBackStack = true
    }

    private var needRefreshAfterPopBackStack = false

    /**
     * Перезагрузка данных контроллера. Нужно вызывать,когда был произведен popBackStack,
     * к-ый в конечном итоге завел нас к этому контроллеру.
     *
     * @param needUpdateToolbar - нужно ли перезагружать toolbar
     */
    private fun refreshAfterPopBackStack(needUpdateToolbar: Boolean) {
        if (needUpdateToolbar) {
            // Index 2 of toolbar_titles is used as this screen's title.
            setToolbarTitleInActivity(
                resources.getStringArray(
                    R.array.toolbar_titles
                )[2]
            )
        }
        doResumeActions()
        needRefreshAfterPopBackStack = false
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        // Draws the cached user at once without waiting for the server; no request is sent here.
        user = User.getCurrent()
        fillProfileView()
    }

    private fun sendGetProfileRequest() {
        // On success the mapped user is also stored in ApplicationWrapper.user; on error the
        // previous profile stays on screen and only the loader is hidden.
        val profileDisposable = ApiSdk.getProfile().
        subscribe({
            hideLoading()
            user = it.toOldUser()
            ApplicationWrapper.user = user
            fillProfileView()
        }
            ,{
                hideLoading()
                Log.d(TAG, "sendGetProfileRequest: error: $it")
            })
        compositeDisposable.add(profileDisposable)
    }

    /**
     * Создание и подготовка меню. Элементы меню будут видны всегда.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first keeps earlier items out, so only the menu_profile entries appear.
        menu.clear()
        inflater.inflate(R.menu.menu_profile, menu)
    }


    override fun onNetworkEnabledCallback() {
        super.onNetworkEnabledCallback()
        onRefresh()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        // Runs once per instance; with retainInstance the check is not repeated after
        // configuration changes.
        setAvalibleContent()
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_title_profile))
        // Keeps this instance, with user and mCorrectIp, across configuration changes; views are
        // still recreated, so the back-stack listener follows the view lifecycle.
        retainInstance = true
    }

    companion object {

        @JvmStatic
        fun getInstance(): ProfileOverviewFragment {
            return ProfileOverviewFragment()
        }

        val TAG = "ProfileOverviewFragment"

        const val INTENT_FAVORITE_PERSON_CLICK = "event_favorite_person_click"
        const val INTENT_FAVORITE_CONTENT_CLICK = "event_favorite_\u0441ontent_click"
        const val EXTRA_ID = "id"
        const val EXTRA_CONTENT = "content"

        /**
         * Positions in the signed-in menu; they must match the icon and title order in
         * setupAuthorizedRecyclerView.
         */
        private const val LOGINED_FAVORITE_ITEM = 0
        private const val LOGINED_AUTHORIZED_DEVICES_ITEM = 1
        private const val LOGINED_TRANSFER_ITEM = 2
        private const val WRITE_DEVELOPERS_ITEM = 3
        private const val LOGINED_LOGOUT_ITEM = 4

        /**
         * Positions in the guest menu, matching its two icons and titles.
         */
        private const val NOT_LOGINED_TRANSFER_ITEM = 0
        private const val LOGOUT_WRITE_DEVELOPERS_ITEM = 1
    }
}
