/*
 * Shows the profile screen: a login prompt for guests, and for signed-in users their name, contact
 * and two favourites lists. fillProfileView is the single refresh point; it runs on every resume,
 * from the login callback and after the profile is reloaded. It reads User.current and toggles the
 * guest and signed-in layouts. Login and transfer screens are put into login_container through the
 * child fragment manager with back-stack entries, while the user menu and the settings items open
 * in the bottom sheet view. A support e-mail is built from device data and from the video-IP
 * result kept in mCorrectIp.
 */
package ru.galbevo.smart.profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.R
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.api.feed.model.objects.Subject
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.smart.databinding.FragmentProfileBinding
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.player.widget.BlurredImage
import ru.galbevo.smart.profile.adapter.FavoriteAdapter
import ru.galbevo.smart.profile.adapter.ProfileMenuAdapter
import ru.galbevo.smart.profile.adapter.model.ProfileMenuItem
import ru.galbevo.smart.profile.authorized_devices.AuthorizedDevicesFragment
import ru.galbevo.smart.profile.login.LoginFragment
import ru.galbevo.smart.profile.transfer.TransferFragment
import ru.galbevo.smart.profile.usermenu.UserMenuFragment
import ru.galbevo.smart.utils.RootUtil
import ru.galbevo.smart.utils.network.IpUtils

class ProfileFragment : BaseProfileFragment() {

    /**
     * Built with the fragment, so the refresh callback exists before any login is shown; onCreate
     * swaps in a rebuilt instance when one is found.
     */
    private var loginFragment = LoginFragment{
        fillProfileView()
    }

