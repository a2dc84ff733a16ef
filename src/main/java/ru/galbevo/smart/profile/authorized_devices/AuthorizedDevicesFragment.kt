/*
 * Shows the user's authorized devices in a bottom sheet, with the device flagged as current in a
 * header and the rest in a list backed by AuthDeviceListAdapter. onCreateView binds the layout,
 * wires the close button to the callback from setCloseCallback and starts the load. The load's
 * success handler splits the devices and sets a new adapter. A tap on a row's sign-out button
 * opens a confirmation dialog, and the device leaves the list only after the server accepts the
 * deauthorization. Both requests are added to compositeDisposable.
 */
package ru.galbevo.smart.profile.authorized_devices

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.my.response.Device
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.R
import ru.galbevo.smart.databinding.FragmentAuthDevicesBinding
import ru.galbevo.smart.profile.AuthorizedDevicesFragment as ProfileAuthorizedDevicesFragment
import ru.galbevo.smart.profile.BaseProfileFragment
import ru.galbevo.smart.profile.dialogs.DeauthorizeDialog
import ru.galbevo.smart.views.ProfileBottomSheetView

class AuthorizedDevicesFragment : BaseProfileFragment(), ProfileBottomSheetView.ViewContentBottomSheet {
    lateinit var binding: FragmentAuthDevicesBinding
    /**
     * Set by the bottom sheet host through setCloseCallback. Until then it is null, and the close
     * button does nothing.
     */
    private var callback: (() -> Unit)? = null

    /**
     * Holds only the non-current devices; the current one is kept in currentDevice.
     */
    private val devices = mutableListOf<Device>()
    private var currentDevice: Device? = null

    override fun setCloseCallback(callbackFun: () -> Unit) {
        this.callback = callbackFun
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthDevicesBinding.inflate(inflater, container, false)
        binding.closeBottomSheet.setOnClickListener {
            callback?.invoke()
        }
        loadDeviceList()
        return binding.root
    }

    private fun loadDeviceList() {
        compositeDisposable.add(ApiSdk.getDevices().subscribe({
            hideLoading()
            // Cleared so that a repeated load does not add the same devices twice.
            devices.clear()
            it.forEach { curDevice ->
                if (curDevice.isCurrent) {
                    // If several devices are flagged current, each one refills the header, so the
                    // last one is what stays shown.
                    currentDevice = curDevice
                    fillMyDevice()
                } else {
                    devices.add(curDevice)
                }
            }
            // A new adapter is built on each successful load, and its sign-out callback ignores a
            // null device.
            binding.listView.adapter = AuthDeviceListAdapter(
                AppWrapper.getContext(), devices
            ) {
                it?.let { device -> signOutDevice(device) }
            }
        }) {
            hideLoading()
            Log.d(ProfileAuthorizedDevicesFragment.TAG, "loadDeviceList: error: $it")
        })
    }

    private fun signOutDevice(device: Device) {
        val deauthDialog = DeauthorizeDialog(activity as Context) {
            showLoading()
            // Runs only when the dialog's confirm action fires. The row is removed only on
            // success, so a failed request leaves the list unchanged.
            compositeDisposable.add(ApiSdk.deauthorizeDevice(device.id).subscribe({
                hideLoading()
                (binding.listView.adapter as AuthDeviceListAdapter).remove(device)
                (binding.listView.adapter as AuthDeviceListAdapter).notifyDataSetChanged()
            }) {
                hideLoading()
                Log.d(ProfileAuthorizedDevicesFragment.TAG, "loadDeviceList: error: $it")
            })
        }
        // The dialog can't be dismissed by tapping outside it, and its window background is made
        // transparent so only the dialog layout's own drawing shows.
        deauthDialog.setCanceledOnTouchOutside(false)
        val window: Window = deauthDialog.window!!

        window.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        // A failure to show the dialog is printed instead of being thrown.
        try {
            deauthDialog.show()
        } catch (exist: Exception) {
            exist.printStackTrace()
        }
    }

    private fun fillMyDevice() {
        binding.currentDeviceName.text = currentDevice?.name
        binding.currentDeviceIcon.setImageDrawable(getDeviceIconByType(currentDevice?.type))
    }

    /**
     * Uses the same type-to-icon mapping as the adapter but loads the drawable through the
     * fragment's resources, and returns null for a null or empty type.
     */
    private fun getDeviceIconByType(deviceType: String?): Drawable? {
        var drawable: Drawable? = null
        if (!deviceType.isNullOrEmpty()) {
            var icon: Int = R.drawable.ic_device_android_phone
            when {
                deviceType.startsWith("browser") -> icon = R.drawable.ic_device_browser
                deviceType == "mobile_browser" -> icon = R.drawable.ic_device_android_phone
                deviceType == "iphone_app" -> icon = R.drawable.ic_device_ios_phone
                deviceType == "ipad_app" -> icon = R.drawable.ic_device_tablet
                deviceType == "android_tab" -> icon = R.drawable.ic_device_tablet
                deviceType == "android_app" -> icon = R.drawable.ic_device_android_phone
                deviceType == "dune_app" -> icon = R.drawable.ic_device_tv
                deviceType == "windows_phone_app" -> icon = R.drawable.ic_device_android_phone
            }

            try {
                drawable = resources.getDrawable(icon)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return drawable
    }
}
