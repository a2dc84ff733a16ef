/*
 * Builds the profile user menu shown inside a bottom sheet and wires its buttons. The close button
 * and a confirmed logout run the close callback that the sheet passes in through setCloseCallback.
 * Logout, transfer and authorized-devices clicks go to menuCallback.
 */
package ru.galbevo.cinema.profile.usermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import ru.galbevo.cinema.BaseFragment
import ru.galbevo.smart.databinding.UserMenuFragmentBinding
import ru.galbevo.cinema.views.ProfileBottomSheetView

/**
 * Clicks are only forwarded to menuCallback; this fragment performs no logout or navigation
 * itself. A menu the system restores after recreation has no menuCallback.
 */
class UserMenuFragment(private val menuCallback: UserMenuClick? = null) : BaseFragment(), ProfileBottomSheetView.ViewContentBottomSheet {

    /**
     * Implemented by the host to act on the three menu choices.
     */
    interface UserMenuClick {
        fun onLogout()
        fun onAuthorizedDevices()
        fun onTransfer()
    }

    private lateinit var binding: UserMenuFragmentBinding
    private var callback: (() -> Unit)? = null

    private fun setOnClicksToButtons(){
        binding.let {
            it.logout.setOnClickListener {
                // context!! throws if the fragment has been detached when logout is tapped.
                val dialog: AlertDialog = AlertDialog.Builder(context!!)
                    .setTitle("Выход пользователя!")
                    .setMessage("Вы действительно хотите выйти?")
                    .setNegativeButton("Нет") { dialog, _ ->
                        dialog.cancel()
                    }
                    .setPositiveButton("Да") { dialog, _ ->
                        callback?.invoke()
                        menuCallback?.onLogout()
                        dialog.cancel()
                    }.create()
                dialog.show()
            }
            it.transferringAnAccount.setOnClickListener {
                // Transfer and authorized devices are forwarded without closing the menu.
                menuCallback?.onTransfer()
            }
            it.authorizedDevices.setOnClickListener {
                menuCallback?.onAuthorizedDevices()

            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserMenuFragmentBinding.inflate(inflater, container, false)
        binding.let { it.closeMenu.setOnClickListener { callback?.invoke() } }
        // Listeners are attached only after binding is inflated, because binding is lateinit.
        setOnClicksToButtons()
        return binding.root
    }

    override fun setCloseCallback(callback: () -> Unit) {
        this.callback = callback
    }
}