    private var user: User? = null
    /**
     * Derived only in fillProfileView; a missing user or missing data counts as a guest.
     */
    private var isLoginedUser = false
    /**
     * Stays false until checkVideoIp succeeds, and also on error; a support mail composed before
     * the check returns reports false.
     */
    private var mCorrectIp: Boolean = false
    private lateinit var bottomSheet: BottomSheetBehavior<*>
    /**
     * Assigned in onCreateView; the fill methods use it, so they may only run once the view
     * exists, as they do from onResume.
     */
    lateinit var binding: FragmentProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A login Android rebuilt with this screen (the tab's saved back stack) is the one shown: it takes the callbacks again.
        (childFragmentManager.findFragmentByTag(LoginFragment::class.java.name) as? LoginFragment)?.let {
            it.callback = { fillProfileView() }
            it.onClickOtherFragment = { fragment: Fragment -> showIncludeFragments(fragment) }
            loginFragment = it
        }
        // The video-IP check runs once per fragment creation, not on each resume.
        setHasOptionsMenu(true)
        setAvalibleContent()
        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_title_profile))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here because the fragment manager adds the returned root itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        setupRecyclerViewMenu()
        binding.root.findViewById<Button>(R.id.new_login_button).setOnClickListener { login() }
        setupUserMenu()
        // BottomSheetBehavior.from throws unless the bottom_sheet view is a child of a
        // CoordinatorLayout and has the bottom-sheet behavior set.
        bottomSheet = BottomSheetBehavior.from(binding.root.findViewById<View>(R.id.bottom_sheet))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showBottomMenu()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume means a login or logout done on another screen shows up on
        // return.
        fillProfileView()
    }

    /**
     * The steps nest: the token is cleared only in the logout callback, a guest user is created
     * after that, and only then is the profile fetched again and the other screens notified.
     */
    private fun userLogOut() {
        User.logout {
            AppWrapper.getUserManager().token = ""
            User.createGuestUser { user: User? ->
                hideLoading()
                sendGetProfileRequest()
                callOnResumeOverviewFragment()
                onFragmentShowAfterPopBackStack()
            }
        }
    }

    private fun sendGetProfileRequest() {
        // On success the profile is converted with toOldUser and stored locally and in
        // AppWrapper.user before the view is refilled; an error is only logged at debug level.
        compositeDisposable.add(ApiSdk.getProfile().subscribe({ profile ->
            hideLoading()
            user = profile.toOldUser()
            AppWrapper.user = user
            fillProfileView()
        }) { error ->
            Log.d(
                ProfileOverviewFragment.TAG,
                "sendGetProfileRequest: error: $error"
            )
        })
    }

    private fun fillProfileView() {
        user = User.current
        // isGuest == false gives true; isGuest == true, a null data or a null user all give false.
        isLoginedUser = user?.data?.isGuest?.not() ?: false

        // top padding of the work panel in dp
        var paddingTopWorkPanel = 0
        if (isLoginedUser) {
            binding.wrapUnloginUser.visibility = View.GONE
            binding.loggedUserView.visibility = View.VISIBLE
            binding.wrapFavoriteBlocks.visibility = View.VISIBLE
            // Signed-in users get 130 dp, guests 330 dp to leave room for the login prompt.
            paddingTopWorkPanel = 130
            fillUserData()
            loadFavoriteRecyclers()
            // Removes a login screen still in the container once the user is signed in, for
            // example right after the login callback.
            hideLoginFragment()
        } else {
            binding.wrapUnloginUser.visibility = View.VISIBLE
            binding.loggedUserView.visibility = View.GONE
            binding.wrapFavoriteBlocks.visibility = View.GONE
            paddingTopWorkPanel = 330
        }

        // The dp value becomes pixels rounded to nearest: 330 dp at density 2.75 is 907.5 + 0.5 =
        // 908 px.
        binding.workPanel.setPadding(
            0,
            (paddingTopWorkPanel * resources.displayMetrics.density + 0.5f).toInt(),
            0,
            0
        )
    }

    private fun loadFavoriteRecyclers() {
        // Titles start without counts; the fill methods add the counts once the data arrives.
        binding.favoriteSerialsBlock.title.text = "Сериалы"
        binding.favoritePersonsBlock.title.text = "Персоны"
        // Safe to assert non-null because fillProfileView calls this only when isLoginedUser is
        // true, which needs a non-null user; both loads run independently and may finish in either
        // order.
        user!!.loadFavoriteContent( Runnable {
            hideLoading()
            fillProfileContent()
        }, compositeDisposable)
        user!!.loadFavoritePeople( Runnable {
            fillFavoritePeople()
            hideLoading()
        },
            compositeDisposable)
    }

    private fun fillFavoritePeople() {
        // A null or empty list shows the empty message; three people give the title "Персоны (3)".
        if (user?.favoritePeople != null && user?.favoritePeople?.isNotEmpty() == true) {
            binding.favoritePersonsBlock.title.text =
                "Персоны (" + user?.favoritePeople?.size + ")"
            // Each person is wrapped in Subject so the same FavoriteAdapter serves both lists; a
            // new adapter is built on each refresh.
            val items: ArrayList<Subject> = ArrayList()
            user?.favoritePeople?.forEach {
                items.add(Subject(it))
            }
            val adapter = FavoriteAdapter(items)
            adapter.onClickListener = onClickFavorite
            // Both blocks use the same included layout, so the persons list also lives in the view
            // with id favoriteSerialsRecyclerView.
            binding.favoritePersonsBlock.favoriteSerialsRecyclerView.adapter = adapter
            binding.favoritePersonsBlock.favoriteSerialsRecyclerView.visibility = View.VISIBLE
            binding.favoritePersonsBlock.favoriteEmptyView.visibility = View.GONE
        } else {
            binding.favoritePersonsBlock.favoriteSerialsRecyclerView.visibility = View.GONE
            binding.favoritePersonsBlock.favoriteEmptyView.text = resources.getString(R.string.favorite_person_empty)
            binding.favoritePersonsBlock.favoriteEmptyView.visibility = View.VISIBLE
        }
    }

    private fun fillProfileContent() {
        val items = ArrayList<MediaElement>()
        // A null favoriteContent leaves the list empty, which leads to the empty message below.
        user!!.favoriteContent?.let { items.addAll(it) }
        if (items.size > 0) {
            binding.favoriteSerialsBlock.title.text = "Сериалы (" + items.size + ")"
            val subItems:ArrayList<Subject> = ArrayList()
            items.forEach {
                subItems.add(Subject(it))
            }
            val adapter: FavoriteAdapter = FavoriteAdapter(subItems)
            adapter.onClickListener = onClickFavorite
            binding.favoriteSerialsBlock.favoriteSerialsRecyclerView.adapter = adapter
            binding.favoriteSerialsBlock.favoriteSerialsRecyclerView.visibility = View.VISIBLE
            binding.favoriteSerialsBlock.favoriteEmptyView.visibility = View.GONE
        } else {
            binding.favoriteSerialsBlock.favoriteSerialsRecyclerView.visibility = View.GONE
            binding.favoriteSerialsBlock.favoriteEmptyView.text = resources.getString(R.string.favorite_content_empty)
            binding.favoriteSerialsBlock.favoriteEmptyView.visibility = View.VISIBLE
        }
    }

    private fun fillUserData() {
        user?.let { u ->
            val userName: TextView = binding.root.findViewById(R.id.user_name)
            userName.text = u.data.name
            // Email is preferred, then phone, then an empty string when neither is set.
            val phone = u.data.email ?: u.data.phone ?: ""
            val userContact = binding.root.findViewById<TextView>(R.id.user_phone)
            userContact.setText(phone)
        }
    }

    private fun login() {
        FirebaseAnalyticRepository.sendAuthCategory(
            getString(R.string.analytics_action_auth),
            getString(R.string.analytics_label_auth)
        )
        // A snapshot of the current profile view is saved to cache before the login screen
        // replaces the container contents.
        val blurredImage = BlurredImage(context)
        val bitmap = blurredImage.getBitmapFromView(binding.root)
        blurredImage.saveBitmapToCache(bitmap)

        // Set here because the instance built with the fragment gets only the refresh callback in
        // its constructor.
        loginFragment.onClickOtherFragment = { fragment: Fragment-> showIncludeFragments(fragment) }
        showIncludeFragments(loginFragment)
    }

    /**
     * The class name is used as tag so onCreate can find a rebuilt LoginFragment; the back-stack
     * entry lets Back remove the screen. commitAllowingStateLoss lets the commit run after state
     * was saved, at the price of losing it if the state is later restored.
     */
    private fun showIncludeFragments(fragment: Fragment) {
        val fragmentName = fragment.javaClass.name
        childFragmentManager.beginTransaction()
            .replace(R.id.login_container, fragment, fragmentName)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Removed without a back-stack entry, so Back does not bring the login screen back.
     */
    private fun hideLoginFragment() {
        childFragmentManager.beginTransaction()
            .remove(loginFragment).commitAllowingStateLoss()
    }

    private fun setupUserMenu() {
        binding.loginUserProfile.userMenu.setOnClickListener {
            // A new menu fragment is made on each click; its callbacks route logout, transfer and
            // authorized devices back into this fragment.
            val userMenuFragment = UserMenuFragment(object : UserMenuFragment.UserMenuClick{
                override fun onLogout() {
                    userLogOut()
                }

                override fun onTransfer() {
                    onTransferToAnotherDevice()
                }

                override fun onAuthorizedDevices() {
                    binding.bottomSheetView.setFragment(AuthorizedDevicesFragment())
                }
            })
            binding.bottomSheetView.setFragment(userMenuFragment)
        }
    }

    /**
     * Same pattern as showIncludeFragments but with a new TransferFragment and no stored instance.
     */
    private fun onTransferToAnotherDevice() {
        val blurredImage = BlurredImage(context)
        val bitmap = blurredImage.getBitmapFromView(binding.root)
        blurredImage.saveBitmapToCache(bitmap)
        val fragment: Fragment = TransferFragment()
        val fragmentName = fragment.javaClass.name
        childFragmentManager.beginTransaction()
            .replace(R.id.login_container, fragment, fragmentName).addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun setupRecyclerViewMenu() {
        binding.profileMenuRecyclerView.setHasFixedSize(true)
        // Item order matters: position 3 is handled here as the support mail, and positions 0 to 2
        // are passed to the bottom sheet as content ids, so reordering must keep the check below
        // in step.
        var menuItems: ArrayList<ProfileMenuItem> = arrayListOf(
            ProfileMenuItem(R.drawable.ic_video_quality, "Качество видео"),
            ProfileMenuItem(R.drawable.ic_iconinfo, "О приложении"),
            ProfileMenuItem(R.drawable.ic_contacts_svg, "Контакты"),
            ProfileMenuItem(R.drawable.ic_icondevelopers, "Написать разработчикам")
        )
        binding.bottomSheetView.setMenuItems(menuItems)

        val adapter = ProfileMenuAdapter(activity, menuItems){ position ->
            if (position == 3) {
                writeToDevelopers()
            } else {
                binding.bottomSheetView.setContentId(position)
            }
        }
        binding.profileMenuRecyclerView.setAdapter(adapter)
    }

    private fun setAvalibleContent() {
        // The boolean result is only stored; an error is reported to analytics with an empty text
        // when it has no message.
        compositeDisposable.add(ApiSdk.checkVideoIp()
            .subscribe( {correctIp-> mCorrectIp = correctIp},
                {error->
                    FirebaseAnalyticRepository.sendErrorCategory(
                        getString(R.string.analytics_category_error_drm),
                        error.message ?: "")
                }))
    }

    private fun writeToDevelopers() {
        // Eleven slots whose order matches the lines of sendMail; slot 8 is filled on the worker
        // thread. A guest without data yields the text "null" for slot 4, since toString on null
        // returns "null".
        val arr = arrayOfNulls<String?>(11)
        arr[0] = Build.MODEL
        arr[1] = Build.VERSION.RELEASE
        arr[2] = AppWrapper.versionName
        arr[3] = AppWrapper.versionCode
        arr[4] = user?.data?.id.toString()
        arr[5] = IpUtils.networkName(context)
        arr[6] = mCorrectIp.toString()
        arr[7] = IpUtils.getLocalIPAddress(true)
        arr[9] = RootUtil.isRooted().toString()
        arr[10] = IpUtils.getTypeNet(context)
        // the external IP is requested off the main thread
        Thread {
            try {
                // A failed external-IP lookup leaves an empty string, so the mail is still sent.
                arr[8] = IpUtils.getExtIpAddress()
            } catch (e: Exception) {
                arr[8] = ""
                e.printStackTrace()
            }
            try {
                // Runs on the worker thread after slot 8 is set; any exception is printed and
                // nothing else happens.
                sendMail(arr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    private fun sendMail(params: Array<out String?>) {
        // trimIndent drops the blank first line, so the body starts with one empty line before the
        // device block.
        val body = """
            
            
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
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("support@service.example")
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "Техническая поддержка")
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // The message/rfc822 type limits the chooser to apps that handle e-mail.
        intent.setType("message/rfc822")
        startActivity(Intent.createChooser(intent, "Выберите email клиент :"))
    }

    /**
     * One listener shared by both adapters; it only forwards the clicked id to appNavigation.
     */
    private val onClickFavorite = object : FavoriteAdapter.OnClickFavoriteItem {
        override fun onClickPerson(personId: Int) {
            appNavigation.navigateToPerson(personId)
        }
        override fun onClickSerial(serialId: Int) {
            appNavigation.navigateToSerial(serialId)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance() : ProfileFragment {
            return ProfileFragment()
        }
    }
}
