/*
 * Renders each authorized Device as a list row with its name, an icon chosen from its type and its
 * formatted last sign-in time, and passes taps on the row's sign-out button to the callback given
 * in the constructor. getView fills a recycled or newly inflated row from getItem, and
 * getDeviceIconByType maps the device type string to a drawable.
 */
package ru.galbevo.smart.profile.authorized_devices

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
import ru.galbevo.smart.R
import ru.galbevo.smart.profile.AuthorizedDevicesFragment as ProfileAuthorizedDevicesFragment
import ru.galbevo.smart.utils.DateFormatter

/**
 * The list passed in is the adapter's data, and signOutListener receives the Device of the row
 * whose sign-out button was tapped.
 */
class AuthDeviceListAdapter(context: Context, items: MutableList<Device>, private val signOutListener: (Device?) -> Unit) :
    ArrayAdapter<Device>(context, android.R.layout.simple_list_item_1, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var newView: View? = convertView
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A recycled row is reused as it is, so each field below is overwritten to keep no value
        // left from the device it showed before.
        if (newView == null) {
            newView = inflater.inflate(
                R.layout.fragment_authorized_devices_item,
                null
            )
        }
        val device = getItem(position)
        newView?.findViewById<TextView>(R.id.deviceName)?.text = device?.name

        try {
            newView?.findViewById<ImageView>(R.id.deviceIcon)
                ?.setImageDrawable(getDeviceIconByType(device?.type))

            // Cleared first so that a recycled row shows nothing here when this device has no
            // lastSignIn.
            newView?.findViewById<TextView>(R.id.deviceInfo)?.text = ""
            device?.lastSignIn?.let {
                val lastSignInDate = DateFormatter.getReadableString(it.toString())
                newView?.findViewById<TextView>(R.id.deviceInfo)?.text = lastSignInDate
            }

            newView?.findViewById<ImageButton>(R.id.deviceSignOut)
                ?.setOnClickListener { signOutListener.invoke(device) }

            newView?.findViewById<TextView>(R.id.deviceName)
                ?.setTextColor(context.resources.getColor(R.color.profile_authorized_devices_signed_title))
            newView?.findViewById<TextView>(R.id.deviceInfo)
                ?.setTextColor(context.resources.getColor(R.color.profile_authorized_devices_signed))
        } catch (e: Exception) {
            // A failure while filling the icon, date, listener or colors is only logged, and the
            // name set above and the tag set below still apply.
            Log.e(ProfileAuthorizedDevicesFragment.TAG, "getView: exception$e")
        }
        // The Device is stored on the row as its tag.
        newView?.tag = device
        return newView!!
    }

    /**
     * Returns null for a null or empty type. A type starting with "browser", such as
     * "browser_chrome", gets the browser icon before any exact match is tried. A non-empty type
     * that matches nothing, such as "smart_tv", keeps the Android phone default.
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
                drawable = context.resources.getDrawable(icon)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return drawable
    }

}
