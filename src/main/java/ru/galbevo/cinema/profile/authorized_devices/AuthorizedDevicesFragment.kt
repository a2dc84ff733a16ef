/*
 * Shows the user's signed-in devices in a profile bottom sheet: the current device in its own
 * header and the others in a list with sign-out buttons. onCreateView inflates the binding, wires
 * the close button to the callback from setCloseCallback, and starts loadDeviceList. The response
 * is split on isCurrent; the current device fills the header and the rest go into the devices
 * list, over which an AuthDeviceListAdapter is built. A sign-out press opens a confirmation
 * dialog, and on confirm the device is deauthorized on the server and removed from the adapter.
 */
package ru.galbevo.cinema.profile.authorized_devices

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.my.response.Device
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.R
import ru.galbevo.cinema.databinding.FragmentAuthDevicesBinding
import ru.galbevo.cinema.profile.BaseProfileFragment
import ru.galbevo.cinema.profile.dialogs.DeauthorizeDialog
import ru.galbevo.cinema.views.ProfileBottomSheetView

class AuthorizedDevicesFragment : BaseProfileFragment(), ProfileBottomSheetView.ViewContentBottomSheet
{
	private lateinit var binding: FragmentAuthDevicesBinding
	// Holds the last device marked isCurrent in the response; if none is marked, it stays null and
	// the header is not filled.
	private var currentDevice: Device?=null
	// Holds only non-current devices. The adapter is built over this same list, so removing
	// through the adapter also changes it.
	private val devices: ArrayList<Device> = ArrayList()
	// Set through setCloseCallback; while it is null, the close button does nothing.
	private var callback: (() -> Unit)? = null

	private fun fillMyDevice() {
		binding.currentDeviceName.text = currentDevice?.name
		binding.currentDeviceIcon.setImageDrawable(
			getDeviceIconByType(currentDevice?.type))
	}

	// Same type-to-icon mapping as the adapter's, here using the fragment's resources for the
	// header icon.
	private fun getDeviceIconByType(deviceType: String?): Drawable? {
		if (deviceType?.isEmpty() == false) {
			var iconId: Int = R.drawable.ic_device_tablet
			
			if (deviceType.startsWith("browser"))
				iconId = R.drawable.ic_device_browser
			else if (deviceType == "mobile_browser")
				iconId = R.drawable.ic_device_android_phone
			else if (deviceType == "iphone_app")
				iconId = R.drawable.ic_device_ios_phone
			else if (deviceType == "ipad_app" || deviceType == "android_tab")
				iconId = R.drawable.ic_device_tablet
			else if (deviceType == "android_app")
				iconId = R.drawable.ic_device_android_phone
			else if (deviceType == "dune_app")
				iconId = R.drawable.ic_device_tv
			else // "windows_phone_app" and any other type
				iconId = R.drawable.ic_device_android_phone

			try {
				return resources.getDrawable(iconId)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return null
	}

	private fun loadDeviceList(){
		compositeDisposable.add(
			ApiSdk.getDevices()
				.subscribe({ devList: List<Device> ->
					hideLoading()
					// Cleared before refilling so a repeated load does not duplicate rows; for
					// example, three devices with one current give a header plus two rows.
					devices.clear()
					for (device in devList)
					{
						if(device.isCurrent){
							currentDevice = device
							fillMyDevice()
						}
						else {
							devices.add(device)
						}
					}
					// The listener drops null items, so only real devices reach signOutDevice.
					binding.listView.adapter = AuthDeviceListAdapter(ApplicationWrapper.getContext(), devices) { device ->
						if (device != null) {
							signOutDevice(device)
						}
					}
				}, { err ->
					hideLoading()
					Log.d(ru.galbevo.cinema.profile.AuthorizedDevicesFragment.TAG, "loadDeviceList: error: $err")
				})
		)
	}

	@SuppressLint("CheckResult")
	internal fun signOutDevice(device: Device){
		// Nothing is sent to the server until the user confirms; the confirm action shows loading
		// and calls deauthorizeDevice with the device id.
		val dialog = DeauthorizeDialog(activity, {
			showLoading()
			compositeDisposable.add(
				ApiSdk.deauthorizeDevice(device.id)
					.subscribe({
						// The adapter cast relies on loadDeviceList having set the adapter, which
						// holds whenever a row's button could be pressed.
						hideLoading()
						(binding.listView.adapter as AuthDeviceListAdapter).remove(device)
						(binding.listView.adapter as AuthDeviceListAdapter).notifyDataSetChanged()
					}, { err ->
						hideLoading()
						Log.d(ru.galbevo.cinema.profile.AuthorizedDevicesFragment.TAG, "loadDeviceList: error: $err")
					})
			)
			
		})
		// The dialog cannot be closed by tapping outside it, and its window background is made
		// transparent.
		dialog.setCanceledOnTouchOutside(false)
		dialog.window!!
			.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		// If show throws, the error is printed and swallowed, so no dialog appears and no request
		// is made.
		try {
			dialog.show()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	@SuppressLint("SetTextI18n")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The root is not attached to the container here; it is returned for the fragment to
		// attach.
		binding = FragmentAuthDevicesBinding.inflate(inflater, container, false)

		binding.closeBottomSheet.setOnClickListener {
			callback?.invoke()
		}
		loadDeviceList()

		return binding.root
	}

	override fun setCloseCallback(callback: () -> Unit) {
		this.callback = callback
	}
}
