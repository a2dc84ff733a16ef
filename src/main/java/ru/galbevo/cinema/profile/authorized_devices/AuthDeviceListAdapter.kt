/*
 * Binds a list of Device records to rows of the authorized-devices list, one row per item. Each
 * row shows the device name, an icon picked from the device type string, the last sign-in time
 * when present, and a sign-out button. That button hands the row's Device back through the
 * constructor's listener. Rows may be reused through convertView, so each bind sets every shown
 * field again.
 */
package ru.galbevo.cinema.profile.authorized_devices

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import ru.galbevo.api.models.my.response.Device
import ru.galbevo.cinema.R
import ru.galbevo.cinema.utils.DateFormatter

/**
 * signOutListener gets the row's item exactly as getItem returned it, typed as nullable, so the
 * caller must handle null.
 */
class AuthDeviceListAdapter(
	context : Context, 
	items : MutableList<Device>,
	private val signOutListener : (Device?) -> Unit) : 
		ArrayAdapter<Device>(context, android.R.layout.simple_list_item_1, items)
{
	/**
	 * Returns null for a null or empty type, and also when the resource lookup throws, which
	 * leaves the ImageView empty. The "browser" prefix is checked before the exact matches, so
	 * "browser_firefox" gets the browser icon. "mobile_browser" does not start with "browser", so
	 * it reaches its own branch and gets the phone icon; unknown types also fall to the phone
	 * icon.
	 */
	private fun getDeviceIconByType(deviceType : String?) : Drawable? {
		if (deviceType?.isEmpty() == false){
			var iconId : Int = R.drawable.ic_device_tablet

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
				return context.resources.getDrawable(iconId)
			} catch (e : Exception) {
				e.printStackTrace()
			}
		}
		return null
	}

	@SuppressLint("SetTextI18n", "InflateParams")
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		// A recycled row is used as is; otherwise the layout is inflated with a null parent, so
		// the layout params of its root are not applied.
		val itemView = convertView ?: (
		context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
			.inflate(R.layout.fragment_authorized_devices_item, null)

		val item : Device? = getItem(position)
		val deviceNameView : TextView = itemView.findViewById(R.id.deviceName)
		deviceNameView.text = item?.name
		// A failure anywhere in this block is only logged and the row is still returned with its
		// name already set.
		try {
			val deviceIconView : ImageView = itemView.findViewById(R.id.deviceIcon)
			deviceIconView.setImageDrawable(getDeviceIconByType(item?.type))
			val deviceInfo : TextView = itemView.findViewById(R.id.deviceInfo)

			// Text is cleared first and set only when lastSignIn is present.
			deviceInfo.text = ""
			item?.lastSignIn?.let {
				deviceInfo.text = DateFormatter.getReadableString(it.toString())
			}
			val btnDeviceSignOut : ImageButton = itemView.findViewById(R.id.deviceSignOut)
			// The listener is replaced on each bind so a reused row signs out the item it now
			// shows, not the one it showed before.
			btnDeviceSignOut.setOnClickListener { 
				signOutListener.invoke(item)
			}

			deviceNameView.setTextColor(context.resources.getColor(
				R.color.profile_authorized_devices_signed_title
			))
			deviceInfo.setTextColor(context.resources.getColor(
				R.color.profile_authorized_devices_signed
			))
		}catch (e:Exception){
			Log.e(ru.galbevo.cinema.profile.AuthorizedDevicesFragment.TAG, "getView: exception" + e) 
		}
		// Storing the Device as the tag lets code that holds only the row view find its item.
		itemView.tag = item
		return itemView
	}
}
