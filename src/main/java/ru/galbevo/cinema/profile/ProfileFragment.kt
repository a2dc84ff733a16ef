/*
 * Shows the profile screen and switches it between a guest layout with a login button and a
 * signed-in layout with the user's details and two favorites lists. fillProfileView runs from
 * onResume, after login and after a profile refresh; it reads the current user and picks the
 * layout. For a signed-in user it starts two async favorites loads, and each load fills its own
 * list when it finishes. Login and transfer screens go into login_container through the activity's
 * fragment manager with back stack, while menu content goes into the bottom sheet view. Rx
 * subscriptions are collected in the base class's compositeDisposable.
 */
package ru.galbevo.cinema.profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.ArrayList

import ru.galbevo.api.api.ApiSdk
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.smart.MainActivity
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.auth.User
import ru.galbevo.cinema.api.feed.model.objects.Person
import ru.galbevo.cinema.api.feed.model.objects.Subject
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.cinema.databinding.FragmentProfileBinding
import ru.galbevo.cinema.player.widget.BlurredImage
import ru.galbevo.cinema.profile.adapter.FavoriteAdapter
import ru.galbevo.cinema.profile.adapter.ProfileMenuAdapter
import ru.galbevo.cinema.profile.adapter.model.ProfileMenuItem
import ru.galbevo.cinema.profile.authorized_devices.AuthorizedDevicesFragment
import ru.galbevo.cinema.profile.login.LoginFragment
import ru.galbevo.cinema.profile.transfer.TransferFragment
import ru.galbevo.cinema.profile.usermenu.UserMenuFragment
import ru.galbevo.cinema.utils.AnalyticsUtil
import ru.galbevo.smart.utils.RootUtil
import ru.galbevo.smart.utils.network.IpUtils

class ProfileFragment : BaseProfileFragment() {

    private lateinit var binding: FragmentProfileBinding

    /**
     * True only when a current user exists, has data, and that data is not a guest; recomputed on
     * every fillProfileView call.
     */
    private var isLoginedUser: Boolean = false
    private var user: User? = null
    /**
     * Set asynchronously by the check started in onCreate, and stays false until that check
     * returns true. It is reported as video_valid in the support mail.
     */
    private var mCorrectIp = false
    private var bottomSheet: BottomSheetBehavior<*>? = null

    /**
     * Shared by both favorites adapters, so a tap on a person or a series opens the matching
     * screen through appNavigation.
     */
    private val onClickFavorite = object : FavoriteAdapter.OnClickFavoriteItem {
        override fun onClickPerson(personId: Int) {
            appNavigation.navigateToPerson(personId)
        }

        override fun onClickSerial(serialId: Int) {
            appNavigation.navigateToSerial(serialId)
        }
    }

    /**
     * Requires user to be non-null, because the !! throws otherwise. Each person is wrapped in a
     * Subject so the same FavoriteAdapter used for series can show them. The title carries the
     * count: with 3 people it reads "Персоны (3)". A null or empty list hides the recycler and
     * shows the empty text instead.
     */
    private fun fillFavoritePeople() {
        if (this.user!!.favoritePeople != null && this.user!!.favoritePeople.isNotEmpty()) {
            binding.favoritePersonsBlock.title.text = "Персоны (${this.user!!.favoritePeople.size})"
            val persons = ArrayList<Subject>()
            for (person in this@ProfileFragment.user!!.favoritePeople) {
                persons.add(Subject(person))
            }
            // A fresh adapter is built on each call and replaces whatever the recycler held
            // before.
            val favoriteAdapter = FavoriteAdapter(persons)
            favoriteAdapter.onClickListener = onClickFavorite
            binding.favoritePersonsBlock.favoriteSerialsRecyclerView.adapter = favoriteAdapter
            binding.favoritePersonsBlock.favoriteSerialsRecyclerView.visibility = View.VISIBLE
            binding.favoritePersonsBlock.favoriteEmptyView.visibility = View.GONE
        } else {
            binding.favoritePersonsBlock.favoriteSerialsRecyclerView.visibility = View.GONE
            binding.favoritePersonsBlock.favoriteEmptyView.text =
                resources.getString(R.string.favorite_person_empty)
            binding.favoritePersonsBlock.favoriteEmptyView.visibility = View.VISIBLE
        }
    }

