/*
 * Supplies the content of a profile bottom sheet with a close button and three account actions.
 * The close button and a confirmed logout call the close callback, and logout, transfer and
 * authorized devices are forwarded to menuCallback. Both are called null-safely, so when one is
 * unset its part of a click handler does nothing.
 */
package ru.galbevo.smart.profile.usermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import ru.galbevo.smart.BaseFragment
import ru.galbevo.smart.databinding.UserMenuFragmentBinding
import ru.galbevo.smart.views.ProfileBottomSheetView

/**
 * menuCallback receives the menu actions. The close callback is supplied separately through
 * setCloseCallback. A menu the system restores after recreation has neither.
 */
class UserMenuFragment(
    private val menuCallback: UserMenuClick? = null
) : BaseFragment(), ProfileBottomSheetView.ViewContentBottomSheet {

    private var callback: (() -> Unit)? = null
    private lateinit var binding: UserMenuFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserMenuFragmentBinding.inflate(inflater, container, false)
        binding.closeMenu.setOnClickListener {
            callback?.invoke()
        }
        setOnClicksToButtons()
        return binding.root
    }

    /**
     * The bottom sheet calls this, replacing any earlier callback; the stored callback is read at
     * each click, so it may be set after the view exists.
     */
    override fun setCloseCallback(callback: () -> Unit) {
        this.callback = callback
    }

    private fun setOnClicksToButtons() {
        binding.logout.setOnClickListener {
            // Logout needs confirmation; No only dismisses the dialog.
            AlertDialog.Builder(context!!)
                .setTitle("Выход пользователя!")
                .setMessage("Вы действительно хотите выйти?")
                .setNegativeButton("Нет") { dialog, id ->
                    dialog.cancel()
                }
                .setPositiveButton("Да") { dialog, id ->
                    callback?.invoke()
                    // The sheet's close callback has already run at this point, and only then is
                    // logout reported.
                    menuCallback?.onLogout()
                    dialog.cancel()
                }
                .create().show()
        }
        binding.transferringAnAccount.setOnClickListener {
            menuCallback?.onTransfer()
        }
        binding.authorizedDevices.setOnClickListener {
            menuCallback?.onAuthorizedDevices()
        }
    }

    interface UserMenuClick {
        fun onLogout()
        fun onTransfer()
        fun onAuthorizedDevices()
    }
}