    private fun fillProfileContent() {
        val contents = ArrayList<MediaElement>()
        // A null favoriteContent is treated like an empty list, so the empty-state branch below
        // handles both cases.
        if (user!!.favoriteContent != null) {
            contents.addAll(user!!.favoriteContent)
        }
        val hasContent = contents.isNotEmpty()
        if (hasContent) {
            binding.favoriteSerialsBlock.title.text = "Сериалы (${contents.size})"
            val contentArrayList = ArrayList<Subject>()
            for (element in contents) {
                contentArrayList.add(Subject(element))
            }
            val favoriteAdapter = FavoriteAdapter(contentArrayList)
            favoriteAdapter.onClickListener = onClickFavorite
            binding.favoriteSerialsBlock.favoriteSerialsRecyclerView.adapter = favoriteAdapter
            binding.favoriteSerialsBlock.favoriteSerialsRecyclerView.visibility = View.VISIBLE
            binding.favoriteSerialsBlock.favoriteEmptyView.visibility = View.GONE
        } else {
            binding.favoriteSerialsBlock.favoriteSerialsRecyclerView.visibility = View.GONE
            binding.favoriteSerialsBlock.favoriteEmptyView.text =
                resources.getString(R.string.favorite_content_empty)
            binding.favoriteSerialsBlock.favoriteEmptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the user again from User.getCurrent() instead of trusting the field. The signed-in and
     * guest branches only toggle visibility and choose the padding, so the method can be run any
     * number of times.
     */
    private fun fillProfileView() {
        user = User.getCurrent()
        isLoginedUser = (user != null && user?.data != null && !user?.data!!.isGuest)
        // top padding of the work panel, converted from dp to px
        val px: Int = if (isLoginedUser) {
            binding.wrapUnloginUser.visibility = View.GONE
            binding.loggedUserView.visibility = View.VISIBLE
            binding.wrapFavoriteBlocks.visibility = View.VISIBLE
            fillUserData()
            loadFavoriteRecyclers()
            // Once the user is signed in, the login screen is removed. This is what closes the
            // login screen after LoginFragment's callback calls this method.
            hideLoginFragment()
            (130 * resources.displayMetrics.density + 0.5f).toInt()
        } else {
            binding.wrapUnloginUser.visibility = View.VISIBLE
            binding.loggedUserView.visibility = View.GONE
            binding.wrapFavoriteBlocks.visibility = View.GONE
            (330 * resources.displayMetrics.density + 0.5f).toInt()
        }
        // The +0.5 rounds to the nearest pixel before truncation. With density 2.0, a signed-in
        // user gets 130*2+0.5 = 260.5, giving 260 px; a guest gets 330*2+0.5 = 660.5, giving 660
        // px.
        binding.workPanel.setPadding(0, px, 0, 0)
    }

    private fun fillUserData() {
        // A local copy lets the null check smart-cast, which the mutable property would not allow.
        val user = user
        if (user != null) {
            binding.root.findViewById<TextView>(R.id.user_name).text = user.data.name
            // Email is preferred, then phone, then an empty string when neither is set.
            binding.root.findViewById<TextView>(R.id.user_phone).text =
                user.data.email ?: user.data.phone ?: ""
        }
    }

    private fun hideLoginFragment() {
        // Needs the fragment to be attached to an AppCompatActivity; otherwise the cast throws.
        val fm = (context as AppCompatActivity).supportFragmentManager
        fm.beginTransaction().remove(loginFragment).commitAllowingStateLoss()
    }

    private fun loadFavoriteRecyclers() {
        // Titles are reset without counts first; the fill methods add the counts once the data
        // arrives.
        binding.favoriteSerialsBlock.title.text = "Сериалы"
        binding.favoritePersonsBlock.title.text = "Персоны"
        // The two loads run independently and may finish in either order. Each callback fills only
        // its own block, and both call hideLoading.
        user!!.loadFavoriteContent(
            {
                hideLoading()
                fillProfileContent()
            }, compositeDisposable)
        user!!.loadFavoritePeople(
            { fillFavoritePeople()
                hideLoading()
            }, compositeDisposable)
    }

    /**
     * Saves a bitmap of the current root view to cache before the login fragment is placed over
     * it. It also routes any other fragment that LoginFragment asks for into the same container.
     */
    private fun login() {
        AnalyticsUtil.sendAuthCategory(
            getString(R.string.analytics_action_auth),
            getString(R.string.analytics_label_auth)
        )
        val b = BlurredImage(context)
        b.saveBitmapToCache(b.getBitmapFromView(binding.root))
        loginFragment.onClickOtherFragment = { fragment -> showIncludeFragments(fragment) }
        showIncludeFragments(loginFragment)
    }

    /**
     * Created once per ProfileFragment instance and reused on every login. Its callback re-runs
     * fillProfileView when login completes.
     */
    private val loginFragment = LoginFragment { fillProfileView() }

    /**
     * Takes the same root-view snapshot as login, then puts a new TransferFragment into
     * login_container with a back-stack entry. Back returns to the profile.
     */
    internal fun onTransferToAnotherDevice() {
        val b = BlurredImage(context)
        b.saveBitmapToCache(b.getBitmapFromView(binding.root))
        val transferFragment = TransferFragment()
        val fm = (context as AppCompatActivity).supportFragmentManager
        fm.beginTransaction().replace(
            R.id.login_container,
            transferFragment,
            transferFragment.javaClass.name
        ).addToBackStack(null).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    /**
     * Converts the fetched profile with toOldUser and stores it both here and in
     * ApplicationWrapper.user, then rebuilds the view. Errors are only logged.
     */
    private fun sendGetProfileRequest() {
        val disposable = ApiSdk.getProfile()
            .subscribe({ profile ->
                hideLoading()

                val oldUser = profile.toOldUser()

                user = oldUser
                ApplicationWrapper.user = oldUser

                fillProfileView()
            }, { error ->
                Log.d(ProfileOverviewFragment.TAG, "sendGetProfileRequest: error: $error")
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Expects the 11 entries in the order writeToDevelopers fills them; a null entry prints as
     * "null". The message/rfc822 type keeps the chooser to apps that handle email.
     */
    private fun sendMail(params: Array<String?>) {
        val extraInformation = """
            
            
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
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Техническая поддержка")
        emailIntent.putExtra(Intent.EXTRA_TEXT, extraInformation)
        emailIntent.type = "message/rfc822"
        startActivity(Intent.createChooser(emailIntent, "Выберите email клиент :"))
    }

    /**
     * Runs once per onCreate. On failure the error message goes to analytics under the DRM error
     * category and mCorrectIp keeps its previous value.
     */
    private fun setAvalibleContent() {
        val disposable = ApiSdk.checkVideoIp()
            .subscribe({ isCorrect -> mCorrectIp = isCorrect },
                { error -> AnalyticsUtil.sendErrorCategory(
                                    getString(R.string.analytics_category_error_drm),
                                    error.message) })

        compositeDisposable.add(disposable)
    }

    /**
     * The steps are chained through callbacks. Server logout comes first, then the stored token is
     * cleared, then a guest user is created. Only after that is the profile re-fetched, the
     * overview screen refreshed and the back-stack hook run, so the new request goes out as the
     * guest.
     */
    internal fun userLogOut() {
        User.logout({
            ApplicationWrapper.getUserManager().token = ""
            User.createGuestUser(
                {
                    hideLoading()
                    sendGetProfileRequest()
                    callOnResumeOverviewFragment()
                    onFragmentShowAfterPopBackStack()
                })
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setAvalibleContent()

        AnalyticsUtil.sendScreen(
            getString(R.string.analytics_screen_title_profile))

        // Keeps this instance across configuration changes, so user, mCorrectIp and loginFragment
        // survive while the views are rebuilt in onCreateView.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reassigned on each view creation; any access before the first onCreateView throws,
        // because the property is lateinit.
        binding = FragmentProfileBinding.inflate(inflater, container, false)

        setupRecyclerViewMenu()

        binding.root.findViewById<Button>(R.id.new_login_button).setOnClickListener { login() }

        setupUserMenu()
        // BottomSheetBehavior.from throws if the bottom_sheet view's layout params do not carry a
        // BottomSheetBehavior.
        bottomSheet = BottomSheetBehavior.from<View>(binding.root.findViewById(R.id.bottom_sheet))

        return binding.root
    }

    private fun setupRecyclerViewMenu() {
        binding.profileMenuRecyclerView.setHasFixedSize(true)
        // Click positions index into this list: position 3, "Написать разработчикам", sends mail,
        // and any other position is passed to the bottom sheet as a content id.
        val listProfileMenuItem = arrayListOf<ProfileMenuItem>(
            ProfileMenuItem(R.drawable.ic_video_quality, "Качество видео"),
            ProfileMenuItem(R.drawable.ic_iconinfo, "О приложении"),
            ProfileMenuItem(R.drawable.ic_contacts_svg, "Контакты"),
            ProfileMenuItem(R.drawable.ic_icondevelopers, "Написать разработчикам")
        )


        binding.bottomSheetView.setMenuItems(listProfileMenuItem)

        binding.profileMenuRecyclerView.adapter = ProfileMenuAdapter(
            activity,
            listProfileMenuItem,
            object : ProfileMenuAdapter.OnProfileMenuClickListener {
                override fun onClickProfileMenuItem(position: Int) {
                    if (position == 3) {
                        writeToDevelopers()
                    } else {
                        binding.bottomSheetView.setContentId(position)
                    }
                }
            })
    }

    private fun setupUserMenu() {
        binding.loginUserProfile.userMenu.setOnClickListener {
            // A new UserMenuFragment is created on every tap; its callbacks route back into this
            // fragment's methods.
            binding.bottomSheetView.setFragment(UserMenuFragment(object :
                UserMenuFragment.UserMenuClick {
                override fun onAuthorizedDevices() {
                    binding.bottomSheetView
                        .setFragment(AuthorizedDevicesFragment())
                }

                override fun onLogout() {
                    userLogOut()
                }

                override fun onTransfer() {
                    onTransferToAnotherDevice()
                }
            }))
        }
    }

    private fun showIncludeFragments(fragment: Fragment) {
        val fm = (context as AppCompatActivity).supportFragmentManager
        fm.beginTransaction().replace(R.id.login_container, fragment, fragment.javaClass.name)
            .addToBackStack(null).commitAllowingStateLoss()
    }

    private fun writeToDevelopers() {
        // Eleven slots, matching the indexes sendMail reads. Slot 8 stays null until the
        // background thread fills it.
        val data = arrayOfNulls<String>(11)
        data[0] = Build.MODEL
        data[1] = Build.VERSION.RELEASE
        data[2] = "1.7.168-android"
        data[3] = "558"
        // Null when there is no current user or no data, so the mail shows "null".
        data[4] = user?.data?.id?.toString()
        data[5] = IpUtils.networkName(context)
        data[6] = mCorrectIp.toString()
        data[7] = IpUtils.getLocalIPAddress(true)
        data[9] = RootUtil.isRooted().toString()
        data[10] = IpUtils.getTypeNet(context)
        // the external IP lookup goes over the network, so it runs off the main thread
        val thread = Thread {
            try {
                data[8] = IpUtils.getExtIpAddress()
            } catch (e: Exception) {
                // An empty value lets the mail still go out when the lookup fails.
                data[8] = ""
                e.printStackTrace()
            }
            try {
                sendMail(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        thread.start()
    }

    override fun onResume() {
        super.onResume()
        // The layout is rebuilt every time the screen becomes visible again, for example on return
        // from the login screen.
        fillProfileView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assumes the host activity is MainActivity; the cast throws under any other host.
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showBottomMenu()
    }
}
